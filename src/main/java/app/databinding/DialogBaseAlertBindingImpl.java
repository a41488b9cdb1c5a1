/*
 * Concrete binding for the alert layout whose root is the NestedScrollView itself. The first
 * constructor has mapBindings fill seven slots using the id table built in the static block, and
 * the second casts them into the base fields. executeBindings does real work here: it snapshots
 * and clears mDirtyFlags under the lock, then, if bit 1 was set, rounds the scroll view's
 * background through CommonUtilsKt. Only invalidateAll sets that bit, so the constructor's call
 * schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.util2.CommonUtilsKt;
import com.syvelio.treector.R;

/**
 * No variables. Bit 1 marks only the initial pass, which applies the rounded background.
 */
public class DialogBaseAlertBindingImpl
extends DialogBaseAlertBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starting at -1 keeps hasPendingBindings true even before the constructor's invalidateAll
     * replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public DialogBaseAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 7 slots: root 0 plus the six id-mapped views 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public DialogBaseAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the base parameter order, not slot order. For example, titleText is
        // slot 1 but is the last argument.
        super(bindingComponent, view, 0, (NestedScrollView) bindings[0], (TextView) bindings[2], (TextView) bindings[4], (CardView) bindings[3], (TextView) bindings[6], (CardView) bindings[5], (TextView) bindings[1]);
        // The root is the scroll view, so no extra root field is kept; its tag is cleared and
        // setRootTag ties the view to this binding.
        this.scrollView.setTag(null);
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

        // The layout has no variables; every id is reported as accepted while nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock and the view is touched outside it.
            // An invalidateAll that arrives during the update sets the bit again for the next pass
            // instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            // Radius 20 is applied once. Only invalidateAll sets bit 1, so later passes skip this.
            CommonUtilsKt.setRoundedBackground(this.scrollView, 20.0f, 0, null);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }


    // views without expressions, mapped to their binding index
    static {
        // Runs at class initialization, before any constructor reads these fields.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.message_tv, 2);
        sViewsWithIds.put(R.id.negative_view, 3);
        sViewsWithIds.put(R.id.negative_btn, 4);
        sViewsWithIds.put(R.id.positive_view, 5);
        sViewsWithIds.put(R.id.positive_btn, 6);
    }
}
