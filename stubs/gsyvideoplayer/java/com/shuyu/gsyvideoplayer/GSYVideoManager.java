// Stand-in for GSYVideoPlayer's GSYVideoManager: the one shared player. Plays through Android's
// MediaPlayer, either the URL itself or, when caching is asked for, the cache file (downloaded
// first through ProxyCacheManager when it is not complete yet).
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<VideoOptionModel> optionModelList = new ArrayList<>();
    private GSYMediaPlayerListener listener;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private Surface surface;
    private ProxyCacheManager.Download download;
    /** Bumped on every prepare and release, so late events of an earlier source are dropped. */
    private int session;
    private boolean cacheFile;
    private int bufferPercent;
    private long netSpeed;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Stops and releases the shared player; the view that owned it goes back to normal. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener owner = manager.listener;
        manager.releaseMediaPlayer();
        manager.listener = null;
        if (owner != null) {
            owner.onCompletion();
        }
    }

    /**
     * Player options. Of these the platform MediaPlayer honours "enable-accurate-seek" (seeks go
     * to the exact frame instead of the previous key frame); the others have no counterpart.
     */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList.clear();
        if (optionModelList != null) {
            this.optionModelList.addAll(optionModelList);
        }
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Opens a source. With cacheWithPlay and a cachePath, cachePath is the cache file: played
     * when complete, otherwise downloaded from url first. Otherwise url is streamed.
     */
    public void prepare(Context context, String url, Map<String, String> headers, boolean cacheWithPlay, File cachePath) {
        releaseMediaPlayer();
        final int current = session;
        final Context appContext = context.getApplicationContext();
        if (cacheWithPlay && cachePath != null) {
            if (ProxyCacheManager.isCached(cachePath)) {
                cacheFile = true;
                bufferPercent = 100;
                openPlayer(appContext, cachePath.getAbsolutePath(), null);
                return;
            }
            download = ProxyCacheManager.instance().download(url, headers, cachePath, new ProxyCacheManager.DownloadListener() {
                @Override
                public void onProgress(int percent, long bytesPerSecond) {
                    bufferPercent = percent;
                    netSpeed = bytesPerSecond;
                }

                @Override
                public void onDone(File file) {
                    if (current != session) {
                        return;
                    }
                    download = null;
                    cacheFile = true;
                    bufferPercent = 100;
                    openPlayer(appContext, file.getAbsolutePath(), null);
                }

                @Override
                public void onFailed(Exception e) {
                    if (current != session) {
                        return;
                    }
                    download = null;
                    Debuger.printfError("cache download failed: " + e);
                    if (listener != null) {
                        listener.onError(MediaPlayer.MEDIA_ERROR_IO, 0);
                    }
                }
            });
        } else {
            openPlayer(appContext, url, headers);
        }
    }

    private void openPlayer(Context context, String path, Map<String, String> headers) {
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        prepared = false;
        player.setOnPreparedListener(mp -> {
            if (mp == mediaPlayer) {
                prepared = true;
                if (listener != null) {
                    listener.onPrepared();
                }
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer && listener != null) {
                listener.onAutoCompletion();
            }
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (mp == mediaPlayer && !cacheFile) {
                bufferPercent = percent;
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer && listener != null) {
                listener.onError(what, extra);
            }
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (mp == mediaPlayer && listener != null) {
                listener.onInfo(what, extra);
            }
            return false;
        });
        try {
            if (headers != null && !headers.isEmpty()) {
                player.setDataSource(context, Uri.parse(path), headers);
            } else {
                player.setDataSource(path);
            }
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Debuger.printfError("cannot open " + path + ": " + e);
            // reported after the caller has finished starting the prepare
            mainHandler.post(() -> {
                if (player == mediaPlayer && listener != null) {
                    listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            });
        }
    }

    public void start() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(long position) {
        if (!prepared) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(position, accurateSeek() ? MediaPlayer.SEEK_CLOSEST : MediaPlayer.SEEK_PREVIOUS_SYNC);
        } else {
            mediaPlayer.seekTo((int) position);
        }
    }

    private boolean accurateSeek() {
        for (VideoOptionModel option : optionModelList) {
            if ("enable-accurate-seek".equals(option.getName())) {
                return option.getValueInt() != 0;
            }
        }
        return false;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    /** In ms; 0 until the source is prepared. */
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** In ms; 0 until the source is prepared. */
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    /** Buffered (or downloaded) percentage of the source; 100 for a cache file. */
    public int getBufferedPercentage() {
        return bufferPercent;
    }

    /** Bytes per second of the last cache download; 0 when nothing was downloaded. */
    public long getNetSpeed() {
        return netSpeed;
    }

    /** True when the current source is a complete cache file. */
    public boolean isCacheFile() {
        return cacheFile;
    }

    public void setDisplay(Surface surface) {
        if (this.surface == surface) {
            return;
        }
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void releaseMediaPlayer() {
        session++;
        if (download != null) {
            download.cancel();
            download = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        cacheFile = false;
        bufferPercent = 0;
        netSpeed = 0;
    }
}
