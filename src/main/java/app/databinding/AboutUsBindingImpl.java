/*
 * Binds the about screen's views to its view model. Setting the model, or a change in the model's
 * agreement text, sets bits in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and pushes values into the views. Bit 0x1 marks the observed agreement text,
 * 0x2 the view model, and 0x4 a full invalidation. Clicks on the description view come back
 * through onItemClick to the view model.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.syvelio.treector.business.usercenter.vm.AboutUsVm;

public class AboutUsBindingImpl extends AboutUsBinding implements ClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public final LinearLayout rootLayout;
    public final View.OnClickListener clickListener;
    public long dirtyFlags;

    public AboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: index 0 is the root layout, 1 the version view and 2 the
        // description view, matching the casts in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, id 0, which is the agreement text field registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // All bits are set so everything counts as pending; invalidateAll below then replaces this
        // with 0x4.
        this.dirtyFlags = -1l;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.versionView.setTag(null);
        setRootTag(root);
        // Clicks are routed back to this binding's onItemClick, which ignores the source id
        // because only one view is clickable.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeSpannedText((ObservableField<Spanned>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model; returning false for other ids tells the caller the
        // variable was not handled here.
        if (1 == variableId) {
            setVm((com.syvelio.treector.business.usercenter.vm.AboutUsVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4 alone still passes the 0x7 masks in
            // executeBindings, so the text is re-read and the one-time setup also runs.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    public final boolean onChangeSpannedText(ObservableField<Spanned> SpannedText, int fieldId) {
        // Only a change to the whole field (id 0) marks bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setVm(com.syvelio.treector.business.usercenter.vm.AboutUsVm Vm) {
        this.aboutUsVm = Vm;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings read the agreement text from the new model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View v) {
        com.syvelio.treector.business.usercenter.vm.AboutUsVm vm = aboutUsVm;
        // With no view model set, a click does nothing.
        if (null != vm) {
            vm.openPrivacyPolicy();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes arriving during binding set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.syvelio.treector.business.usercenter.vm.AboutUsVm vm = aboutUsVm;
        android.text.Spanned vmGetTSpannedText = null;

        if (((0x7L & dirtyFlags) != 0)) {


            if (((dirtyFlags & 0x7L) != 0)) {
                ObservableField<Spanned> SpannedText = null;
                if (vm != null) {
                    SpannedText = vm.getAgreementHtml();
                }
                // This moves observation of local field 0 to the current model's field, or to none
                // when there is no model.
                updateRegistration(0, SpannedText);


                if (SpannedText != null) {
                    vmGetTSpannedText = SpannedText.get();
                }
            }
        }
        // 0x4 is only set by invalidateAll: one-time setup of the listener and the version text
        if (((dirtyFlags & 0x4L) != 0)) {
            this.descriptionView.setOnClickListener(this.clickListener);
            {
                String TstringValue = "树博士天赋课V1.0.7";
                TextViewBindingAdapter.setText(this.versionView, TstringValue);
            }
        }
        if (((dirtyFlags & 0x7L) != 0)) {


                // Example: after setVm alone, dirtyFlags is 0x2, which passes the 0x7 mask, so the
                // text is set. With no model or no field, the text is set to null.
                TextViewBindingAdapter.setText(this.descriptionView, vmGetTSpannedText);
        }
    }

}
