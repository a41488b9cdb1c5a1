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
 * Binds the login layout to a LoginVm. Six observable values flow from the view model into views,
 * two text fields write back into it, and three click listeners route through onItemClick.
 */
public class LoginBinding2 extends LoginBinding implements ClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps untagged view ids to their slot in the bindings array so mapBindings can find them.
     * Slots 6 and 7 feed the superclass's top layout and welcome text view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 6);
        sViewsWithIds.put(R.id.tv_welcome, 7);
    }

    public final ConstraintLayout constraintRoot;
    public final View.OnClickListener loginClickListener;
    public final View.OnClickListener backClickListener;
    public final LoadingButton loginButton;
    public final View.OnClickListener agreeClickListener;
    public g_2 usernameWatcher;
    public g_2 passwordWatcher;
    /**
     * Bits 0x1 to 0x20 mark local fields 0 to 5, 0x40 marks a new view model and 0x80 a full
     * rebind. Read and written only while holding the lock on this.
     */
    public long dirtyFlags;

    public LoginBinding2(e_2 bindingComponent, View root) {
        // 8 is the size of the bindings array. Slots 0 to 5 come from tagged layout views and
        // slots 6 and 7 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LoginBinding2(e_2 bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields. It must match the cases in onFieldChange and
        // the slots passed to updateRegistration.
        super(bindingComponent, root, 6
                , (CountDownButton) bindings[3]
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
        );
        // Two-way binding: edited phone text goes into vm.r(), the same value executeBindings
        // writes back into phoneEditText. With no view model, or a null r(), the edit is dropped.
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
        // Same for the code field through vm.u(). The edit is dropped if the view model or u() is
        // null.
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
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.loginButton = (LoadingButton) bindings[4];
        this.loginButton.setTag(null);
        this.spanTextView.setTag(null);
        setRootTag(root);
        this.loginClickListener = new ClickListener(this, 2);
        this.backClickListener = new ClickListener(this, 3);
        this.agreeClickListener = new ClickListener(this, 1);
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
        // localFieldId is the slot given to updateRegistration. An unknown slot is ignored and
        // reports no change.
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
        // 9 is the only variable id this binding accepts. Any other id returns false without
        // storing anything.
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
            // Only 0x80 is set, yet every field mask in executeBindings contains it, so all six
            // values are re-read and the one-time listener setup runs.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    public final boolean onChangeStateFlag(k StateFlag, int fieldId) {
        // fieldId 0 means the whole value changed. Other property ids report no change; the other
        // onChange methods below follow the same rule.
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
     * 0x40 is in every field mask, so a new view model re-reads all six values and moves the
     * listeners to its observables. A null view model leaves every view at false or null.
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
        // Copy and clear under the lock, so a change arriving mid-pass sets fresh bits and
        // triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults reach the views whenever the view model or its observable is null.
        boolean AGETVStateFlag = false;
        java.lang.String vmGetQTextA = null;
        java.lang.String vmGetUTextC = null;
        android.text.Spanned vmGetTSpannedText = null;
        boolean AGETVStateFlagB = false;
        java.lang.String AGETVTextB = null;
        com.syvelio.treector.business.login.vm.LoginVm vm = loginVm;

        if (((0xff & dirtyFlags) != 0)) {


            // Each mask is the field's own bit plus 0x40 and 0x80. A change to field 3 sets 0x8,
            // so only the 0xc8 blocks run, while setVm's 0x40 matches all six.
            if (((dirtyFlags & 0xc1L) != 0)) {
                k StateFlag = null;
                if (vm != null) {
                    StateFlag = vm.p();
                }
                // Moves this binding's listener for slot 0 to the current observable. Passing null
                // only drops the old registration.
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
        // 0x80 is only set by invalidateAll: one-time setup of listeners and watchers
        if (((dirtyFlags & 0x80L) != 0)) {
            this.countDownButton.setOnClickListener(this.agreeClickListener);
            d_2.d(this.phoneEditText, null, null, null, this.usernameWatcher);
            d_2.d(this.codeEditText, null, null, null, this.passwordWatcher);
            this.loginButton.setOnClickListener(this.loginClickListener);
            this.spanTextView.setOnClickListener(this.backClickListener);
        }
        // Views are written only after every value has been read, using the same masks, so a view
        // is touched only when its source may have changed.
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


                d_2.c(this.loginButton, vmGetQTextA);
        }
        if (((dirtyFlags & 0xd0L) != 0)) {


                LoadingButtonUtilsKt.setLoading(this.loginButton, AGETVStateFlagB);
        }
        if (((dirtyFlags & 0xc4L) != 0)) {


                d_2.c(this.spanTextView, vmGetTSpannedText);
        }
    }

}
