/*
 * Second concrete binding of the alert base. It uses the same six id-to-slot entries and
 * seven-slot layout as DialogBaseAlertBindingImpl, with the NestedScrollView as root. Its state is
 * one mDirtyFlags word guarded by synchronizing on this. Construction ends with invalidateAll,
 * which sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the word, then,
 * if 0x1 was set, sets a 20.0f background radius on the scroll view through CommonUtilsKt.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util2.CommonUtilsKt;
import com.syvelio.treector.R;

/**
 * Layout binding with no variables; its only work is setting the scroll view's background radius
 * on a full rebind.
 */
public class DialogBaseAlertBindingSw600dpImpl extends DialogBaseAlertBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 6 are found by view id; slot 0 is the root scroll view.
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.message_tv, 2);
        sViewsWithIds.put(R.id.negative_view, 3);
        sViewsWithIds.put(R.id.negative_btn, 4);
        sViewsWithIds.put(R.id.positive_view, 5);
        sViewsWithIds.put(R.id.positive_btn, 6);
    }

    public DialogBaseAlertBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six mapped views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogBaseAlertBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has a registration to handle.
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (CardView) bindings[3]
            , (TextView) bindings[6]
            , (CardView) bindings[5]
            , (TextView) bindings[1]
            );
        // The scroll view is both root and base field, so no extra root field is kept; setRootTag
        // then attaches this binding to it.
        this.scrollView.setTag(null);
        setRootTag(root);
        // mDirtyFlags is declared at the end of the class, but its all-ones initializer runs right
        // after super returns, before this call sets it to 0x1.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns false only once executeBindings has zeroed the word; the read is under the lock,
        // so it sees the latest write.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, and executeBindings acts only when it is set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables; any id is reported as accepted while nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, update outside it: a concurrent invalidateAll sets
            // the bit again and triggers another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The radius is applied only when bit 0x1 is set, which happens on invalidateAll.
            CommonUtilsKt.setBackgroundRadius(this.scrollView, 20.0f, 0, null);
        }
    }
    // Pending rebind bits; all bits set means everything is dirty.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
