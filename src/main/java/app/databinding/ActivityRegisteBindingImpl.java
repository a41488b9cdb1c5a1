/*
 * Connects a RegisterVm to a registration form. Four observable fields feed the input text, a
 * label, and the submit button's text and loading state, the input writes back into the model, and
 * five views forward clicks to model actions. Observable changes and setVm only OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later snapshots the
 * bits, re-reads only the affected model fields, re-registers observers on them and pushes the
 * values to the views. Clicks reach onItemClick through ClickListener instances that carry fixed
 * ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listener.ClickListener;
import app.view.LoadingButtonUtilsKt;

import com.telvavio.lib_common.base.BaseViewModel;
import com.syvelio.treector.R;
import com.syvelio.treector.business.login.vm.RegisterVm;
import com.syvelio.treector.views.LoadingButton;

/**
 * Binds the register form: the input two ways to vm.babyName, a label to birthday, the submit
 * button's text and loading state, and five clicks. Dirty bits: 0x1 babyName, 0x2 birthday,
 * 0x4 registerInProgress, 0x8 finishButtonText, 0x10 vm replaced, 0x20 full invalidate.
 */
public class ActivityRegisteBindingImpl extends ActivityRegisteBinding implements ClickListener.ClickCallback {

    /**
     * Filled from slot 0 and held only by this subclass, not by the base.
     */
    @NonNull
    public final ConstraintLayout root;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Entries fill slots 8 to 12 of the bindings array, which the constructor reads without
        // clearing their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reg_layout_name, 8);
        sViewsWithIds.put(R.id.reg_text_name, 9);
        sViewsWithIds.put(R.id.reg_rg_gender, 10);
        sViewsWithIds.put(R.id.reg_text_sex, 11);
        sViewsWithIds.put(R.id.reg_text_age, 12);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;

    // listeners
    @NonNull
    public final View.OnClickListener onItemClick
    ;
    /**
     * Each listener carries a fixed id that onItemClick switches on. The field names do not follow
     * those ids; for example, onItemClick3 has id 1 and onItemClick has id 3.
     */
    @NonNull
    public final View.OnClickListener onItemClick2;
    @NonNull
    public final View.OnClickListener onItemClick3;
    @NonNull
    public final View.OnClickListener onItemClick4;
    @NonNull
    public final View.OnClickListener onItemClick5;



    public ActivityRegisteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots, 0 to 12, matching the highest index read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
                sIncludes, sViewsWithIds));

    }

    public ActivityRegisteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bings12) {
        // 4 is the observed-field count. Arguments follow the base constructor order, not slot
        // order: slot 8 is layoutTwo, 10 radioGroup, 12 labelOne, 9 labelTwo, 11 labelThree.
        super(bindingComponent, root, 4, (EditText) bings12[1], (LinearLayout) bings12[4], (LinearLayout) bings12[8], (RadioButton) bings12[2], (RadioButton) bings12[3], (RadioGroup) bings12[10], (TextView) bings12[12], (TextView) bings12[9], (TextView) bings12[11], (TextView) bings12[5], (LoadingButton) bings12[6], (TextView) bings12[7]);
        // The root ConstraintLayout comes from slot 0 and is not one of the views passed to the
        // base.
        this.root = (ConstraintLayout) bings12[0];
        this.root.setTag(null);
        this.phoneInput.setTag(null);
        this.layoutOne.setTag(null);
        this.radioFirst.setTag(null);
        this.radioSecond.setTag(null);
        this.labelFour.setTag(null);
        this.submitButton.setTag(null);
        this.labelFive.setTag(null);
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);

        // listeners
        onItemClick3 = new ClickListener(this, 1);
        onItemClick5 = new ClickListener(this, 5);
        onItemClick = new ClickListener(this, 3);
        onItemClick4 = new ClickListener(this, 4);
        onItemClick2 = new ClickListener(this, 2);
        // Comes after the listeners are built so the pass it requests can attach them. It also
        // replaces the starting -1 with 0x20.
        invalidateAll();

    }
    
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the starting -1. The read takes the same lock
        // the setters use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration in executeBindings: 0 babyName, 1 birthday, 2
        // registerInProgress, 3 finishButtonText.
        switch (localFieldId) {
            case 0:
                // Each slot's object is cast to the type its registration used, so each slot must
                // keep holding that type.
                return onChangeBabyName((ObservableField<String>) object, fieldId);
            case 1:
                // Slot 1 holds the birthday field, which is handled by onChangeSexSelection and
                // sets bit 0x2.
                return onChangeSexSelection((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeRegisterInProgress((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeFinishButtonText((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 must equal the id passed to notifyPropertyChanged in setVm.
        if (17 == variableId) {
            setVm((RegisterVm) variable);
        }
        else {
            variableSet = false;
        }
        // False tells the caller that the id belongs to no variable of this binding.
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside every mask in executeBindings, forcing a full rebind and listener
            // wiring.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0, a change of the whole field, sets bit 0x2 and returns true; other ids are
     * ignored. The three handlers below follow the same rule with bits 0x8, 0x1 and 0x4.
     */
    public final boolean onChangeSexSelection(ObservableField<String> str, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeFinishButtonText(ObservableField<String> str, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeBabyName(ObservableField<String> str, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeRegisterInProgress(ObservableBoolean flag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Stores the model first, then sets 0x10, notifies observers of the variable and asks for a
     * rebind. Example: with 0x1 already pending, the flags become 0x11. Every mask in
     * executeBindings includes 0x10, so the next pass re-reads all four fields from the new model.
     */
    public void setVm(@Nullable RegisterVm Vm) {
        this.registerVm = Vm;
        synchronized(this) {
            // OR keeps field bits that are already pending.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        ObservableBoolean vmRegisterInProgress = null;
        ObservableField<String> vmBabyName = null;
        String vmBabyNameGet = null;
        ObservableField<String> vmSexSelection = null;
        ObservableField<String> vmFinishButtonText = null;
        String vmFinishButtonTextGet = null;
        String vmSexSelectionGet = null;

        // False is what the button receives when the model or its flag is null.
        boolean vmRegisterInProgressValue = false;

        synchronized(this) {
            // Snapshot and clear under the lock; changes during the pass set new bits for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the snapshot, so the whole pass uses one model. A setVm call during the
        // pass sets 0x10 again and schedules another pass.
        RegisterVm vm = this.registerVm;

        // 0x3f covers the six defined bits. With none of them set, no model field is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 = 0x20 | 0x10 | 0x1. Likewise 0x32, 0x34 and 0x38 pair the two shared bits with
            // one field bit each.
            if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    vmBabyName = vm.getBabyName();
                }
                // Registering null drops the old observation; the text then becomes null and
                // loading false.
                updateRegistration(0, vmBabyName);
                // A null field leaves vmBabyNameGet null, and the setText below then clears the
                // input.
                if (vmBabyName != null) {
                    vmBabyNameGet = vmBabyName.get();
                }
            }
            // The birthday value goes to labelFour, the view in slot 5.
            if ((dirtyFlags & 0x32L) != 0) {
                if (vm != null) {
                    vmSexSelection = vm.getBirthday();
                }
                updateRegistration(1, vmSexSelection);
                if (vmSexSelection != null) {
                    vmSexSelectionGet = vmSexSelection.get();
                }
            }
            // Registration slot 2 must stay the ObservableBoolean because onFieldChange casts it
            // to that type.
            if ((dirtyFlags & 0x34L) != 0) {
                if (vm != null) {
                    vmRegisterInProgress = vm.getRegisterInProgress();
                }
                updateRegistration(2, vmRegisterInProgress);
                if (vmRegisterInProgress != null) {
                    vmRegisterInProgressValue = vmRegisterInProgress.get();
                }
            }
            // Slot 3 drives the submit button's text, which is kept separate from its loading
            // state in slot 2.
            if ((dirtyFlags & 0x38L) != 0) {
                if (vm != null) {
                    vmFinishButtonText = vm.getFinishButtonText();
                }
                updateRegistration(3, vmFinishButtonText);
                if (vmFinishButtonText != null) {
                    vmFinishButtonTextGet = vmFinishButtonText.get();
                }
            }
        }
        // On the first pass the text is set before the watcher below exists, so that write is not
        // echoed back to babyName.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, vmBabyNameGet);
        }
        // Only a full invalidate installs the watcher and the click listeners. They do not need
        // reinstalling when the vm changes, because each one reads registerVm at the moment it
        // fires.
        if ((dirtyFlags & 0x20L) != 0) {
            // The inverse listener is the only callback passed. It runs after each text change and
            // copies the text into babyName.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
            // Click map: layoutOne id 3 openBirthdayPicker, radioFirst id 1, radioSecond id 2,
            // submitButton id 4 register, labelFive id 5 triggerBack.
            this.layoutOne.setOnClickListener(this.onItemClick);
            this.radioFirst.setOnClickListener(this.onItemClick3);
            this.radioSecond.setOnClickListener(this.onItemClick2);
            this.submitButton.setOnClickListener(this.onItemClick4);
            this.labelFive.setOnClickListener(this.onItemClick5);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.labelFour, vmSexSelectionGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, vmFinishButtonTextGet);
        }
        // Runs on bit 0x4 or on a model change. A null flag leaves the value false, which is then
        // passed to setLoading.
        if ((dirtyFlags & 0x34L) != 0) {
            LoadingButtonUtilsKt.setLoading(this.submitButton, vmRegisterInProgressValue);
        }
    }

    // writes the input text back to vm.babyName
    public InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view's current text, then walks vm and babyName with null checks. Setting
            // the field notifies its observers when the value changes, which reaches
            // onChangeBabyName and sets 0x1 for a later pass.
            String phoneInputtextString = TextViewBindingAdapter.getTextString(phoneInput);
            RegisterVm vm = registerVm;
            ObservableField<String> vmBabyName = null;
            boolean vmJavaLangObjectNull = false;
            boolean vmBabyNameJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            // With no vm or babyName field, the typed text stays only in the view.
            if (vmJavaLangObjectNull) {
                vmBabyName = vm.getBabyName();

                vmBabyNameJavaLangObjectNull = (vmBabyName) != (null);
                if (vmBabyNameJavaLangObjectNull) {
                    vmBabyName.set(phoneInputtextString);
                }
            }
        }
    };
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Read once per click, so each click acts on whichever model is bound at that moment.
        RegisterVm vm = registerVm;

        // Each case checks for null itself; with no vm every case does nothing.
        switch(sourceId) {
            case 1: {
                if (vm != null) {
                    vm.selectSexBoy();
                }
                break;
            }
            case 2: {
                if (vm != null) {
                    vm.selectSexGirl();
                }
                break;
            }
            case 3: {
                if (vm != null) {
                    vm.openBirthdayPicker();
                }
                break;
            }
            // Id 4 belongs to the submit button, which also shows registerInProgress as its
            // loading state.
            case 4: {
                if (vm != null) {
                    vm.register();
                }
                break;
            }
            case 5: {
                // triggerBack is reached through the BaseViewModel type.
                BaseViewModel model = vm;
                if (model != null) {
                    model.triggerBack();
                }
                break;
            }
        }
    }
}
