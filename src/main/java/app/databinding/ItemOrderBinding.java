/*
 * Base type of the order row binding. It holds the row's container and three text views, all
 * assigned once in the constructor, plus the orderItem variable that the subclass binds into the
 * texts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.usercenter.data.OrderItemModel;

/**
 * View holder for an order row. orderItem starts null until ItemOrderBindingImpl.setOrderItem
 * assigns it and marks bit 1.
 */
public abstract class ItemOrderBinding
extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView priceText;
    public final TextView createTimeText;
    public final TextView productTitleText;
    public OrderItemModel orderItem;

    /**
     * Arguments go by position: the LinearLayout is the container, then come price, create time
     * and title.
     */
    public ItemOrderBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout,
                                TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, view, localFieldCount);
        this.container = linearLayout;
        this.priceText = textView;
        this.createTimeText = textView2;
        this.productTitleText = textView3;
    }

}
