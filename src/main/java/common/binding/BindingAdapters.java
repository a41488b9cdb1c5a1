package common.binding;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters that the generated bindings call for image resources and text colours.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Shows the drawable or mipmap resId; 0 clears the image.
     */
    @BindingAdapter("imageResource")
    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /**
     * Sets the text colour from a colour string such as "#A6A6A6".
     */
    @BindingAdapter("textColor")
    public static void setTextColor(TextView view, String color) {
        view.setTextColor(Color.parseColor(color));
    }
}
