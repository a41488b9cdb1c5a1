/*
 * Drives a view's animation from a bound expression, so the layout decides when it plays.
 */
package app.common.ui.binding;

import android.view.View;
import android.view.animation.Animation;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters for view animations.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Starts animation on view; null stops the running one and puts the view back in place.
     */
    @BindingAdapter("animation")
    public static void setAnimation(View view, Animation animation) {
        if (animation == null) {
            view.clearAnimation();
        } else {
            // startAnimation replaces any animation already set on the view and plays from the
            // start.
            view.startAnimation(animation);
        }
    }
}
