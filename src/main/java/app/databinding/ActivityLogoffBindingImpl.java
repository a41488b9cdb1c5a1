/*
 * Completes the log-off binding with a dirty-flag cycle that carries no view updates.
 * invalidateAll marks work, hasPendingBindings reports it and executeBindings only clears the
 * flag. setVariable with id 13 stores a LogoffVm through setVm, which neither sets a flag nor
 * requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.usercenter.vm.LogoffVm;

/**
 * Binds a layout whose only mapped view is its root frame. No observable fields are watched, so
 * the local field count passed up is 0.
 */
public class ActivityLogoffBindingImpl extends ActivityLogoffBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, so the binding counts as pending even before invalidateAll runs; the
     * constructor then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityLogoffBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped because only bindings[0] is read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    public ActivityLogoffBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        // mapBindings has used the tag to find the frame; it is cleared now that the view is held
        // in a field.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit. hasPendingBindings reports true until the first executeBindings clears
        // it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // 13 is the only variable id accepted here; any other id returns false.
        if (13 == variableId) {
            setVm((LogoffVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable LogoffVm Vm) {
       // Only the reference is stored; no dirty bit is set and no rebind is requested.
       this.logoffVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so every notification returns false and schedules no
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings use; no
        // views are written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
