/*
 * Binds a layout whose root LinearLayout is its only mapped view, and keeps a LogoffVm without
 * pushing any of its values to views. Dirty state is one long guarded by the instance lock.
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero. setVm and setVariable only store the model, so neither of them
 * ever schedules a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.usercenter.vm.LogoffVm;

/**
 * Binds a layout with only its root linear layout mapped. No observable fields are watched, so the
 * local field count is 0.
 */
public class ActivityLogoffProtocolBindingImpl extends ActivityLogoffProtocolBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final LinearLayout root;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass can run.
     */
    public long mDirtyFlags = -1L;

    public ActivityLogoffProtocolBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is enough because only index 0, the root, is read. With null includes and a
        // null id map, no other views are collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }
    
    public ActivityLogoffProtocolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bings1) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bings1[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets bit 0x2. executeBindings only clears it, so the pending state lasts until the first
        // pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the only accepted variable id; any other returns false.
        if (12 == variableId) {
            setVm((LogoffVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable change ever marks this binding dirty.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setVm(@Nullable LogoffVm Vm) {
        this.logoffVm = Vm;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
