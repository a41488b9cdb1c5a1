/*
 * Static helpers that connect a TreectorCoverVideo view to data-binding inputs: lifecycle events
 * pause or resume it, and back-click, progress and state listeners are attached to it.
 * setupAndPlay is the one path that chains the others, running configureHttps and
 * applyPlayerOptions before setUp and startPlayLogic. Player options and HTTPS settings go to the
 * shared GSYVideoManager and ProxyCacheManager singletons, so they reach every player using them,
 * not only the view passed in.
 */
package app.player.callback;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.Lifecycle;

import com.syvelio.treector.componete.video.TreectorCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManagerFactory;

/**
 * 播放器相关的绑定工具方法。
 */
public class VideoPlayerHelper {

    /**
     * 返回视频组件当前状态。
     */
    public static int getCurrentState(TreectorCoverVideo videoView) {
        // Lets data binding read the state back after setStateListener signals a change.
        return videoView.getCurrentState();
    }

    /**
     * 设置播放器参数。
     */
    public static void applyPlayerOptions() {
        // A new list is built on each call, and the option names and values go to the shared
        // GSYVideoManager unchanged.
        List<VideoOptionModel> optionModels = new ArrayList<>();
        optionModels.add(new VideoOptionModel(4, "framedrop", 50));
        optionModels.add(new VideoOptionModel(4, "enable-accurate-seek", 1));
        optionModels.add(new VideoOptionModel(1, "analyzemaxduration", 600));
        optionModels.add(new VideoOptionModel(1, "analyzeduration", 1));
        optionModels.add(new VideoOptionModel(1, "flush_packets", 1));
        optionModels.add(new VideoOptionModel(1, "probesize", 10240));
        optionModels.add(new VideoOptionModel(4, "start-on-prepared", 1));
        optionModels.add(new VideoOptionModel(4, "packet-buffering", 1));
        optionModels.add(new VideoOptionModel(4, "reconnect", 5));
        GSYVideoManager.instance().setOptionModelList(optionModels);
    }

    /**
     * 缓存代理使用系统默认的主机名与证书校验。
     */
    public static void configureHttps() {
        // The verifier is set first, so it stays in place even if the trust-manager lookup below
        // fails.
        ProxyCacheManager.instance().setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore initializes the factory from the platform's default trust store.
            factory.init((KeyStore) null);
            ProxyCacheManager.instance().setTrustAllCerts(factory.getTrustManagers());
        } catch (GeneralSecurityException e) {
            // 取不到系统校验器时保持缓存代理的默认设置
        }
    }

    /**
     * 根据生命周期事件恢复或暂停播放。
     */
    public static void bindLifecycleState(TreectorCoverVideo videoView, Lifecycle.Event lifecycleEvent) {
        // Only ON_RESUME and ON_PAUSE act here; every other event leaves playback untouched.
        if (Lifecycle.Event.ON_RESUME == lifecycleEvent) {
            videoView.onVideoResume(false);
        } else if (Lifecycle.Event.ON_PAUSE == lifecycleEvent) {
            videoView.onVideoPause();
        }
    }

    /**
     * 设置返回按钮点击监听。
     */
    public static void setBackClickListener(TreectorCoverVideo videoView, View.OnClickListener clickListener) {
        videoView.getBackButton().setOnClickListener(clickListener);
    }

    /**
     * 设置播放器回调。
     */
    public static void setVideoCallback(TreectorCoverVideo videoView, GSYSampleCallBack callBack) {
        videoView.setVideoAllCallBack(callBack);
    }

    /**
     * 把播放进度转发给进度回调。
     */
    public static void setProgressListener(TreectorCoverVideo videoView, VideoProgressListener progressListener) {
        // The wrapper is installed even when progressListener is null, and in that case the check
        // inside drops each update.
        videoView.setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
            if (progressListener != null) {
                progressListener.onProgress(videoView, progress, secProgress, currentPosition, duration);
            }
        });
    }

    /**
     * 设置进度条最大值与关键帧。
     */
    public static void setSeekBarData(TreectorCoverVideo videoView, List<Integer> keyFrames, long maxValue) {
        videoView.setTreeVideoSeekBarMaxValue(maxValue);
        videoView.setTreeVideoSeekBarKeyFrames(keyFrames);
    }

    /**
     * 视频状态变化时通知数据绑定。
     */
    public static void setStateListener(TreectorCoverVideo videoView, InverseBindingListener stateListener) {
        // The new state is discarded: onChange only tells data binding that the value changed, and
        // the value is then read back, as getCurrentState does.
        videoView.setOnVideoStateListener(currentState -> {
            if (stateListener != null) {
                stateListener.onChange();
            }
        });
    }

    /**
     * 加载封面与视频并开始播放。
     */
    public static void setupAndPlay(TreectorCoverVideo videoView, String videoUrl, File cachePath, String videoTitle) {
        // HTTPS settings and player options are applied before setUp and startPlayLogic, so the
        // cache proxy and the player have them for this video.
        configureHttps();
        // The frame-grab suffix is appended as a query, so a.mp4 becomes
        // a.mp4?vframe/jpg/offset/1.
        String coverUrl = videoUrl + "?vframe/jpg/offset/1";
        videoView.loadCoverImage(coverUrl, -1);
        applyPlayerOptions();
        // true turns on caching while playing, with cachePath as the cache location.
        videoView.setUp(videoUrl, true, cachePath, videoTitle);
        videoView.getTitleTextView().setVisibility(View.VISIBLE);
        videoView.getBackButton().setVisibility(View.VISIBLE);
        videoView.getFullscreenButton().setVisibility(View.GONE);
        videoView.setIsTouchWiget(true);
        videoView.startPlayLogic();
    }

    /**
     * 空实现，不做任何处理。
     */
    public static void setPlaceholderState(TreectorCoverVideo videoView, int placeholderState) {
    }
}
