/*
 * Keeps a five-column label grid and a title text in step with a LessonListVm. Setting the view
 * model, or a change reported by its label list or message field, ORs a bit into dirtyFlags and
 * leads to a rebind. executeBindings then swaps the flags to zero under the lock and touches only
 * the views whose bits were set. It re-registers each observable it reads, so changes from a newly
 * set view model's list and field reach onFieldChange. The label list goes to
 * RecyclerViewBindings.bindItems together with the view model's adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GridLayoutFactory;
import app.binding.RecyclerViewBindings;
import app.lesson.nav.list.LabelItemAdapter;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.syvelio.treector.business.lesson.data.LabelItemBean;
import com.syvelio.treector.business.lesson.vm.LessonListVm;

/**
 * Binds a LessonListVm. Dirty bits are 0x1 for the label list (slot 0), 0x2 for the message field
 * (slot 1), 0x4 for a new view model and 0x8 for a full refresh.
 */
public class ActivityClassdetailBindingImpl extends ActivityClassdetailBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray viewIdMap = null;

    public final ConstraintLayout bottomButtonLayout;
    public final RecyclerView leftScrollView;
    /**
     * Every shown method reads or writes it under this binding's monitor; executeBindings takes a
     * copy and zeroes it.
     */
    public long dirtyFlags;

    public ActivityClassdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: [0] contentLayout, [1] bottomButtonLayout, [2] titleText and [3]
        // leftScrollView, as the other constructor casts them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String messageText;
        androidx.databinding.ObservableList labelItems;
        androidx.databinding.ObservableField<String> messageField;
        LabelItemAdapter labelItemAdapter;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock means a change reported while bindings run sets a fresh bit
            // and is not lost.
            this.dirtyFlags = 0L;
        }
        messageText = null;

        LessonListVm vm = this.lessonListVm;
        if ((dirtyFlags & 0xfL) != 0L) {


            // 0xD is 0x8 | 0x4 | 0x1. The list and adapter are re-read together, since bindItems
            // takes both.
            if ((dirtyFlags & 0xdL) != 0L) {
                if (vm != null) {
                    labelItems = vm.getLabelItems();
                    labelItemAdapter = vm.getListAdapter();
                } else {
                    labelItems = null;
                    labelItemAdapter = null;
                }
                // Passing null when there is no view model drops the previous list's registration.
                // Example: a label added to the list sets 0x1; 0x1 & 0xD is nonzero, so the list
                // and adapter are re-read and rebound, while 0x1 & 0xE is 0, so the title is left
                // alone.
                updateRegistration(0, labelItems);
            } else {
                labelItems = null;
                labelItemAdapter = null;
            }
            // 0xE is 0x8 | 0x4 | 0x2. A missing view model or field leaves the message null.
            if ((dirtyFlags & 0xeL) != 0L) {
                if (vm != null) {
                    messageField = vm.getMessageText();
                } else {
                    messageField = null;
                }
                updateRegistration(1, messageField);
                if (messageField != null) {
                    messageText = messageField.get();
                }
            }
        } else {
            labelItems = null;
            labelItemAdapter = null;
        }

        if ((dirtyFlags & 0xeL) != 0L) {
            // This runs under the same 0xE test that read messageText above, so the title always
            // gets the value just read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messageText);
        }
        // The layout manager is set only on a full refresh, not on a view model change. It comes
        // before bindItems, so the first binding already has it.
        if ((dirtyFlags & 8L) != 0L) {
            this.leftScrollView.setLayoutManager(GridLayoutFactory.create(5));

        }

        if ((dirtyFlags & 0xdL) != 0L) {
            // Position 0 takes effect only when the adapter differs from the view's current one.
            // With no view model both values are null, so bindItems removes any adapter from the
            // grid.
            RecyclerViewBindings.bindItems(this.leftScrollView, labelItems, labelItemAdapter, 0);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                // Slot numbers match the updateRegistration calls: 0 is the label list and 1 is
                // the message field.
                return onChangeLabelList((androidx.databinding.ObservableList) obj, i2);
            case 1:
                return onChangeTitleText((androidx.databinding.ObservableField) obj, i2);
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean handled = true;
        // Only variable id 8 is accepted. Other ids return false.
        if (8 != i) {
            handled = false;
        } else {
            // The cast throws ClassCastException if the object is not a LessonListVm; null is
            // accepted.
            this.setLessonListVm((LessonListVm) obj);
        }

        return handled;
    }

    public void setLessonListVm(LessonListVm vm) {
        this.lessonListVm = vm;
        synchronized (this) {
            // 0x4 lies in both 0xD and 0xE, so the next pass re-reads the list, the adapter and
            // the message from the new view model but leaves the layout manager alone.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * 0x8 alone is enough, since both section masks include it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    public final boolean onChangeLabelList(androidx.databinding.ObservableList<LabelItemBean> list, int i) {
        // Only fieldId 0 marks the list dirty; a true return makes the runtime request a rebind.
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }

            return true;
        }
    }

    /**
     * Handles slot 1, which executeBindings() fills from getMessageText, and marks it as 0x2.
     */
    public final boolean onChangeTitleText(androidx.databinding.ObservableField<String> stringObservableField, int i) {
        if (i != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }

            return true;
        }
    }

    public ActivityClassdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 2, (TextView) objArr[2], (CircularRevealLinearLayout) objArr[0]);
        // -1 lasts only until invalidateAll below sets 0x8 for the first pass.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomButtonLayout = (ConstraintLayout) objArr[1];
        this.bottomButtonLayout.setTag(null);
        this.leftScrollView = (RecyclerView) objArr[3];
        this.leftScrollView.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }
}
