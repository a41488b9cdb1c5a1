// Stand-in for GSYVideoPlayer's OrientationUtils: follows the device between portrait and
// landscape while enabled, and turns the screen back to portrait.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

public class OrientationUtils {
    /** How long a rotation back to portrait is given before the layout is restored. */
    private static final int ROTATE_DELAY_MS = 500;

    private Activity activity;
    private OrientationEventListener listener;

    public OrientationUtils(Activity activity) {
        this.activity = activity;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN || OrientationUtils.this.activity == null) {
                    return;
                }
                if (degrees >= 340 || degrees <= 20) {
                    OrientationUtils.this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (degrees >= 250 && degrees <= 290) {
                    OrientationUtils.this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (degrees >= 70 && degrees <= 110) {
                    OrientationUtils.this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        listener.enable();
    }

    /**
     * Asks for portrait. Returns the delay in ms to wait for the rotation, 0 when the screen is
     * already portrait.
     */
    public int backToProtVideo() {
        if (activity == null) {
            return 0;
        }
        boolean landscape = activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return landscape ? ROTATE_DELAY_MS : 0;
    }

    /** Turns following the device's orientation on or off. */
    public void setEnable(boolean enable) {
        if (listener == null) {
            return;
        }
        if (enable) {
            listener.enable();
        } else {
            listener.disable();
        }
    }

    public void releaseListener() {
        if (listener != null) {
            listener.disable();
            listener = null;
        }
        activity = null;
    }
}
