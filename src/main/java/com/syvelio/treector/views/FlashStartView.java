/*
 * Star-shaped image view that pulses after a delay the caller chooses. startFlashDelayed posts the
 * pulse to a main-thread handler, and detaching the view drops any pending post and any running
 * animation.
 */
package com.syvelio.treector.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.syvelio.treector.R;

public final class FlashStartView extends androidx.appcompat.widget.AppCompatImageView {
    /**
     * Bound to the main looper, so the delayed pulse runs on the UI thread whichever thread calls
     * startFlashDelayed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FlashStartView(Context context) {
        super(context);
        initView();
    }

    public FlashStartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public FlashStartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setImageResource(R.drawable.ic_star);
        setRotation(45);
        setColorFilter(Color.parseColor("#FFFC34"));
    }

    /**
     * Scales about the view's centre from full size to 20% and back. With a repeat count of 3 and
     * REVERSE, it makes four 300 ms runs (forward, back, forward, back), so after 1200 ms it rests
     * at full size, which fillAfter then keeps.
     */
    private void playFlashAnimation() {
        ScaleAnimation animation = new ScaleAnimation(1, 0.2f, 1, 0.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setRepeatCount(3);
        animation.setFillAfter(true);
        animation.setRepeatMode(Animation.REVERSE);
        startAnimation(animation);
    }

    public final void startFlashDelayed(long delayTime) {
        handler.postDelayed(() -> FlashStartView.this.playFlashAnimation(), delayTime);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending callback on this handler, so a pulse posted before
        // detach never starts on a detached view.
        handler.removeCallbacksAndMessages(null);
        this.clearAnimation();
    }
}
