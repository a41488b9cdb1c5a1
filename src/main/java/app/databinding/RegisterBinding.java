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
import c.k.e_2;
import c.k.g_2;
import c.k.k;
import c.k.l;
import c.k.s.d_2;
import com.telvavio.lib_common.view.CountDownButton;
import com.syvelio.treector.R;
import com.syvelio.treector.business.login.vm.LoginVm;
import com.syvelio.treector.views.LoadingButton;

/**
 * Binds the register layout to a LoginVm with the same flag bits and view-model calls as
 * LoginBinding2. The slot layout, listener wiring and rounded backgrounds differ.
 */
public class RegisterBinding extends LoginBinding implements ClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the welcome text lacks a binding tag, so it takes slot 8.
        sViewsWithIds.put(R.id.tv_welcome, 8);
    }

    public final ConstraintLayout constraintRoot;
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener backClickListener;
    public final LinearLayout containerLayout;
    public final LoadingButton submitButton;
    public final View.OnClickListener agreeClickListener;
    public g_2 usernameWatcher;
    public g_2 passwordWatcher;
    /**
     * Bits 0x1 to 0x20 mark local fields 0 to 5, 0x40 marks a new view model and 0x80 a full
     * rebind. Read and written only while holding the lock on this.
     */
    public long dirtyFlags;

    public RegisterBinding(e_2 bindingComponent, View root) {
        // 9 slots: 0 to 7 come from tagged layout views and 8 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public RegisterBinding(e_2 bindingComponent, View root, Object[] bindings) {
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
        // Two-way binding: edited phone text goes into vm.r(), which executeBindings writes back
        // into phoneEditText. With no view model, or a null r(), the edit is dropped.
        this.usernameWatcher = new g_2() {
            @Override
            public void a() {
                String phone = d_2.a(phoneEditText);
                LoginVm vm = loginVm;
                if (null != vm) {
                    l<String> live = vm.r();
                    if (null != live) {
                        live.o(phone);
                    }
                }
            }
        };
        // Same for the code field through vm.u().
        this.passwordWatcher = new g_2() {
            @Override
            public void a() {
                String verifyCode = d_2.a(codeEditText);
                LoginVm vm = loginVm;
                if (null != vm) {
                    l<String> live = vm.u();
                    if (null != live) {
                        live.o(verifyCode);
                    }
                }
            }
        };
        // Any non-zero value counts as pending. invalidateAll below replaces it with 0x80.
        this.dirtyFlags = -1l;
        this.countDownButton.setTag(null);
        this.phoneEditText.setTag(null);
        this.codeEditText.setTag(null);
        this.topLayout.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.containerLayout = (LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.submitButton = (LoadingButton) bindings[6];
        this.submitButton.setTag(null);
        this.spanTextView.setTag(null);
        setRootTag(root);
        // The ids here differ from LoginBinding2. onItemClick maps 1 to x(), 2 to v() and 3 to
        // w().
        this.submitClickListener = new ClickListener(this, 3);
        this.backClickListener = new ClickListener(this, 1);
        this.agreeClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStateFlag((k) object, fieldId);
            case 1:
                return onChangeTextA((l<String>) object, fieldId);
            case 2:
                return onChangeSpannedText((l<Spanned>) object, fieldId);
            case 3:
                return onChangeTextC((l<String>) object, fieldId);
            case 4:
                return onChangeStateFlagB((k) object, fieldId);
            case 5:
                return onChangeTextB((l<String>) object, fieldId);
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
        requestRebind();
    }

    public final boolean onChangeStateFlag(k StateFlag, int fieldId) {
        // fieldId 0 means the whole value changed. Other property ids report no change; the same
        // rule holds in the methods below.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextA(l<String> TextA, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextB(l<String> TextB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStateFlagB(k StateFlagB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSpannedText(l<Spanned> SpannedText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextC(l<String> TextC, int fieldId) {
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
        this.loginVm = Vm;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View v) {
        switch (sourceId) {
            case 1: {
                com.syvelio.treector.business.login.vm.LoginVm vm = this.loginVm;
                if (null != vm) {
                    vm.x();
                }
                break;
            }
            case 2: {
                com.syvelio.treector.business.login.vm.LoginVm vm = this.loginVm;
                if (null != vm) {
                    vm.v();
                }
                break;
            }
            case 3: {
                com.syvelio.treector.business.login.vm.LoginVm vm = this.loginVm;
                if (null != vm) {
                    vm.w();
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
        boolean AGETVStateFlag = false;
        java.lang.String vmGetQTextA = null;
        java.lang.String vmGetUTextC = null;
        android.text.Spanned vmGetTSpannedText = null;
        boolean AGETVStateFlagB = false;
        java.lang.String AGETVTextB = null;
        com.syvelio.treector.business.login.vm.LoginVm vm = loginVm;

        if (((0xff & dirtyFlags) != 0)) {


            // Mask is the field bit plus 0x40 and 0x80. A change to field 5 sets 0x20, so only the
            // 0xe0 blocks run.
            if (((dirtyFlags & 0xc1L) != 0)) {
                k StateFlag = null;
                if (vm != null) {
                    StateFlag = vm.p();
                }
                // Moves the listener for slot 0 to the current observable. A null observable just
                // drops the old registration.
                updateRegistration(0, StateFlag);


                if (StateFlag != null) {
                    AGETVStateFlag = StateFlag.n();
                }
            }
            if (((dirtyFlags & 0xc2L) != 0)) {
                l<String> TextA = null;
                if (vm != null) {
                    TextA = vm.q();
                }
                updateRegistration(1, TextA);


                if (TextA != null) {
                    vmGetQTextA = TextA.n();
                }
            }
            if (((dirtyFlags & 0xc4L) != 0)) {
                l<Spanned> SpannedText = null;
                if (vm != null) {
                    SpannedText = vm.t();
                }
                updateRegistration(2, SpannedText);


                if (SpannedText != null) {
                    vmGetTSpannedText = SpannedText.n();
                }
            }
            if (((dirtyFlags & 0xc8L) != 0)) {
                l<String> TextC = null;
                if (vm != null) {
                    TextC = vm.u();
                }
                updateRegistration(3, TextC);


                if (TextC != null) {
                    vmGetUTextC = TextC.n();
                }
            }
            if (((dirtyFlags & 0xd0L) != 0)) {
                k StateFlagB = null;
                if (vm != null) {
                    StateFlagB = vm.s();
                }
                updateRegistration(4, StateFlagB);


                if (StateFlagB != null) {
                    AGETVStateFlagB = StateFlagB.n();
                }
            }
            if (((dirtyFlags & 0xe0L) != 0)) {
                l<String> TextB = null;
                if (vm != null) {
                    TextB = vm.r();
                }
                updateRegistration(5, TextB);


                if (TextB != null) {
                    AGETVTextB = TextB.n();
                }
            }
        }
        // 0x80 is only set by invalidateAll: one-time setup of listeners, watchers and backgrounds
        if (((dirtyFlags & 0x80L) != 0)) {
            // All three rounded backgrounds use radius 30 and colour value 0, and are applied only
            // here on a full rebind.
            this.countDownButton.setOnClickListener(this.backClickListener);
            {
                int colorValue = 0;
                CommonUtilsKt.setRoundedBackground(this.countDownButton, 30f, colorValue, null);
            }

            d_2.d(this.phoneEditText, null, null, null, this.usernameWatcher);
            d_2.d(this.codeEditText, null, null, null, this.passwordWatcher);
            {
                int colorValue = 0;
                CommonUtilsKt.setRoundedBackground(this.topLayout, 30f, colorValue, null);
            }

            {
                int colorValue = 0;
                CommonUtilsKt.setRoundedBackground(this.containerLayout, 30f, colorValue, null);
            }

            this.submitButton.setOnClickListener(this.agreeClickListener);
            this.spanTextView.setOnClickListener(this.submitClickListener);
        }
        // Views are written after all values are read, with the same masks as the reads above.
        if (((dirtyFlags & 0xc1L) != 0)) {


                CountDownButton.setState(this.countDownButton, AGETVStateFlag, 0);
        }
        if (((dirtyFlags & 0xe0L) != 0)) {


                d_2.c(this.phoneEditText, AGETVTextB);
        }
        if (((dirtyFlags & 0xc8L) != 0)) {


                d_2.c(this.codeEditText, vmGetUTextC);
        }
        if (((dirtyFlags & 0xc2L) != 0)) {


                d_2.c(this.submitButton, vmGetQTextA);
        }
        if (((dirtyFlags & 0xd0L) != 0)) {


                LoadingButtonUtilsKt.setLoading(this.submitButton, AGETVStateFlagB);
        }
        if (((dirtyFlags & 0xc4L) != 0)) {


                d_2.c(this.spanTextView, vmGetTSpannedText);
        }
    }

}
