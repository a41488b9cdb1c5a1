/*
 * Keeps a LogoffVm's phone, verifyCode and codeSent observables in step with two EditTexts and a
 * CountDownButton. Each observable sits in its own local slot, and onFieldChange turns a change
 * into one dirty bit, while setVm and invalidateAll add the vm and full bits. executeBindings
 * snapshots the bits, then re-reads and re-displays only the values whose mask is hit. Typed text
 * returns to the vm through the two inverse listeners, and clicks on the countdown button and the
 * card are dispatched by source id to sendVerifyCode or submitVerifyCode.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listener.ClickListener;

import com.telvavio.lib_common.view.CountDownButton;
import com.syvelio.treector.business.usercenter.vm.LogoffVm;

/**
 * Binds the phone and code fields two ways to the view model, drives the countdown button from
 * codeSent (as countingFlag), and routes two clicks. Dirty bits: 0x1 countingFlag, 0x2
 * verifyCode, 0x4 phone, 0x8 vm replaced, 0x10 full invalidate.
 */
public class FragmentLogOff2BindingImpl extends FragmentLogOff2Binding implements ClickListener.ClickCallback {

    @NonNull
    public final FrameLayout root;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final EditText phoneField;
    @NonNull
    public final EditText codeField;
    @NonNull
    public final CountDownButton countDownButton;

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 0x10 before
     * the first pass.
     */
    public long mDirtyFlags = -1L;

    // listeners
    @NonNull
    public final View.OnClickListener onItemClick;
    @NonNull 
    public final View.OnClickListener onItemClick2;


    public FragmentLogOff2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, 0 to 4. Index 4 is the card, which goes to the base before the other slots
        // are read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));

    }

    public FragmentLogOff2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: slot 0 countingFlag, 1 verifyCode, 2 phone, the same numbering
        // as onFieldChange.
        super(bindingComponent, root, 3, (CardView) bindings[4]);
        // The card from slot 4 was stored by the base constructor, so it is reached here through
        // cardRoot.
        this.cardRoot.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        phoneField = (EditText) bindings[1];
        phoneField.setTag(null);
        codeField = (EditText) bindings[2];
        codeField.setTag(null);
        countDownButton = (CountDownButton) bindings[3];
        countDownButton.setTag(null);
        setRootTag(root);

        // listeners
        onItemClick = new ClickListener(this, 1);
        onItemClick2 = new ClickListener(this, 2);
        // Runs last so every view and listener field is set before the scheduled pass uses it.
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
        // Slot numbers must match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeCountingFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeCodeText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangePhoneText((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 must equal the id given to notifyPropertyChanged in setVm.
        if (11 == variableId) {
            // A non-null argument that is not a LogoffVm throws ClassCastException at this cast.
            setVm((LogoffVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set. It falls inside every mask in executeBindings, so all values are
            // re-read and listeners are wired.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * fieldId 0 means the whole value changed. Any other id leaves the flags alone and returns
     * false, so no rebind is requested.
     */
    public final boolean onChangeCountingFlag(ObservableBoolean flag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which executeBindings tests through mask 0x1c for the phone field.
     */
    public final boolean onChangePhoneText(ObservableField<String> str, int fieldId) {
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
     * Sets bit 0x2, which executeBindings tests through mask 0x1a for the code field.
     */
    public final boolean onChangeCodeText(ObservableField<String> str, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    public void setVm(@Nullable LogoffVm Vm) {
        this.logoffVm = Vm;
        synchronized(this) {
            // OR keeps any field-change bits already pending.
            mDirtyFlags |= 0x8L;
        }
        // Id 11 tells observers of this binding that the vm changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<String> vmPhone = null;
        String vmVerifyCodeGet = null;
        boolean countingFlagValue = false;
        ObservableBoolean vmCountingFlag = null;
        ObservableField<String> vmVerifyCode = null;
        String vmPhoneGet = null;


        synchronized(this) {
            // Snapshot and clear under the lock; changes during the pass set new bits for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every step of the pass uses the same vm, even if setVm runs meanwhile.
        LogoffVm vm = this.logoffVm;
        // 0x1f is the union of all five bits, so any pending change enters the re-read block.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1, meaning full invalidate, vm change or countingFlag change.
            // The masks 0x1a and 0x1c pair the same two bits with 0x2 and 0x4.
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    vmCountingFlag = vm.getCodeSent();
                }
                // Registering null drops observation of a previous vm's field; the value then
                // stays false.
                updateRegistration(0, vmCountingFlag);
                if (vmCountingFlag != null) {
                    countingFlagValue = vmCountingFlag.get();
                }
            }
            // Example: a verifyCode change alone gives 0x2. Then 0x2 & 0x1a is nonzero while 0x2 &
            // 0x19 and 0x2 & 0x1c are zero, so only the code field is re-read and re-set.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    vmVerifyCode = vm.getVerifyCode();
                }
                // Slot 1 must match case 1 in onFieldChange.
                updateRegistration(1, vmVerifyCode);
                if (vmVerifyCode != null) {
                    vmVerifyCodeGet = vmVerifyCode.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (vm != null) {
                    vmPhone = vm.getPhone();
                }
                // Slot 2 must match case 2 in onFieldChange.
                updateRegistration(2, vmPhone);
                if (vmPhone != null) {
                    vmPhoneGet = vmPhone.get();
                }
            }
        }
        // Watchers and click listeners are set only on full invalidate, since they look up
        // logoffVm when they fire.
        if ((dirtyFlags & 0x10L) != 0) {
            // The card gets the id 2 listener (submit) and the countdown button below gets id 1
            // (send).
            this.cardRoot.setOnClickListener(this.onItemClick2);
            // The three user callbacks are null, and the last argument is the inverse listener
            // that is called on each text change.
            TextViewBindingAdapter.setTextWatcher(this.phoneField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeFieldandroidTextAttrChanged);
            this.countDownButton.setOnClickListener(this.onItemClick);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null vm or phone field sets null text.
            TextViewBindingAdapter.setText(this.phoneField, vmPhoneGet);
        }
        // setText leaves the view alone when the text already matches, so a value that came from
        // this field through the inverse listener is not written back again.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.codeField, vmVerifyCodeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Called only when mask 0x19 is hit, so edits to phone or code alone never call
            // setState.
            CountDownButton.setState(this.countDownButton, countingFlagValue, 120);
        }
    }

    // writes the phone field text back to vm.phone
    public InverseBindingListener phoneFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Setting vm.phone below fires onChangePhoneText, which schedules a pass whose setText
            // finds the same text.
            String phoneFieldtextString = TextViewBindingAdapter.getTextString(phoneField);
            LogoffVm vm = logoffVm;
            ObservableField<String> vmPhone = null;
            boolean vmJavaLangObjectNull = false;
            boolean vmPhoneJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            // Typed text is written only when both the vm and its field exist; otherwise it stays
            // only in the view.
            if (vmJavaLangObjectNull) {
                vmPhone = vm.getPhone();

                vmPhoneJavaLangObjectNull = (vmPhone) != (null);
                if (vmPhoneJavaLangObjectNull) {
                    vmPhone.set(phoneFieldtextString);
                }
            }
        }
    };
    // writes the code field text back to vm.verifyCode
    public InverseBindingListener codeFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors the phone listener for vm.verifyCode: nothing is written when the vm or its
            // field is null.
            String codeFieldtextString = TextViewBindingAdapter.getTextString(codeField);
            LogoffVm vm = logoffVm;
            ObservableField<String> vmVerifyCode = null;
            boolean vmJavaLangObjectNull = false;
            boolean vmVerifyCodeJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmVerifyCode = vm.getVerifyCode();

                vmVerifyCodeJavaLangObjectNull = (vmVerifyCode) != (null);
                if (vmVerifyCodeJavaLangObjectNull) {
                    vmVerifyCode.set(codeFieldtextString);
                }
            }
        }
    };
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        LogoffVm vm1 = logoffVm;

        // Clicks are dropped while no vm is set.
        if (vm1 != null) {
            // Any sourceId other than 1 or 2 is ignored.
            switch(sourceId) {
                case 1: {
                    vm1.sendVerifyCode();
                    break;
                }
                case 2: {
                    vm1.submitVerifyCode();
                    break;
                }
            }
        }
    }
}
