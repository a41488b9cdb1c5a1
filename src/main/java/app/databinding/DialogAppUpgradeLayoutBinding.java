/*
 * Abstract binding holding two Buttons, a container FrameLayout and two TextViews of one dialog
 * layout, all assigned once in the constructor. DialogAppUpgradeLayoutBindingImpl casts its mapped
 * views and passes them in, and callers read the public final fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogAppUpgradeLayoutBinding extends ViewDataBinding {
    public final Button upgradeButton;
    /**
     * The container is declared second but arrives as the fourth view argument, after
     * upgradeButton.
     */
    public final FrameLayout containerLayout;
    public final Button laterButton;
    public final TextView messageText;
    public final TextView titleText;


    /**
     * Argument order differs from field order: later button, title, upgrade button, container,
     * then message. Swapping two arguments of the same type would compile but bind the wrong view.
     */
    public DialogAppUpgradeLayoutBinding(Object obj, View view, int localFieldCount, Button laterButtonView, TextView titleTextView, Button upgradeButtonView, FrameLayout frameLayout, TextView textView) {
        super(obj, view, localFieldCount);
        this.laterButton = laterButtonView;
        this.titleText = titleTextView;
        this.upgradeButton = upgradeButtonView;
        this.containerLayout = frameLayout;
        this.messageText = textView;
    }

}
