/*
 * Keeps the parent center views in step with a ParentCenterVm through a bit set of pending
 * changes. setVm and the observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears the bits under the object lock, then reads the vm's name,
 * avatar id and tab settings and pushes only the affected values into the views. Observed fields
 * are watched through numbered registration slots, and onFieldChange maps each slot back to a bit.
 * A click on mboundView4 goes through ClickListener to onItemClick, which asks the vm to confirm
 * logout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listener.ClickListener;
import com.syvelio.treector.R;
import com.syvelio.treector.business.usercenter.vm.ParentCenterVm;
import common.binding.BindingAdapters;

/**
 * Binds ParentCenterVm to the parent-center layout. It covers the name text, the avatar image and
 * the radio group, and routes a click on mboundView4 through onItemClick.
 */
public class ActivityGuardianBindingImpl extends ActivityGuardianBinding
        implements ClickListener.ClickCallback {

    /**
     * Null means this layout binds no included sub-layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array, so mapBindings can place views that carry
     * no binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 9 of the bindings array hold views found by id only; slots 0 to 4 are tagged
        // bound views.
        sViewsWithIds.put(R.id.info_rb, 5);
        sViewsWithIds.put(R.id.order_rb, 6);
        sViewsWithIds.put(R.id.services_rb, 7);
        sViewsWithIds.put(R.id.about_rb, 8);
        sViewsWithIds.put(R.id.right_ll, 9);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView4;
    /**
     * One listener object, made once in the constructor and attached to mboundView4 only when the
     * full-rebind bit is set.
     */
    public final View.OnClickListener mCallback18;

    public ActivityGuardianBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must cover every slot index used in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the layout holds at that index, so a slot map that
     * disagrees with the layout throws ClassCastException here. Field names do not follow slot
     * order: bindings[8] becomes optionOne and bindings[5] becomes optionTwo.
     */
    public ActivityGuardianBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-field slots are used: 0 for the vm name and 1 for the vm avatarId, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (RadioButton) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[6]
            , (LinearLayout) bindings[9]
            , (RadioButton) bindings[7]
            );
        // Binding tags on the bound views are cleared once the views are in the array.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.radioGroup.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Id 1 is the position onItemClick receives, and it is the only one this class sets up.
        mCallback18 = new ClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8, so the first pass also attaches the click
        // listener.
        invalidateAll();
    }

    /**
     * Reads the flags under the same lock the setters use, so a bit set on another thread is seen
     * here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means full rebind; every mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings instead of running it within this call.
        requestRebind();
    }

    /**
     * Only variable id 16 is accepted, and it is cast to ParentCenterVm, so a value of another
     * type throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            case 16:
                setVm((ParentCenterVm) variable);
                return true;
            default:
        }
        return false;
    }

    /**
     * Null is accepted. The next pass then sets the name text to null, passes avatar id 0 and
     * rebinds the group with checked id 0 and no listener.
     */
    public void setVm(@Nullable ParentCenterVm Vm) {
        this.parentCenterVm = Vm;
        synchronized(this) {
            // Bit 0x4 makes the name, avatar and radio group bindings all run again for the new
            // vm.
            mDirtyFlags |= 0x4L;
        }
        // 16 is the same variable id that setVariable accepts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the updateRegistration slots in executeBindings: 0 is name, 1 is
        // avatarId.
        switch (localFieldId) {
            case 0 :
                return onChangeVmName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmAvatarId((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells ViewDataBinding that the change matters, so it requests a rebind. The
     * object argument is not read, because executeBindings fetches the value again.
     */
    public final boolean onChangeVmName(ObservableField<String> VmName, int fieldId) {
        // Only fieldId 0, the observable's own value, marks the binding dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: a new avatar id sets 0x2. Since 0x2 & 0xe is nonzero while 0x2 & 0xd and 0x2 & 0xc
     * are zero, only the avatar image is reset.
     */
    public final boolean onChangeVmAvatarId(ObservableInt VmAvatarId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * After invalidateAll the flags are 0x8, which matches all four masks. So the first pass reads
     * every vm value, registers both observables and sets every view, including the click
     * listener.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving during this pass
            // sets bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String VmNameGet = null;
        // The vm is read once into a local, so every value in this pass comes from the same vm.
        ParentCenterVm vm = this.parentCenterVm;
        RadioGroup.OnCheckedChangeListener vmOnCheckedChangeListener = null;
        int vmAvatarIdGet = 0;
        int vmCheckedId = 0;
        ObservableField<String> vmName = null;
        ObservableInt vmAvatarId = null;

        // Bits are 0x1 name, 0x2 avatar, 0x4 vm and 0x8 all; 0xd rebinds the name, 0xe the avatar
        // and 0xc the radio group.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    vmName = vm.getBabyName();
                }
                // Registering null when there is no vm drops the watch on the previous vm's field.
                updateRegistration(0, vmName);
                if (vmName != null) {
                    VmNameGet = vmName.get();
                }
            }
            // Without a vm the group is rebound with checked id 0 and a null listener.
            if ((dirtyFlags & 0xcL) != 0 && vm != null) {
                // The listener and the default tab id are plain getters and are not observed. A
                // later change to them shows only after setVm or invalidateAll sets a bit in mask
                // 0xc.
                vmOnCheckedChangeListener = vm.getTabCheckListener();
                vmCheckedId = vm.getDefaultTabId();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    vmAvatarId = vm.getAvatarId();
                }
                updateRegistration(1, vmAvatarId);
                if (vmAvatarId != null) {
                    vmAvatarIdGet = vmAvatarId.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no vm or no avatarId the image adapter receives 0.
            BindingAdapters.setImageResource(this.avatarImage, vmAvatarIdGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, VmNameGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, vmCheckedId);
            // The third argument is null, so no inverse-binding listener tracks the checked id.
            // Only the vm's listener hears check changes.
            RadioGroupBindingAdapter.setListeners(this.radioGroup, vmOnCheckedChangeListener, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.mboundView4.setOnClickListener(mCallback18);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean vmJavaLangObjectNull = false;
        ParentCenterVm vm = this.parentCenterVm;

        // A click before setVm arrives with vm null and does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.confirmLogout();
        }
    }
    // Pending rebind bits; all bits set means everything is dirty.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
