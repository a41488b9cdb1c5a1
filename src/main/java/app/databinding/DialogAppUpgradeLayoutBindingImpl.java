/*
 * Concrete binding for the upgrade layout. The first constructor has mapBindings fill a six-slot
 * array from the id table in the static block. The second casts slots 1 to 5 into the base fields
 * and keeps slot 0 as the RelativeLayout root. With no variables or observed fields, the only
 * state is mDirtyFlags, guarded by synchronizing on this: it starts at -1, invalidateAll sets 1
 * and requests a rebind, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.syvelio.treector.R;

/**
 * Layout with no variables and no observed fields. Bit 1 marks only the initial pass, and
 * executeBindings just clears it.
 */
public class DialogAppUpgradeLayoutBindingImpl
extends DialogAppUpgradeLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    // views without expressions, mapped to their binding index
    static {
        // Slots 1 to 5 feed the base constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.new_version_title, 1);
        sViewsWithIds.put(R.id.upgrade_msg_ll, 2);
        sViewsWithIds.put(R.id.upgrade_msg_tv, 3);
        sViewsWithIds.put(R.id.later_btn, 4);
        sViewsWithIds.put(R.id.upgrade_btn, 5);
    }

    public DialogAppUpgradeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Size 6 covers the root plus the five id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public DialogAppUpgradeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow base parameter order, not slot order: slot 4 goes first and slot 5 third. A
        // view whose type does not match its cast throws ClassCastException here, during
        // construction.
        super(bindingComponent, view, 0, (Button)bindings[4],
                (TextView)bindings[1], (Button)bindings[5], (FrameLayout)bindings[2],
                (TextView)bindings[3]);
        this.rootLayout = (RelativeLayout)bindings[0];

        // The root's tag is cleared, then setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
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

        // Every id is reported as handled while nothing is stored, since the layout declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The local field count is 0, so no observable is ever registered and there is never a
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind. Clearing the flags makes hasPendingBindings report no
            // pending work.
            this.mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1, so hasPendingBindings stays true until the first
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
