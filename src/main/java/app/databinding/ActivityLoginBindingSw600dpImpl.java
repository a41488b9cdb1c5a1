/*
 * Connects a login form (phone and code inputs, a countdown send-code button, a loading submit
 * button and a spanned hint text) to a LoginVm. Observable changes set bits in dirtyFlags through
 * onFieldChange and the onChange handlers. executeBindings later copies and clears those bits,
 * re-reads only the matching view-model values, moves listener registrations to the current
 * observables and writes the views. Edits in the two inputs flow back through the
 * InverseBindingListener watchers, and clicks reach onItemClick through ClickListener ids. setVm
 * and invalidateAll both widen the dirty set, so the next pass after either refreshes every bound
 * view.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ClickListener;
import app.util2.CommonUtilsKt;
import app.view.LoadingButtonUtilsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.telvavio.lib_common.view.CountDownButton;
import com.syvelio.treector.R;
import com.syvelio.treector.business.login.vm.LoginVm;
import com.syvelio.treector.views.LoadingButton;

/**
 * Binds the register layout to a LoginVm with the same flag bits and view-model calls as
 * ActivityLoginBindingImpl. The slot layout, listener wiring and rounded backgrounds differ.
 */
public class ActivityLoginBindingSw600dpImpl extends ActivityLoginBinding implements ClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings gets no include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array, so mapBindings
     * can place them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the welcome text lacks a binding tag, so it takes slot 8.
        sViewsWithIds.put(R.id.tv_welcome, 8);
    }

    public final ConstraintLayout constraintRoot;
    /**
     * Id 3, attached to hintText during the full rebind, so a tap on the hint text reaches
     * openPrivacyPolicy through onItemClick.
     */
    public final View.OnClickListener submitClickListener;
    /**
     * Id 1, attached to sendCodeButton, so a tap there calls requestVerifyCode.
     */
    public final View.OnClickListener backClickListener;
    public final LinearLayout containerLayout;
    public final LoadingButton submitButton;
    /**
     * Id 2, attached to submitButton, so a tap there calls login.
     */
    public final View.OnClickListener agreeClickListener;
    /**
     * Installed on phoneInput only in the 0x80 block of executeBindings.
     */
    public InverseBindingListener usernameWatcher;
    /**
     * Installed on codeInput only in the 0x80 block of executeBindings.
     */
    public InverseBindingListener passwordWatcher;
    /**
     * Bits 0x1 to 0x20 mark local fields 0 to 5, 0x40 marks a new view model and 0x80 a full
     * rebind. Read and written only while holding the lock on this.
     */
    public long dirtyFlags;

    /**
     * Used when only the inflated root is at hand; the three-argument constructor does the setup.
     */
    public ActivityLoginBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: 0 to 7 come from tagged layout views and 8 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each mapped slot to its view type, passes six of them to the parent and keeps the
     * others in this class's own fields. Slot order must match the layout tags: for example
     * bindings[5] must be the CountDownButton and bindings[6] the LoadingButton, or a cast fails.
     */
    public ActivityLoginBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed local fields. This must match the cases in onFieldChange and the slots passed
        // to updateRegistration.
        super(bindingComponent, root, 6
                , (CountDownButton) bindings[5]
                , (EditText) bindings[2]
                , (EditText) bindings[4]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        // Two-way binding: edited phone text goes into vm.getPhone(), which executeBindings writes
        // back into phoneInput. With no view model, or a null phone, the edit is dropped.
        this.usernameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String phone = TextViewBindingAdapter.getTextString(phoneInput);
                // this.vm is read at each edit, so a view model set after construction still
                // receives typed text.
                LoginVm vm = ActivityLoginBindingSw600dpImpl.this.vm;
                if (null != vm) {
                    ObservableField<String> live = vm.getPhone();
                    if (null != live) {
                        live.set(phone);
                    }
                }
            }
        };
        // Same for the code field through vm.getVerifyCode().
        this.passwordWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String verifyCode = TextViewBindingAdapter.getTextString(codeInput);
                LoginVm vm = ActivityLoginBindingSw600dpImpl.this.vm;
                if (null != vm) {
                    ObservableField<String> live = vm.getVerifyCode();
                    if (null != live) {
                        live.set(verifyCode);
                    }
                }
            }
        };
        // Any non-zero value counts as pending. invalidateAll below replaces it with 0x80.
        this.dirtyFlags = -1l;
        // mapBindings has already used the binding tags to find these views; the tags are cleared
        // now that the views are held in fields.
        this.sendCodeButton.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.formLayout.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.containerLayout = (LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.submitButton = (LoadingButton) bindings[6];
        this.submitButton.setTag(null);
        this.hintText.setTag(null);
        // Links the root view to this binding, so a binding lookup from the root view finds this
        // object.
        setRootTag(root);
        // The ids here differ from ActivityLoginBindingImpl. onItemClick maps 1 to requestVerifyCode(), 2 to
        // login() and 3 to openPrivacyPolicy().
        this.submitClickListener = new ClickListener(this, 3);
        this.backClickListener = new ClickListener(this, 1);
        this.agreeClickListener = new ClickListener(this, 2);
        // Runs after the listeners and watchers exist, since the 0x80 pass attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the 0x80 left by the constructor, until
            // executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 verifyCodeEnabled, 1
        // loginButtonText, 2 agreementHtml, 3 verifyCode, 4 loginLoading, 5 phone. Returning true
        // makes the base class schedule a rebind; an unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeStateFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTextA((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSpannedText((ObservableField<Spanned>) object, fieldId);
            case 3:
                return onChangeTextC((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeStateFlagB((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeTextB((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 is the only variable id accepted. Other ids return false.
        if (9 == variableId) {
            setVm((com.syvelio.treector.business.login.vm.LoginVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every field mask contains 0x80, so this re-reads all values and runs the one-time
            // setup block.
            dirtyFlags = 128;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    public final boolean onChangeStateFlag(ObservableBoolean StateFlag, int fieldId) {
        // fieldId 0 means the whole value changed. Other property ids report no change; the same
        // rule holds in the methods below.
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps the bits of other fields that are still waiting for executeBindings.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, loginButtonText: bit 0x2 selects the 0xc2 read and the submitButton text write.
     */
    public final boolean onChangeTextA(ObservableField<String> TextA, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, phone: bit 0x20 selects the 0xe0 read and the phoneInput write.
     */
    public final boolean onChangeTextB(ObservableField<String> TextB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, loginLoading: bit 0x10 selects setLoading on submitButton.
     */
    public final boolean onChangeStateFlagB(ObservableBoolean StateFlagB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, agreementHtml: bit 0x4 selects the hintText write.
     */
    public final boolean onChangeSpannedText(ObservableField<Spanned> SpannedText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, verifyCode: bit 0x8 selects the codeInput write.
     */
    public final boolean onChangeTextC(ObservableField<String> TextC, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x40 is in every field mask, so a new view model re-reads all six values and re-registers
     * listeners. A null view model leaves every view at false or null.
     */
    public void setVm(com.syvelio.treector.business.login.vm.LoginVm Vm) {
        // Stored outside the lock; executeBindings reads this.vm once per pass, after copying the
        // flags.
        this.vm = Vm;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 9 changed.
        notifyPropertyChanged(9);
        // Schedules the pass that applies the 0x40 bit.
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View v) {
        switch (sourceId) {
            case 1: {
                // Each case copies this.vm into a local and skips the call when no view model is
                // set, so a tap before setVm does nothing. An unknown sourceId falls through the
                // switch with no effect.
                com.syvelio.treector.business.login.vm.LoginVm vm = this.vm;
                if (null != vm) {
                    vm.requestVerifyCode();
                }
                break;
            }
            case 2: {
                com.syvelio.treector.business.login.vm.LoginVm vm = this.vm;
                if (null != vm) {
                    vm.login();
                }
                break;
            }
            case 3: {
                com.syvelio.treector.business.login.vm.LoginVm vm = this.vm;
                if (null != vm) {
                    vm.openPrivacyPolicy();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copy and clear under the lock so changes made during this pass set new bits and schedule
        // another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults reach a view only when the view model or its observable is null, because
        // each view write uses the same mask as its read: false for the two flags and null for the
        // texts.
        boolean AGETVStateFlag = false;
        java.lang.String vmGetQTextA = null;
        java.lang.String vmGetUTextC = null;
        android.text.Spanned vmGetTSpannedText = null;
        boolean AGETVStateFlagB = false;
        java.lang.String AGETVTextB = null;
        com.syvelio.treector.business.login.vm.LoginVm vm = this.vm;

        // 0xff covers every bit in use, so this one test guards all six reads.
        if (((0xff & dirtyFlags) != 0)) {


            // Mask is the field bit plus 0x40 and 0x80. A change to field 5 sets 0x20, so only the
            // 0xe0 blocks run.
            if (((dirtyFlags & 0xc1L) != 0)) {
                ObservableBoolean StateFlag = null;
                if (vm != null) {
                    StateFlag = vm.getVerifyCodeEnabled();
                }
                // Moves the listener for slot 0 to the current observable. A null observable just
                // drops the old registration.
                updateRegistration(0, StateFlag);


                // A null observable leaves the flag at false, which is then passed to setState.
                if (StateFlag != null) {
                    AGETVStateFlag = StateFlag.get();
                }
            }
            if (((dirtyFlags & 0xc2L) != 0)) {
                ObservableField<String> TextA = null;
                if (vm != null) {
                    TextA = vm.getLoginButtonText();
                }
                // Slot 1 must match case 1 in onFieldChange, or changes to this text are
                // dispatched to the wrong handler.
                updateRegistration(1, TextA);


                if (TextA != null) {
                    vmGetQTextA = TextA.get();
                }
            }
            if (((dirtyFlags & 0xc4L) != 0)) {
                ObservableField<Spanned> SpannedText = null;
                if (vm != null) {
                    SpannedText = vm.getAgreementHtml();
                }
                updateRegistration(2, SpannedText);


                if (SpannedText != null) {
                    vmGetTSpannedText = SpannedText.get();
                }
            }
            if (((dirtyFlags & 0xc8L) != 0)) {
                ObservableField<String> TextC = null;
                if (vm != null) {
                    TextC = vm.getVerifyCode();
                }
                updateRegistration(3, TextC);


                if (TextC != null) {
                    vmGetUTextC = TextC.get();
                }
            }
            if (((dirtyFlags & 0xd0L) != 0)) {
                ObservableBoolean StateFlagB = null;
                if (vm != null) {
                    StateFlagB = vm.getLoginLoading();
                }
                // Slot 4 pairs with onChangeStateFlagB, which sets 0x10.
                updateRegistration(4, StateFlagB);


                if (StateFlagB != null) {
                    AGETVStateFlagB = StateFlagB.get();
                }
            }
            if (((dirtyFlags & 0xe0L) != 0)) {
                ObservableField<String> TextB = null;
                if (vm != null) {
                    TextB = vm.getPhone();
                }
                updateRegistration(5, TextB);


                if (TextB != null) {
                    AGETVTextB = TextB.get();
                }
            }
        }
        // 0x80 is only set by invalidateAll: one-time setup of listeners, watchers and backgrounds
        if (((dirtyFlags & 0x80L) != 0)) {
            // All three rounded backgrounds use radius 30 and colour value 0, and are applied only
            // here on a full rebind.
            this.sendCodeButton.setOnClickListener(this.backClickListener);
            {
                int colorValue = 0;
                CommonUtilsKt.setRoundedBackground(this.sendCodeButton, 30f, colorValue, null);
            }

            // The first three callbacks are null; only the InverseBindingListener is hooked, so
            // each text change in phoneInput calls usernameWatcher.onChange.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.usernameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.passwordWatcher);
            {
                int colorValue = 0;
                CommonUtilsKt.setRoundedBackground(this.formLayout, 30f, colorValue, null);
            }

            {
                int colorValue = 0;
                CommonUtilsKt.setRoundedBackground(this.containerLayout, 30f, colorValue, null);
            }

            // submitButton also receives its label and loading state from slots 1 and 4 further
            // down.
            this.submitButton.setOnClickListener(this.agreeClickListener);
            // hintText both shows agreementHtml and, when tapped, goes to id 3.
            this.hintText.setOnClickListener(this.submitClickListener);
        }
        // Views are written after all values are read, with the same masks as the reads above.
        if (((dirtyFlags & 0xc1L) != 0)) {


                // Passes verifyCodeEnabled's value, or false when it is unavailable; the 0 is
                // passed through to CountDownButton.setState unchanged.
                CountDownButton.setState(this.sendCodeButton, AGETVStateFlag, 0);
        }
        if (((dirtyFlags & 0xe0L) != 0)) {


                // Runs again after each typed edit, because the watcher sets vm.getPhone() and
                // that sets 0x20. TextViewBindingAdapter.setText leaves the view alone when the
                // text is unchanged, so the echo does not loop.
                TextViewBindingAdapter.setText(this.phoneInput, AGETVTextB);
        }
        if (((dirtyFlags & 0xc8L) != 0)) {


                // Same round trip as phoneInput, through vm.getVerifyCode() and bit 0x8.
                TextViewBindingAdapter.setText(this.codeInput, vmGetUTextC);
        }
        if (((dirtyFlags & 0xc2L) != 0)) {


                TextViewBindingAdapter.setText(this.submitButton, vmGetQTextA);
        }
        if (((dirtyFlags & 0xd0L) != 0)) {


                LoadingButtonUtilsKt.setLoading(this.submitButton, AGETVStateFlagB);
        }
        if (((dirtyFlags & 0xc4L) != 0)) {


                // The Spanned is passed as a CharSequence, so its spans reach the TextView.
                TextViewBindingAdapter.setText(this.hintText, vmGetTSpannedText);
        }
    }

}
