/*
 * Connects a LogoffVm to a frame holding a checkbox, a title text and two cards. setVm or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then snapshots the bits,
 * re-reads vm.getAgreeChecked, observes it in local slot 0 and pushes its value into the checkbox.
 * Changes to that ObservableBoolean return through onFieldChange and onChangeCheckedFlag as bit
 * 0x1, while user toggles flow back through the inverse listener. Clicks on the title and the two
 * cards carry source ids 1 to 3 and are dispatched in onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.ui.listener.ClickListener;

import com.telvavio.lib_common.base.BaseViewModel;
import com.syvelio.treector.business.usercenter.vm.LogoffVm;

/**
 * Binds a checkbox two ways to vm.agreeChecked and routes three clicks to the view model. Dirty
 * bits: 0x1 agreeChecked changed, 0x2 vm replaced, 0x4 full invalidate.
 */
public class FragmentLogOff1BindingImpl extends FragmentLogOff1Binding implements ClickListener.ClickCallback {

    @NonNull
    public final FrameLayout root;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CardView cardCheckedArea;
    @NonNull
    public final CardView cardAction;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x4 before the
     * first pass.
     */
    public long mDirtyFlags = -1L;

    // listeners
    @NonNull
    public final View.OnClickListener onItemClick;
    @NonNull
    public final View.OnClickListener onItemClick2;
    @NonNull
    public final View.OnClickListener onItemClick3;

    public FragmentLogOff1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, indices 0 to 4, matching the highest index the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));

    }

    public FragmentLogOff1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; it must cover slot 0, which updateRegistration
        // and onFieldChange use.
        super(bindingComponent, root, 1);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        checkBox = (CheckBox) bindings[1];
        checkBox.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        cardCheckedArea = (CardView) bindings[3];
        cardCheckedArea.setTag(null);
        cardAction = (CardView) bindings[4];
        cardAction.setTag(null);
        setRootTag(root);

        // listeners
        onItemClick = new ClickListener(this, 1);
        onItemClick2 = new ClickListener(this, 2);
        onItemClick3 = new ClickListener(this, 3);
        // Placed last so the scheduled pass finds every view and listener field already assigned.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ObservableBoolean registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeCheckedFlag((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 must stay equal to the id passed to notifyPropertyChanged in setVm.
        if (10 == variableId) {
            // A non-null argument that is not a LogoffVm throws ClassCastException at this cast.
            setVm((LogoffVm) variable);
        }
        else {
            // Unknown ids are reported to the caller as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending bits. That is harmless, because 0x4
            // alone passes every mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public final boolean onChangeCheckedFlag(ObservableBoolean flag, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole value, marks the binding dirty.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                // Returning true tells the base class that this change needs a rebind.
                return true;
        }
        return false;
    }

    public void setVm(@Nullable LogoffVm Vm) {
        this.logoffVm = Vm;
        // OR rather than assign, so bits already pending from a field change are kept.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 10 tells observers of this binding that the vm changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean agreeCheckedValue = false;
        ObservableBoolean vmAgreeChecked = null;

        synchronized(this) {
            // Snapshot and clear under the lock. A change arriving mid-pass sets fresh bits and
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, after the lock, so the whole pass works on one vm even if setVm runs
        // meanwhile.
        LogoffVm vmCheckedflag = this.logoffVm;
        // 0x7 covers all three bits, so any of them re-reads agreeChecked.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vmCheckedflag != null) {
                vmAgreeChecked = vmCheckedflag.getAgreeChecked();
            }
            // Registering null when the vm or its field is null drops the old observation, and the
            // checkbox falls back to unchecked.
            updateRegistration(0, vmAgreeChecked);
            if (vmAgreeChecked != null) {
                agreeCheckedValue = vmAgreeChecked.get();
            }
        }
        // Example: setVm alone leaves 0x2, and 0x2 & 0x7 is nonzero, so the checkbox is updated.
        // Because 0x2 & 0x4 is zero, the listener block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, agreeCheckedValue);
        }
        // Listeners are wired only on full invalidate. They read logoffVm at event time, so a new
        // vm needs no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {
            // No plain change listener is passed, so each toggle reaches only
            // checkBoxandroidCheckedAttrChanged.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxandroidCheckedAttrChanged);
            this.titleText.setOnClickListener(this.onItemClick);
            this.cardCheckedArea.setOnClickListener(this.onItemClick2);
            this.cardAction.setOnClickListener(this.onItemClick3);
        }
    }
    // writes the check box state back to vm.agreeChecked
    public InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writing the new value into agreeChecked notifies slot 0. That schedules a pass which
            // sets the checkbox to the state it already shows.
            boolean agreeCheckedValue = checkBox.isChecked();
            ObservableBoolean vmAgreeChecked = null;
            LogoffVm vmCheckedflag = logoffVm;
            // If logoffVm or its agreeChecked is null, the user's toggle is not written anywhere.
            if (vmCheckedflag != null) {
                vmAgreeChecked = vmCheckedflag.getAgreeChecked();
                if (vmAgreeChecked != null) {
                    vmAgreeChecked.set(agreeCheckedValue);
                }
            }
        }
    };
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        LogoffVm vm1 = logoffVm;

        // With no vm every click is ignored.
        if (vm1 != null) {
            // The sourceIds come from the ClickListener numbers set in the constructor, and any
            // other id matches no case and does nothing.
            switch(sourceId) {
                case 1: {
                    vm1.openAgreementPage();
                    break;
                }
                case 2: {
                    // triggerBack is reached through the BaseViewModel type.
                    BaseViewModel model = vm1;
                    model.triggerBack();
                    break;
                }
                case 3: {
                    vm1.confirmAgreementAndLogoff();
                    break;
                }
            }
        }
    }
}
