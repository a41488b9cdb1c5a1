package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the scroll card views. DialogBaseAlertBindingImpl passes its slots in this parameter order, not in
 * slot order (message is slot 2, footer is slot 1). Reordering these parameters means re-mapping
 * the casts there.
 */
public abstract class DialogBaseAlertBinding
extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final TextView messageText;
    public final TextView priceText;
    public final CardView negativeCard;
    public final TextView subtitleText;
    public final CardView positiveCard;
    public final TextView footerText;

    public DialogBaseAlertBinding(Object bindingComponent, View view, int localFieldCount, NestedScrollView nestedScrollView,
                                 TextView textView, TextView textView2, CardView cardView, TextView textView3,
                                 CardView cardView2, TextView textView4) {
        // localFieldCount is forwarded unchanged; DialogBaseAlertBindingImpl passes 0.
        super(bindingComponent, view, localFieldCount);
        this.scrollView = nestedScrollView;
        this.messageText = textView;
        this.priceText = textView2;
        this.negativeCard = cardView;
        this.subtitleText = textView3;
        this.positiveCard = cardView2;
        this.footerText = textView4;
    }
}
