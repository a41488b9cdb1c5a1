/*
 * Binds one lesson label tile. setItem and setVm store their value, OR a bit into mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes a snapshot of those bits
 * and updates only the views they cover. The item sets the cover image, the label text and the
 * lock mask and badge; the initial pass also attaches the click listener and the rounded
 * background. Clicks come back through ClickListener to onItemClick, which hands the current item
 * to the vm.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.ClickListener;
import app.util2.CommonUtilsKt;
import com.syvelio.treector.business.lesson.data.LabelItemBean;
import com.syvelio.treector.business.lesson.vm.LessonListVm;
import com.syvelio.treector.views.ClassDetailRelativeLayout;

/**
 * Same bit layout as ItemClassDetailAdapterBindingImpl: 1 = vm, 2 = item, 4 = initial pass.
 */
public class ItemClassDetailAdapterBindingSw600dpImpl
extends ItemClassDetailAdapterBinding
implements ClickListener.ClickCallback {
    /**
     * Both are null, so mapBindings finds the five views by their binding tags alone, not by view
     * id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set until the constructor's invalidateAll sets 4.
     */
    public long mDirtyFlags = -1L;
    public final ImageView lockBadge;
    public final ImageView coverImage;
    public final View lockMask;
    public final TextView labelName;
    /**
     * Made once with source id 1 and attached to the row on the initial pass; each of its clicks
     * arrives in onItemClick.
     */
    public final View.OnClickListener clickListener;

    public ItemClassDetailAdapterBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Size 5 matches binding slots 0 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ItemClassDetailAdapterBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the row root, goes to the parent as classDetailLayout; a local field count of 0
        // means no observables are watched.
        super(bindingComponent, view, 0, (ClassDetailRelativeLayout)bindings[0]);
        this.lockBadge = (ImageView)bindings[1];
        this.lockBadge.setTag(null);
        this.coverImage = (ImageView)bindings[2];
        this.coverImage.setTag(null);
        this.lockMask = (View)bindings[3];
        this.lockMask.setTag(null);
        this.labelName = (TextView)bindings[4];
        this.labelName.setTag(null);
        this.classDetailLayout.setTag(null);
        // Stores this binding on the root view so the framework can find it from that view later.
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        // Replaces the -1 start value with 4, so the first executeBindings runs both the item
        // branch and the initial branch.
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
        // Id 2 is the vm and 3 the item; returning false tells the caller this layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            this.setVm((LessonListVm)value);
        } else if (3 == variableId) {
            this.setItem((LabelItemBean)value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {

        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during binding survive for the next
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String labelText = null;
        LabelItemBean labelItemBean = this.labelItem;
        // Item or initial bit. A vm-only change touches no view, because the click handler reads
        // the vm at click time.
        long itemFlags = dirtyFlags & 6L;
        int coverResId = 0;
        boolean isLock = false;
        int maskVisibility = 0;
        int badgeVisibility = 0;

        // Example: the first pass has dirtyFlags 4, and 4 & 6 is 4, so the views are set; after
        // only setVm the flags are 1, 1 & 6 is 0, and this block and the next are skipped.
        if (itemFlags != 0L) {
            if (labelItemBean != null) {
                coverResId = labelItemBean.getCoverImageResId();
                isLock = labelItemBean.isLock();
                labelText = labelItemBean.getLableName();
            }

            // remember which branch of the lock state was bound
            if (itemFlags != 0L) {
                if (isLock) {
                    dirtyFlags = (dirtyFlags |= (long) 0x10) | (long) 0x40;
                } else {
                    dirtyFlags = (dirtyFlags |= (long) 8) | (long) 0x20;
                }
            }
            // Locked: mask and badge visible. Unlocked: both gone. A null item
            // counts as unlocked, with cover id 0 and null text.
            maskVisibility = isLock ? View.VISIBLE : View.GONE;
            badgeVisibility = isLock ? View.VISIBLE : View.GONE;
        }
        if ((6L & dirtyFlags) != 0L) {
            this.lockBadge.setVisibility(badgeVisibility);
            common.binding.BindingAdapters.setImageResource(this.coverImage, coverResId);
            this.lockMask.setVisibility(maskVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelName, labelText);
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.classDetailLayout.setOnClickListener(this.clickListener);
            // Radius 40 is applied only on the initial pass (bit 4); item changes do not reapply
            // it.
            CommonUtilsKt.setRoundedBackground(this.classDetailLayout, 40.0f, 0, null);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so any other pending bits are dropped.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setVm(LessonListVm lessonListVm) {
        // The field is written before the flag and the rebind request, so the scheduled pass reads
        // the new vm.
        this.viewModel = lessonListVm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Id 2 matches setVariable, so listeners on this binding hear of the vm change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setItem(LabelItemBean labelItemBean) {
        this.labelItem = labelItemBean;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Read at click time. A null vm ignores the click; a null item reaches onLabelClick
        // unchanged.
        LessonListVm lessonListVm = this.viewModel;
        LabelItemBean labelItemBean = this.labelItem;

        if (lessonListVm != null) {
            lessonListVm.onLabelClick(labelItemBean);
        }
    }
}
