/*
 * A button that counts down once per second on the main thread, showing the remaining seconds and
 * staying disabled until the count reaches zero. At zero it shows a finished text, re-enables
 * itself and runs the optional callback. setTotalTime and setRunnable configure it, startCountDown
 * restarts the count, and stopCountDown cancels it.
 */
package com.telvavio.lib_common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CountDownButton extends AppCompatButton {

    public int totalTime; // 总倒计时时间
    public int remaining; // 剩余的倒计时时间
    public Handler handler; // 用于倒计时的Handler
    public Runnable callback; // 用于倒计时结束后的回调

    public CountDownButton(Context context) {
        super(context);
        totalTime = 60;
        initHandler();
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        totalTime = 60;
        initHandler();
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        totalTime = 60;
        initHandler();
    }

    public final void initHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    public void startCountDown() {
        remaining = totalTime;
        // Cancels any countdown already posted, so a restart never ticks twice per second.
        handler.removeCallbacksAndMessages(null);
        setEnabled(false);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Example with totalTime 3: the button shows 3s at once, then 2s and 1s on the
                // next two ticks, and finishes on the fourth run, three seconds after start.
                if (remaining == 0) {
                    setText("重新获取");
                    stopCountDown();
                    if (callback != null) {
                        callback.run();
                    }
                } else {
                    setText(remaining + "s");
                    remaining--;
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }

    public void stopCountDown() {
        handler.removeCallbacksAndMessages(null);
        setEnabled(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending ticks so the handler stops posting after the button leaves the window.
        stopCountDown();
    }

    public void setRunnable(Runnable runnable) {
        this.callback = runnable;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public static void setState(CountDownButton button, boolean isStart, int intervalTime) {
        // A zero interval falls back to 60 seconds.
        button.setTotalTime(intervalTime == 0 ? 60 : intervalTime);
        if (isStart) button.startCountDown();
        else button.stopCountDown();
    }
}
