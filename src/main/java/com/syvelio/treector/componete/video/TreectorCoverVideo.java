/*
 * Extends the standard GSY video player with a cover image, a seek-bar tag view for key frames and
 * an optional state listener. After setStateAndUi, setUp, setUpLazy, hideSmallVideo and
 * resolveNormalVideoShow, notifyStateListener passes getCurrentState to the listener. The flags
 * isPlayingShown and touchActive decide which controls the playing, buffering and hide transitions
 * leave visible. The thumbnail layout can only be shown through setViewShowState; the surface
 * callbacks hide it. Entering fullscreen reloads the cover into the new player instance, and
 * cloneParams carries the animation flag across.
 */
package com.syvelio.treector.componete.video;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.syvelio.treector.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import app.util.ImageLoader;
import app.util.Logger;
import app.util.ToastUtils;
import app.player.callback.VideoStateListener;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 基于 StandardGSYVideoPlayer 的播放器.<br>
 * 设置播放的缩略图, 进度条上显示关键帧标记
 */
public class TreectorCoverVideo extends StandardGSYVideoPlayer {
    /**
     * Assigned in init from R.id.thumb_image, so loadCoverImage and setCoverResource rely on init
     * having run.
     */
    public ImageView coverImage;
    /**
     * Assigned in init from R.id.tree_progress; key frames and the maximum value are forwarded to
     * it.
     */
    public NorreZoVideoSeekBarTagView seekBarTagView;
    /**
     * isPlayingShown is set true on entering the playing UI and false on buffering; hideAllWidget
     * hides the top bar only while it is true. touchActive is set by a tap or a seek-bar drag and
     * cleared in changeUiToNormal. While it is set, the playing and buffering transitions leave the
     * controls as they are.
     */
    public boolean isPlayingShown, touchActive;
    /**
     * While null, notifyStateListener does nothing.
     */
    public VideoStateListener stateListener;
    /**
     * When non-null, startWindowFullscreen reloads this URL and ignores coverResourceId.
     */
    public String coverUrl;
    /**
     * A coverResourceId of 0 means no resource cover, so startWindowFullscreen skips it.
     */
    public int coverType, coverResourceId = 0;

    public TreectorCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TreectorCoverVideo(Context context) {
        super(context);
    }

    public void loadCoverImage(String url, int type) {
        Logger.log("===loadCoverImage====>");
        // Kept so that startWindowFullscreen can load the same cover into the fullscreen instance.
        coverUrl = url;
        coverType = type;
        ImageLoader.getInstance().loadImage(getContext(),
                coverUrl, coverImage);
    }

    public void setCoverResource(int resource, int type) {
        // coverUrl is not cleared here, so a URL loaded earlier still wins when the cover is
        // copied to fullscreen.
        coverResourceId = resource;
        coverType = type;
        coverImage.setImageResource(coverResourceId);
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        // Runs after super so that the top bar is shown on top of whatever the error UI set.
        setViewShowState(mTopContainer, VISIBLE);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // Once cleared, the next playing or buffering transition hides the controls again.
        touchActive = false;
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");

        // While false, hideAllWidget leaves the top bar alone during buffering.
        isPlayingShown = false;
        if (!touchActive) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }

    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");

        // Lets hideAllWidget hide the top bar while playback is shown.
        isPlayingShown = true;
        if (!touchActive) {
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }

    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");

        // Unlike the playing transitions, these are hidden whatever touchActive says.
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    public void clearFullscreenLayout() {
        // Does nothing until the fullscreen animation has finished.
        if (!mFullAnimEnd) {
            return;
        }
        // Cleared before any delay so that the state already reads as non-fullscreen while
        // backToNormal waits.
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }

        // With the animation off, the delay from backToProtVideo is dropped; e.g. a delay of 300
        // runs backToNormal 300 ms later with the animation on, and at once with it off.
        if (!mShowFullAnimation) {
            delay = 0;
        }

        // The fullscreen player sits in the activity's content view under getFullId; clearing its
        // flag as well keeps both instances in agreement.
        final ViewGroup vp = (CommonUtil.scanForActivity(getContext())).
                findViewById(Window.ID_ANDROID_CONTENT);
        final View oldF = vp.findViewById(getFullId());
        if (oldF != null) {
            //全屏的播放器
            TreectorCoverVideo gsyVideoPlayer = (TreectorCoverVideo) oldF;
            gsyVideoPlayer.mIfCurrentIsFullscreen = false;
        }
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    backToNormal();
                }
            }, delay);
        }
    }

    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // The casts require both players to be this class.
        TreectorCoverVideo fromVideo = (TreectorCoverVideo) from;
        TreectorCoverVideo toVideo = (TreectorCoverVideo) to;
        toVideo.mShowFullAnimation = fromVideo.mShowFullAnimation;
    }




    /**
     * Sends the current state to the listener, if one is set.
     */
    public final void notifyStateListener() {

        if (stateListener != null) {

            stateListener.onStateChanged(getCurrentState());
        }
    }

    @Override
    public void hideAllWidget() {
        // The top bar is hidden only while playback is shown; during buffering it keeps its state.
        if(isPlayingShown) {
            setViewShowState(mTopContainer, INVISIBLE);
        }

        setViewShowState(mBottomContainer, INVISIBLE);
        // The thin bottom progress bar replaces the hidden bottom controls.
        setViewShowState(mBottomProgressBar, VISIBLE);

        setViewShowState(mStartButton, INVISIBLE);
        Debuger.printfLog("==hideAllWidget===>");
    }

    @Override
    public void hideSmallVideo() {
        super.hideSmallVideo();
        notifyStateListener();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        coverImage = findViewById(R.id.thumb_image);
        seekBarTagView = findViewById(R.id.tree_progress);
        // The thumbnail layout is forced visible when the state is -1, normal or error.
        if (mThumbImageViewLayout != null && (
                mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        // In locked fullscreen a tap only brings back the lock button, and touchActive stays
        // unset.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }

        // Set before super so that any playing or buffering transition the toggle triggers leaves
        // the controls as they are.
        touchActive = true;
        super.onClickUiToggle(e);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        Debuger.printfError("onError, what== " + what);
        Debuger.printfError("onError, extra== " + extra);

        // 网络不可用时提示用户
        if (!NetworkUtils.isAvailable(getContext())) {
            ToastUtils.showShort("网络不可用");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // A seek-bar drag counts as a touch, so the controls stay put while seeking.
        touchActive = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // For the texture render type, onSurfaceUpdated hides the thumbnail instead. setVisibility
        // is called directly because setViewShowState would drop the request.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE && mThumbImageViewLayout != null
                && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Hides the thumbnail on the first surface update, again bypassing the setViewShowState
        // filter.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void prepareVideo() {
        super.prepareVideo();
        // The tag view's scale is taken from the manager's duration right after prepare is called.
        setTreeVideoSeekBarMaxValue(getGSYVideoManager().getDuration());
    }

    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer os) {
        super.resolveNormalVideoShow(oldF, vp, os);
        notifyStateListener();
    }

    public void setOnVideoStateListener(VideoStateListener listener) {
        stateListener = listener;

    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
        notifyStateListener();
    }

    public void setTreeVideoSeekBarKeyFrames(List<Integer> keyFrames) {
        seekBarTagView.setKeyFrames(keyFrames);
    }

    public void setTreeVideoSeekBarMaxValue(long value) {
        seekBarTagView.setMaxValue(value);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        boolean result = super.setUp(url, cacheWithPlay, cachePath, title, changeState);
        notifyStateListener();
        return result;
    }

    @Override
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        boolean result = super.setUpLazy(url, cacheWithPlay, cachePath, mapHeadData, title);
        notifyStateListener();
        return result;
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        // 缩略图只允许设为可见, 隐藏由 onSurface 回调处理
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point point, boolean actionBar, boolean statusBar) {
        TreectorCoverVideo coverVideo = (TreectorCoverVideo) super.showSmallVideo(point, actionBar, statusBar);
        // On the small-window instance the start button is hidden and its field nulled, so later
        // calls on that instance pass null for mStartButton.
        coverVideo.mStartButton.setVisibility(GONE);
        coverVideo.mStartButton = null;
        return coverVideo;
    }

    @Override
    public void showWifiDialog() {
        // Starts playback straight away instead of showing a dialog.
        startPlayLogic();
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");

        // After preparation the controls are hidden whatever touchActive says, and only the bottom
        // progress bar stays.
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer fullscreenPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        TreectorCoverVideo coverVideo = (TreectorCoverVideo) fullscreenPlayer;
        //全屏不能丢失
        if (coverUrl != null) {
            // The fullscreen player is a separate instance; the URL is preferred, and when there
            // is no URL and the id is 0, no cover is copied.
            coverVideo.loadCoverImage(coverUrl, coverType);
        } else if (coverResourceId != 0) {
            coverVideo.setCoverResource(coverResourceId, coverType);
        }

        return fullscreenPlayer;
    }

    //全屏下不给触摸快进
    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // Clearing this after super discards any position change the move had decided on.
        mChangePosition = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tree_video_cover_layout;
    }
}
