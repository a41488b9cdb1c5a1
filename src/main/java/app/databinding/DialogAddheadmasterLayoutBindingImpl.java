/*
 * Concrete binding for that layout. mapBindings walks the inflated view tree once and fills a
 * ten-slot array using the id-to-slot table, then the three-argument constructor casts those slots
 * into the base fields. With no variables, the dirty flag is its only state, guarded by
 * synchronizing on this. Construction ends with invalidateAll, which sets the flag to 1 and
 * requests a rebind; executeBindings then zeroes it, and hasPendingBindings reads the same flag
 * under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A binding with no variables or observed fields, so executeBindings() only clears the dirty flag.
 */
public class DialogAddheadmasterLayoutBindingImpl extends DialogAddheadmasterLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout rootLayout;
    public long dirtyFlags;

    static {
        // Values 1 to 9 are the array slots the constructor reads for each view. Slot 0 is the
        // root layout.
        viewIdMap.put(2131362210, 1);
        viewIdMap.put(2131362211, 2);
        viewIdMap.put(2131362288, 3);
        viewIdMap.put(2131362289, 4);
        viewIdMap.put(2131362290, 5);
        viewIdMap.put(2131362291, 6);
        viewIdMap.put(2131362292, 7);
        viewIdMap.put(2131362293, 8);
        viewIdMap.put(2131361918, 9);
    }

    public DialogAddheadmasterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Ten slots: the root at 0 plus the nine id-mapped views at 1 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDES, viewIdMap));
    }

    public DialogAddheadmasterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The ImageView is slot 9 but goes first; the TextViews follow in slot order 1 to 8,
        // matching the base parameter order from titleText to durationText.
        super(bindingComponent, view, 0, (ImageView) objArr[9], (TextView) objArr[1], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[5], (TextView) objArr[6], (TextView) objArr[7], (TextView) objArr[8]);
        // -1 marks everything dirty until invalidateAll narrows it to 1 at the end of this
        // constructor.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) objArr[0];
        // The root's tag is cleared, then setRootTag links the root view back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
