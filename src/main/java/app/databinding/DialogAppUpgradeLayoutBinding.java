package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogAppUpgradeLayoutBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final FrameLayout containerLayout;
    public final Button confirmButton;
    public final TextView messageText;
    public final TextView titleText;


    /**
     * Argument order differs from field order: confirm button, title, cancel button, container,
     * then message. Swapping two arguments of the same type would compile but bind the wrong view.
     */
    public DialogAppUpgradeLayoutBinding(Object obj, View view, int localFieldCount, Button confirmButtonView, TextView titleTextView, Button cancelButtonView, FrameLayout frameLayout, TextView textView) {
        super(obj, view, localFieldCount);
        this.confirmButton = confirmButtonView;
        this.titleText = titleTextView;
        this.cancelButton = cancelButtonView;
        this.containerLayout = frameLayout;
        this.messageText = textView;
    }

}
