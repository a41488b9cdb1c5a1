/*
 * Collects a dialog layout's views into a five-slot array and hands four of them to the base,
 * keeping the rebind cycle minimal. invalidateAll sets a pending bit and requests a rebind, and
 * executeBindings clears that bit without touching any view. hasPendingBindings reports the bit
 * under the same lock, and no variable or observable is ever registered, so nothing later changes
 * what the views show.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.syvelio.treector.R;

/**
 * A binding with no variables and no observed fields. executeBindings only clears the pending
 * flag, so the views keep the values set in the layout.
 */
public class DialogShareBindingImpl extends DialogShareBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are layout ids and values are the slot index each view takes in the array that
     * mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCenter, 1);
        sViewsWithIds.put(R.id.tvLeft1, 2);
        sViewsWithIds.put(R.id.tvLeft2, 3);
        sViewsWithIds.put(R.id.ivRight, 4);
    }

    public final FrameLayout rootLayout;
    /**
     * Starts at all bits set in the constructor, then invalidateAll narrows it to 0x1 before the
     * first pass.
     */
    public long dirtyFlags;

    public DialogShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and the four ids listed above at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DialogShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange returning false. Views are passed by slot
        // index, so this order decides which base field receives which view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.dirtyFlags = -1l;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flag.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 only keeps hasPendingBindings true until the next executeBindings clears it.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered for any slot, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0;
        }
    }

}
