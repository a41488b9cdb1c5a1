// Stand-in for GSYVideoPlayer's GSYVideoPlayer: the player view's playback and controls. It
// inflates getLayoutId() (0: no layout), finds its child views by id name ("surface_container",
// "thumb", "layout_top", "back", "title", "layout_bottom", "current", "progress", "total",
// "fullscreen", "start", "bottom_progressbar", "lock_screen") and builds in code any the layout
// lacks. The video is drawn on a TextureView; playback runs in the shared GSYVideoManager.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.io.File;
import java.util.Map;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer
        implements GSYMediaPlayerListener, SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int PROGRESS_INTERVAL_MS = 300;
    private static final int DISMISS_CONTROL_MS = 2500;

    // No field here has an initializer: init() runs inside the superclass constructor, before
    // initializers of this class would run, and sets the defaults itself.
    /** -1 until the first setUp. */
    protected int mCurrentState;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected boolean mCache;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData;
    protected boolean mIsTouchWiget;
    protected boolean mIsTouchWigetFull;
    /** On a locked fullscreen the controls stay hidden; locking is offered when mNeedLockFull. */
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    /** Set by a horizontal drag on the video: the drag seeks. */
    protected boolean mChangePosition;
    protected boolean mTouchingProgressBar;
    protected boolean mPauseBeforePrepared;
    protected long mCurrentPosition;
    protected long mSeekTimePosition;
    protected GSYSampleCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected ViewGroup mTextureViewContainer;
    protected TextureView mTextureView;
    protected Surface mSurface;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mStartButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mFullscreenButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mLockScreen;

    private Handler mHandler;
    private Runnable mProgressTask;
    private Runnable mDismissControlTask;
    private float mDownX;
    private float mDownY;
    private boolean mMoved;
    private long mDownPosition;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The layout to inflate into the player; 0 builds every view in code. */
    public abstract int getLayoutId();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    protected abstract void hideAllWidget();

    /** A tap on the video. */
    protected abstract void onClickUiToggle(MotionEvent e);

    /** Asked before playing over a network that is not Wi-Fi. */
    protected abstract void showWifiDialog();

    @Override
    protected void init(Context context) {
        mHandler = new Handler(Looper.getMainLooper());
        mProgressTask = this::progressTick;
        mDismissControlTask = this::dismissControl;
        mCurrentState = -1;
        mIsTouchWigetFull = true;
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        }
        findViews(context);

        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                mSurface = new Surface(texture);
                onSurfaceAvailable(mSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                Surface surface = mSurface;
                mSurface = null;
                onSurfaceDestroyed(surface);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                onSurfaceUpdated(mSurface);
            }
        });
        mTextureViewContainer.addView(mTextureView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTextureViewContainer.setOnTouchListener(this::onSurfaceTouch);

        mStartButton.setOnClickListener(v -> clickStartIcon());
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                clearFullscreenLayout();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        mLockScreen.setOnClickListener(v -> {
            mLockCurScreen = !mLockCurScreen;
            mLockScreen.setImageResource(mLockCurScreen
                    ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
            if (mLockCurScreen) {
                hideAllWidget();
                setViewShowState(mLockScreen, VISIBLE);
            }
        });
        mProgressBar.setMax(100);
        mProgressBar.setOnSeekBarChangeListener(this);
        mBottomProgressBar.setMax(100);
    }

    private View findByName(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void findViews(Context context) {
        mTextureViewContainer = (ViewGroup) findByName("surface_container");
        if (mTextureViewContainer == null) {
            mTextureViewContainer = new FrameLayout(context);
            mTextureViewContainer.setBackgroundColor(Color.BLACK);
            addView(mTextureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mThumbImageViewLayout = (ViewGroup) findByName("thumb");
        if (mThumbImageViewLayout == null) {
            mThumbImageViewLayout = new FrameLayout(context);
            addView(mThumbImageViewLayout, indexOfChild(mTextureViewContainer) + 1,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTopContainer = (ViewGroup) findByName("layout_top");
        if (mTopContainer == null) {
            LinearLayout top = new LinearLayout(context);
            top.setGravity(Gravity.CENTER_VERTICAL);
            top.setBackgroundColor(0x66000000);
            mTopContainer = top;
            addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48), Gravity.TOP));
        }
        mBackButton = (ImageView) findByName("back");
        if (mBackButton == null) {
            mBackButton = new ImageView(context);
            mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
            mTopContainer.addView(mBackButton, new LinearLayout.LayoutParams(dp(48), dp(48)));
        }
        mTitleTextView = (TextView) findByName("title");
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(context);
            mTitleTextView.setTextColor(Color.WHITE);
            mTitleTextView.setSingleLine(true);
            mTopContainer.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mBottomContainer = (ViewGroup) findByName("layout_bottom");
        if (mBottomContainer == null) {
            LinearLayout bottom = new LinearLayout(context);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            bottom.setBackgroundColor(0x66000000);
            bottom.setVisibility(INVISIBLE);
            mBottomContainer = bottom;
            addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));
        }
        mCurrentTimeTextView = (TextView) findByName("current");
        if (mCurrentTimeTextView == null) {
            mCurrentTimeTextView = timeText(context);
            mBottomContainer.addView(mCurrentTimeTextView);
        }
        mProgressBar = (SeekBar) findByName("progress");
        if (mProgressBar == null) {
            mProgressBar = new SeekBar(context);
            mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mTotalTimeTextView = (TextView) findByName("total");
        if (mTotalTimeTextView == null) {
            mTotalTimeTextView = timeText(context);
            mBottomContainer.addView(mTotalTimeTextView);
        }
        mFullscreenButton = (ImageView) findByName("fullscreen");
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
            mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
            mBottomContainer.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        }
        mBottomProgressBar = (ProgressBar) findByName("bottom_progressbar");
        if (mBottomProgressBar == null) {
            mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            mBottomProgressBar.setVisibility(INVISIBLE);
            addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2), Gravity.BOTTOM));
        }
        mStartButton = findByName("start");
        if (mStartButton == null) {
            ImageView start = new ImageView(context);
            start.setImageResource(android.R.drawable.ic_media_play);
            mStartButton = start;
            addView(start, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        }
        mLockScreen = (ImageView) findByName("lock_screen");
        if (mLockScreen == null) {
            mLockScreen = new ImageView(context);
            mLockScreen.setImageResource(android.R.drawable.ic_lock_idle_lock);
            mLockScreen.setVisibility(GONE);
            addView(mLockScreen, new LayoutParams(dp(40), dp(40), Gravity.CENTER_VERTICAL | Gravity.START));
        }
    }

    private TextView timeText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setPadding(dp(8), 0, dp(8), 0);
        text.setText(CommonUtil.stringForTime(0));
        return text;
    }

    // ---- set up and play

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, cachePath, title, true);
    }

    /**
     * Takes the source; playing starts with startPlayLogic. With cacheWithPlay, cachePath is the
     * cache file for url. changeState puts the view back to the normal (not started) state.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mMapHeadData = null;
        mTitle = title;
        mTitleTextView.setText(title);
        if (changeState) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        // This stub always returns true and always takes the new source, while the library's setUp
        // can return false and keep the current source when this view is still the shared player's
        // listener.
        return true;
    }

    /** Like setUp, with request headers, and leaves the view's state as it is. */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mMapHeadData = mapHeadData;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    /** Opens the source in the shared player; this view becomes its owner. */
    protected void prepareVideo() {
        // Here preparing only hands the source to the manager, while the library's prepareVideo
        // also asks the system for audio focus before playback starts.
        GSYVideoManager manager = getGSYVideoManager();
        GSYMediaPlayerListener previous = manager.listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        manager.setListener(this);
        manager.setDisplay(mSurface);
        mPauseBeforePrepared = false;
        mCurrentPosition = 0;
        manager.prepare(getContext(), mUrl, mMapHeadData, mCache, mCachePath);
        setProgressAndTime(0, 0, 0, 0);
        setStateAndUi(CURRENT_STATE_PREPARING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
    }

    /** Starts playing once the source is ready (or stays paused when paused meanwhile). */
    protected void startAfterPrepared() {
        if (mPauseBeforePrepared) {
            mPauseBeforePrepared = false;
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPARING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            GSYVideoManager manager = getGSYVideoManager();
            mCurrentPosition = manager.getCurrentPosition();
            manager.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Resumes a paused video; with seek, from the position it was paused at. */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PREPARING) {
            mPauseBeforePrepared = false;
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager manager = getGSYVideoManager();
            if (seek && mCurrentPosition > 0) {
                manager.seekTo(mCurrentPosition);
            }
            manager.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void seekTo(long position) {
        // This stub passes every position to the manager, including 0, while the library's seekTo
        // ignores positions that are not above 0, so a seek to the start does nothing there.
        getGSYVideoManager().seekTo(position);
    }

    protected void clickStartIcon() {
        switch (mCurrentState) {
            case -1:
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                boolean cached = mCache && ProxyCacheManager.isCached(mCachePath);
                if (!cached && NetworkUtils.isAvailable(getContext()) && !NetworkUtils.isWifiConnected(getContext())) {
                    showWifiDialog();
                } else {
                    startPlayLogic();
                }
                break;
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume(false);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                startPlayLogic();
                break;
            default:
                break;
        }
    }

    // ---- state

    public int getCurrentState() {
        return mCurrentState;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                cancelProgressTimer();
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPARING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startProgressTimer();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                cancelProgressTimer();
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                cancelProgressTimer();
                changeUiToError();
                break;
            default:
                break;
        }
    }

    // ---- GSYMediaPlayerListener

    @Override
    public void onPrepared() {
        if (mCurrentState == CURRENT_STATE_PREPARING) {
            startAfterPrepared();
        }
    }

    @Override
    public void onAutoCompletion() {
        int duration = getDuration();
        setProgressAndTime(100, getGSYVideoManager().getBufferedPercentage(), duration, duration);
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onError(int what, int extra) {
        // This stub does not report the error to mVideoAllCallBack, while the library passes
        // playback errors to the callback's onPlayError and ignores some error codes instead of
        // entering the error state.
        setStateAndUi(CURRENT_STATE_ERROR);
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.listener() == this) {
            manager.releaseMediaPlayer();
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    // ---- surface

    protected void onSurfaceAvailable(Surface surface) {
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.listener() == this) {
            manager.setDisplay(surface);
        }
    }

    /** A new frame was drawn. */
    protected void onSurfaceUpdated(Surface surface) {
    }

    protected void onSurfaceDestroyed(Surface surface) {
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.listener() == this) {
            manager.setDisplay(null);
        }
        if (surface != null) {
            surface.release();
        }
    }

    // ---- progress

    protected void startProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    protected void cancelProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
    }

    private void progressTick() {
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START) {
            return;
        }
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        int progress = duration > 0 ? (int) Math.min(100, position * 100L / duration) : 0;
        int secProgress = getGSYVideoManager().getBufferedPercentage();
        setProgressAndTime(progress, secProgress, position, duration);
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, position, duration);
        }
        mHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL_MS);
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        boolean userSeeking = mTouchingProgressBar || mChangePosition;
        if (!userSeeking) {
            mProgressBar.setProgress(progress);
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        }
        mProgressBar.setSecondaryProgress(secProgress);
        mBottomProgressBar.setProgress(progress);
        mBottomProgressBar.setSecondaryProgress(secProgress);
        mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
    }

    /** In ms; 0 when nothing is playing or paused. */
    public int getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            return (int) getGSYVideoManager().getCurrentPosition();
        }
        return 0;
    }

    /** In ms; 0 until prepared. */
    public int getDuration() {
        return (int) getGSYVideoManager().getDuration();
    }

    /** Bytes per second of the cache download. */
    public long getNetSpeed() {
        return getGSYVideoManager().getNetSpeed();
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    // ---- controls

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void startDismissControlViewTimer() {
        mHandler.removeCallbacks(mDismissControlTask);
        mHandler.postDelayed(mDismissControlTask, DISMISS_CONTROL_MS);
    }

    protected void cancelDismissControlViewTimer() {
        mHandler.removeCallbacks(mDismissControlTask);
    }

    private void dismissControl() {
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != -1) {
            hideAllWidget();
            if (mLockScreen.getVisibility() == VISIBLE && !mLockCurScreen) {
                setViewShowState(mLockScreen, GONE);
            }
        }
    }

    private boolean canSeek() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * (long) getDuration() / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (canSeek()) {
            seekTo(seekBar.getProgress() * (long) getDuration() / 100);
        }
        startDismissControlViewTimer();
    }

    /** A drag on the video in fullscreen: a mostly horizontal one seeks. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // Here a drag only chooses between seeking and doing nothing, while the library's control
        // view also turns a mostly vertical drag into a volume or brightness change.
        mChangePosition = absDeltaX >= absDeltaY;
    }

    private boolean onSurfaceTouch(View v, MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mMoved = false;
                mChangePosition = false;
                mDownPosition = getCurrentPositionWhenPlaying();
                cancelDismissControlViewTimer();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(y - mDownY);
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!mMoved && (absDeltaX > slop || absDeltaY > slop)) {
                    mMoved = true;
                    boolean gestures = mIfCurrentIsFullscreen ? mIsTouchWigetFull : mIsTouchWiget;
                    if (gestures && canSeek() && !(mIfCurrentIsFullscreen && mLockCurScreen)) {
                        if (mIfCurrentIsFullscreen) {
                            touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                        } else {
                            mChangePosition = absDeltaX >= absDeltaY;
                        }
                    }
                }
                if (mChangePosition && v.getWidth() > 0) {
                    int duration = getDuration();
                    long target = mDownPosition + (long) (deltaX * duration / v.getWidth());
                    mSeekTimePosition = Math.max(0, Math.min(duration, target));
                    if (duration > 0) {
                        mProgressBar.setProgress((int) (mSeekTimePosition * 100 / duration));
                    }
                    mCurrentTimeTextView.setText(CommonUtil.stringForTime(mSeekTimePosition));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mChangePosition) {
                    mChangePosition = false;
                    seekTo(mSeekTimePosition);
                } else if (!mMoved && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Here only a single tap is recognised, while the library's control view also
                    // treats a double tap on the video as a press of the start button.
                    onClickUiToggle(e);
                }
                startDismissControlViewTimer();
                break;
            default:
                break;
        }
        return true;
    }

    // ---- window modes

    @Override
    protected void handOverTo(GSYBaseVideoPlayer to) {
        GSYVideoPlayer target = (GSYVideoPlayer) to;
        cancelProgressTimer();
        cancelDismissControlViewTimer();
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.listener() == this) {
            manager.setListener(target);
            manager.setDisplay(target.mSurface);
        }
        target.setStateAndUi(target.mCurrentState);
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        GSYVideoPlayer f = (GSYVideoPlayer) from;
        GSYVideoPlayer t = (GSYVideoPlayer) to;
        t.mUrl = f.mUrl;
        t.mOriginUrl = f.mOriginUrl;
        t.mTitle = f.mTitle;
        t.mCache = f.mCache;
        t.mCachePath = f.mCachePath;
        t.mMapHeadData = f.mMapHeadData;
        t.mIsTouchWiget = f.mIsTouchWiget;
        t.mIsTouchWigetFull = f.mIsTouchWigetFull;
        t.mNeedLockFull = f.mNeedLockFull;
        t.mPauseBeforePrepared = f.mPauseBeforePrepared;
        t.mCurrentPosition = f.mCurrentPosition;
        t.mVideoAllCallBack = f.mVideoAllCallBack;
        t.mGSYVideoProgressListener = f.mGSYVideoProgressListener;
        t.mCurrentState = f.mCurrentState;
        t.mTitleTextView.setText(f.mTitle);
    }

    // ---- accessors

    @Override
    public ImageView getBackButton() {
        return mBackButton;
    }

    @Override
    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /** Whether drags on the video seek when not in fullscreen. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }
}
