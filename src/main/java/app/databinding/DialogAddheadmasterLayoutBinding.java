/*
 * Abstract binding that holds one ImageView and eight TextViews of a single layout, each set once
 * by the constructor and never reassigned. A subclass looks the views up, passes them in, and the
 * constructor hands the binding component, root view and local field count to ViewDataBinding
 * before storing the views. Callers read the public final fields directly to fill or change the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * 条目绑定对象。
 */
public abstract class DialogAddheadmasterLayoutBinding extends ViewDataBinding {
    /**
     * The image is the first field but the tenth constructor argument;
     * DialogAddheadmasterLayoutBindingImpl takes it from slot 9 of its mapped array.
     */
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView statusText;
    public final TextView countText;
    public final TextView priceText;
    public final TextView detailText;
    public final TextView durationText;

    /**
     * Arguments are stored unchanged in the fields of the same name. Eight of them are TextViews,
     * so a change in argument order would still compile but swap the views silently.
     */
    public DialogAddheadmasterLayoutBinding(Object _bindingComponent,
                       View _root,
                       int _localFieldCount,
                       ImageView iconImage,
                       TextView titleText,
                       TextView subtitleText,
                       TextView timeText,
                       TextView statusText,
                       TextView countText,
                       TextView priceText,
                       TextView detailText,
                       TextView durationText) {
        // Java requires super to run first, so ViewDataBinding holds the root before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.countText = countText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.durationText = durationText;
    }
}
