/*
 * Feeds an OrderVm's observable order list and item adapter into a RecyclerView that is the
 * layout's root. setVm and invalidateAll mark dirty bits and request a rebind. executeBindings
 * snapshots those bits, re-reads both values from the current vm, observes the list in slot 0, and
 * passes the list and adapter to RecyclerViewBindings.bindItems. List changes reported through
 * onChangeOrderList set bit 0x1 and trigger another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseBindingAdapter;
import app.binding.RecyclerViewBindings;
import com.syvelio.treector.business.usercenter.data.OrderItemModel;
import com.syvelio.treector.business.usercenter.vm.OrderVm;

/**
 * Binds an OrderVm to the order list, whose root is the RecyclerView itself: the vm's order list
 * is shown through its item adapter. Dirty bits: 0x1 order list changed, 0x2 vm replaced, 0x4 full
 * invalidate.
 */
public class FragmentOrderBindingImpl extends FragmentOrderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set at first, and the constructor's invalidateAll replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;

    public FragmentOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root itself is the RecyclerView at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    public FragmentOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: slot 0, the order list.
        super(bindingComponent, root, 1, (RecyclerView) bindings[0]);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 15 must equal the id passed to notifyPropertyChanged in setVm.
        if (15 == variableId) {
            // A non-null value of another type throws ClassCastException at this cast.
            setVm((OrderVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable OrderVm Vm) {
        this.orderVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderList((ObservableList<OrderItemModel>) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeOrderList(ObservableList<OrderItemModel> list, int fieldId) {
        // List edits reported with fieldId 0 set bit 0x1. Any other id returns false, so no rebind
        // is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the list and the adapter both come from the same vm.
        OrderVm vm = this.orderVm;
        ObservableList<OrderItemModel> vmOrderList = null;
        BaseBindingAdapter<OrderItemModel> vmItemBinding = null;

        // Example: setVm alone leaves 0x2, and 0x2 & 0x7 is nonzero, so the list and adapter are
        // re-read and rebound. Because 0x2 & 0x4 is zero, the existing layout manager is kept.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vmOrderList = vm.getOrderList();
                vmItemBinding = vm.getItemBinding();
            }
            // Registering null when there is no vm drops the watch on the previous vm's list.
            updateRegistration(0, vmOrderList);
        }
        // The layout manager is set only on a full invalidate, before the first bindItems.
        if ((dirtyFlags & 0x4L) != 0) {
            this.listView.setLayoutManager(new LinearLayoutManager(this.listView.getContext()));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no vm, a null list and a null adapter are passed on together.
            RecyclerViewBindings.bindItems(this.listView, vmOrderList, vmItemBinding, 0);
        }
    }
}
