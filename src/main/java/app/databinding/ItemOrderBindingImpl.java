/*
 * Binds one order row. setOrderItem stores the model, ORs bit 1 into mDirtyFlags under the lock
 * and requests a rebind. executeBindings takes a snapshot of the bits and clears them; when the
 * item bit or the initial bit is set, it copies title, price and create time into their text
 * views. The container is found by its id, the other views by binding tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.R;
import com.syvelio.treector.business.usercenter.data.OrderItemModel;

/**
 * Binds an OrderItemModel to three text views. Dirty bits: 1 = item set, 2 = initial pass.
 */
public class ItemOrderBindingImpl
extends ItemOrderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id, valued by binding slot; filled once in the static block below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    /**
     * Slot 0, the root view of the row.
     */
    public final ConstraintLayout rootLayout;

    // views without expressions, mapped to their binding index
    static {
        // Only the container in slot 4 is found by id. Slots 1 to 3 carry tags that the
        // constructor clears.
        sViewsWithIds.put(R.id.item_order_layout_shop_name, 4);
    }

    public ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot mapping: title is 1, price is 2, create time is 3, container is 4.
        super(bindingComponent, view, 0, (LinearLayout)bindings[4], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[1]);
        // The three texts lose their binding tags; the container is left alone, because it was
        // found by id and has no such tag.
        this.priceText.setTag(null);
        this.createTimeText.setTag(null);
        this.productTitleText.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        // Stores the binding on the root view so it can be found from that view.
        setRootTag(view);
        // Turns the -1 start value into 2, so the first pass sets all three texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 14 is accepted. Any other id returns false and leaves the item
        // untouched.
        if (14 == variableId) {
            // A value of any type other than OrderItemModel throws ClassCastException here.
            this.setOrderItem((OrderItemModel)value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {

        // No observables are registered (field count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String price = null;
        String createTime = null;
        OrderItemModel orderItemModel = this.orderItem;
        // Item or initial bit.
        long itemFlags = dirtyFlags & 3L;
        String productTitle = null;
        // With a null item, null is passed for all three texts.
        if (itemFlags != 0L && orderItemModel != null) {
            productTitle = orderItemModel.getProductTitle();
            price = orderItemModel.getPrice();
            createTime = orderItemModel.getCreateTime();
        }
        if (itemFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, createTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTitleText, productTitle);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so any other pending bits are dropped.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setOrderItem(OrderItemModel orderItemModel) {
        // The model is stored before the bit is set, so the pass that follows reads it; a null
        // model blanks all three texts.
        this.orderItem = orderItemModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 14 is the same id that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
