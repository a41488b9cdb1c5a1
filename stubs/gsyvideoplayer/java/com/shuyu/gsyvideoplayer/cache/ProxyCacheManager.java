// Stand-in for GSYVideoPlayer's ProxyCacheManager: the video cache. Here it downloads a URL into
// the cache file (HTTPS with the verifier and trust managers set on it) and measures the speed;
// a file counts as cached once it is complete.
package com.shuyu.gsyvideoplayer.cache;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Unlike the library, which caches through a local proxy server so the player can stream while the
 * file fills, this stub downloads the whole file first, so playback waits until it is complete.
 */
public class ProxyCacheManager {
    private static final int TIMEOUT_MS = 15000;
    /** Speed is measured over windows of this length. */
    private static final long SPEED_WINDOW_NS = 500_000_000L;

    private static ProxyCacheManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HostnameVerifier hostnameVerifier;
    private TrustManager[] trustManagers;

    public static synchronized ProxyCacheManager instance() {
        if (sInstance == null) {
            sInstance = new ProxyCacheManager();
        }
        return sInstance;
    }

    /** Used for HTTPS downloads; null keeps the platform default. */
    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
    }

    /** Trust managers for HTTPS downloads; null keeps the platform default. */
    public void setTrustAllCerts(TrustManager[] trustManagers) {
        this.trustManagers = trustManagers;
    }

    /** A download only ever writes "name.download" and renames it when complete. */
    public static boolean isCached(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    /** Download results, delivered on the main thread. */
    public interface DownloadListener {
        /** percent of the file (0 when the size is unknown), speed in bytes per second. */
        void onProgress(int percent, long bytesPerSecond);

        void onDone(File file);

        void onFailed(Exception e);
    }

    public static final class Download {
        private volatile boolean cancelled;

        public void cancel() {
            cancelled = true;
        }
    }

    /** Starts downloading url into target on a background thread. */
    public Download download(String url, Map<String, String> headers, File target, DownloadListener listener) {
        Download download = new Download();
        Thread thread = new Thread(() -> run(url, headers, target, listener, download), "video-cache");
        thread.setDaemon(true);
        thread.start();
        return download;
    }

    private void run(String url, Map<String, String> headers, File target, DownloadListener listener, Download download) {
        File tmp = new File(target.getPath() + ".download");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection https = (HttpsURLConnection) connection;
                if (hostnameVerifier != null) {
                    https.setHostnameVerifier(hostnameVerifier);
                }
                if (trustManagers != null) {
                    SSLContext context = SSLContext.getInstance("TLS");
                    context.init(null, trustManagers, null);
                    https.setSSLSocketFactory(context.getSocketFactory());
                }
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long total = contentLength(connection);
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long done = 0;
            long start = System.nanoTime();
            long windowStart = start;
            long windowBytes = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (download.cancelled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    windowBytes += n;
                    long now = System.nanoTime();
                    if (now - windowStart >= SPEED_WINDOW_NS) {
                        post(download, listener, percent(done, total), windowBytes * 1_000_000_000L / (now - windowStart));
                        windowStart = now;
                        windowBytes = 0;
                    }
                }
            }
            if (download.cancelled) {
                tmp.delete();
                return;
            }
            if (total > 0 && done != total) {
                throw new IOException("incomplete download: " + done + " of " + total + " bytes");
            }
            if (!tmp.renameTo(target)) {
                throw new IOException("cannot move " + tmp + " to " + target);
            }
            long elapsed = Math.max(1, System.nanoTime() - start);
            post(download, listener, 100, done * 1_000_000_000L / elapsed);
            mainHandler.post(() -> {
                if (!download.cancelled) {
                    listener.onDone(target);
                }
            });
        } catch (IOException | GeneralSecurityException | RuntimeException e) {
            tmp.delete();
            mainHandler.post(() -> {
                if (!download.cancelled) {
                    listener.onFailed(e);
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void post(Download download, DownloadListener listener, int percent, long speed) {
        mainHandler.post(() -> {
            if (!download.cancelled) {
                listener.onProgress(percent, speed);
            }
        });
    }

    private static long contentLength(HttpURLConnection connection) {
        String value = connection.getHeaderField("Content-Length");
        try {
            return value == null ? -1 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int percent(long done, long total) {
        return total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
    }
}
