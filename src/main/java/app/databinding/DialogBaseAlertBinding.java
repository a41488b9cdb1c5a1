/*
 * Abstract binding for a scrolling alert layout: a NestedScrollView, title and message TextViews,
 * and negative and positive CardViews, each paired with a TextView. Both
 * DialogBaseAlertBindingImpl and DialogBaseAlertBindingSw600dpImpl extend it and fill these fields
 * from their mapped slots, so callers can hold either one through this base type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the scroll card views. DialogBaseAlertBindingImpl passes its slots in this parameter order, not in
 * slot order (message is slot 2, title is slot 1). Reordering these parameters means re-mapping
 * the casts there.
 */
public abstract class DialogBaseAlertBinding
extends ViewDataBinding {
    /**
     * This is also the layout root; both subclasses cast slot 0 into it, so no separate root field
     * exists.
     */
    public final NestedScrollView scrollView;
    public final TextView messageText;
    public final TextView negativeText;
    public final CardView negativeCard;
    public final TextView positiveText;
    public final CardView positiveCard;
    public final TextView titleText;

    public DialogBaseAlertBinding(Object bindingComponent, View view, int localFieldCount, NestedScrollView scrollView,
                                 TextView messageText, TextView negativeText, CardView negativeCard, TextView positiveText,
                                 CardView positiveCard, TextView titleText) {
        // localFieldCount is forwarded unchanged; DialogBaseAlertBindingImpl passes 0.
        super(bindingComponent, view, localFieldCount);
        this.scrollView = scrollView;
        this.messageText = messageText;
        this.negativeText = negativeText;
        this.negativeCard = negativeCard;
        this.positiveText = positiveText;
        this.positiveCard = positiveCard;
        this.titleText = titleText;
    }
}
