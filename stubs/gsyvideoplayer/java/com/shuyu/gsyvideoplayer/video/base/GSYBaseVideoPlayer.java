// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: the player view's window modes. Fullscreen
// and the small window are copies of the player (same class, made through its (Context)
// constructor) laid over the activity's content view; playback is handed to the copy and back.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    private static final int FULL_ID = View.generateViewId();
    private static final int SMALL_ID = View.generateViewId();

    protected boolean mIfCurrentIsFullscreen;
    /** Whether leaving fullscreen waits for the screen to rotate back. */
    protected boolean mShowFullAnimation = true;
    /** False while a fullscreen change is under way; there is no animation here, so it stays true. */
    protected boolean mFullAnimEnd = true;
    /** Whether fullscreen hid the action bar / the status bar (restored on the way back). */
    protected boolean mActionBar;
    protected boolean mStatusBar;
    /** Set by the app when it wants rotation handling; none by default. */
    protected OrientationUtils mOrientationUtils;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Builds the view; runs inside the constructor. */
    protected abstract void init(Context context);

    public abstract ImageView getBackButton();

    public abstract ImageView getFullscreenButton();

    /** Moves playback (the shared player, its surface and the state) from this view to another. */
    protected abstract void handOverTo(GSYBaseVideoPlayer to);

    public int getFullId() {
        return FULL_ID;
    }

    public int getSmallId() {
        return SMALL_ID;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    private ViewGroup contentView() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity.findViewById(Window.ID_ANDROID_CONTENT);
    }

    private GSYBaseVideoPlayer newCopy(Context context) {
        try {
            return getClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a public (Context) constructor", e);
        }
    }

    /** Opens a fullscreen copy of this player over the activity's content and plays there. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup vp = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View old = vp.findViewById(getFullId());
        if (old != null) {
            vp.removeView(old);
        }
        mActionBar = actionBar;
        mStatusBar = statusBar;
        if (actionBar) {
            CommonUtil.showSupportActionBar(activity, false);
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        GSYBaseVideoPlayer full = newCopy(activity);
        full.setId(getFullId());
        full.mIfCurrentIsFullscreen = true;
        cloneParams(this, full);
        // the copy's back and fullscreen buttons bring playback back here
        full.getBackButton().setOnClickListener(v -> clearFullscreenLayout());
        full.getFullscreenButton().setOnClickListener(v -> clearFullscreenLayout());
        vp.addView(full, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIfCurrentIsFullscreen = true;
        handOverTo(full);
        return full;
    }

    /** Leaves fullscreen, after the screen has turned back to portrait when rotation is handled. */
    protected void clearFullscreenLayout() {
        if (!mFullAnimEnd) {
            return;
        }
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            delay = mOrientationUtils.backToProtVideo();
        }
        if (!mShowFullAnimation || delay == 0) {
            backToNormal();
        } else {
            postDelayed(this::backToNormal, delay);
        }
    }

    /** Takes playback back from the fullscreen copy and removes it. */
    protected void backToNormal() {
        ViewGroup vp = contentView();
        View oldF = vp.findViewById(getFullId());
        resolveNormalVideoShow(oldF, vp, (GSYVideoPlayer) oldF);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer os) {
        if (oldF != null && oldF.getParent() == vp) {
            vp.removeView(oldF);
        }
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (mStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mActionBar) {
            CommonUtil.showSupportActionBar(activity, true);
        }
        mIfCurrentIsFullscreen = false;
        if (os != null) {
            cloneParams(os, this);
            os.handOverTo(this);
        }
    }

    /** Copies the settings and playback state of one player view into another. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mActionBar = from.mActionBar;
        to.mStatusBar = from.mStatusBar;
    }

    /**
     * Plays in a small copy of the player of the given size at the bottom end corner of the
     * activity's content (inside the bars, so actionBar and statusBar do not move it).
     */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup vp = contentView();
        View old = vp.findViewById(getSmallId());
        if (old != null) {
            vp.removeView(old);
        }
        GSYBaseVideoPlayer small = newCopy(getContext());
        small.setId(getSmallId());
        cloneParams(this, small);
        vp.addView(small, new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        handOverTo(small);
        return small;
    }

    /** Closes the small window and plays here again. */
    public void hideSmallVideo() {
        ViewGroup vp = contentView();
        View small = vp.findViewById(getSmallId());
        if (small != null) {
            vp.removeView(small);
            cloneParams((GSYBaseVideoPlayer) small, this);
            ((GSYBaseVideoPlayer) small).handOverTo(this);
        }
    }
}
