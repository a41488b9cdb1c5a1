/*
 * Holds fixed references to the views of a screen built from edit layouts, text inputs, labels and
 * button-like views, plus a ParentCenterVm field. The constructor first hands the component, root
 * and observed field count to ViewDataBinding, then copies each view argument into its matching
 * final field. Nothing here reads viewModel or touches the views beyond storing them, so filling
 * and wiring them is left to whatever code uses this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.usercenter.vm.ParentCenterVm;

/**
 * 家长中心绑定对象。
 */
public abstract class FragmentUserinfoBinding extends ViewDataBinding {
    /**
     * Three of the fields are LinearLayouts: addressEditLayout, nameEditLayout and
     * nameCancelButton. Code treating nameCancelButton as a TextView would not compile.
     */
    public final LinearLayout addressEditLayout;
    public final TextView addressCancelButton;
    public final TextView addressSaveButton;
    public final TextView addressEditButton;
    public final TextView phoneNumberText;
    public final LinearLayout nameEditLayout;
    /**
     * nameInput and sexInput are EditTexts, while addressInput is typed as a plain TextView.
     */
    public final EditText nameInput;
    public final TextView nameSaveButton;
    public final TextView membershipText;
    public final TextView renewButton;
    public final EditText sexInput;
    public final TextView birthdayText;
    public final TextView addressInput;
    public final TextView birthdayLabel;
    public final TextView nameEditButton;
    public final LinearLayout nameCancelButton;

    /**
     * Null until assigned. Nothing in this class sets it.
     */
    public ParentCenterVm viewModel;

    /**
     * Each view argument is stored unchanged in the field of the same name. Most arguments share
     * the TextView type, so a caller passing them in a different order would still compile but
     * wire the wrong views.
     */
    public FragmentUserinfoBinding(Object _bindingComponent,
                               View _root,
                               int _localFieldCount,
                               LinearLayout addressEditLayout,
                               TextView addressCancelButton,
                               TextView addressSaveButton,
                               TextView addressEditButton,
                               TextView phoneNumberText,
                               LinearLayout nameEditLayout,
                               EditText nameInput,
                               TextView nameSaveButton,
                               TextView membershipText,
                               TextView renewButton,
                               EditText sexInput,
                               TextView birthdayText,
                               TextView addressInput,
                               TextView birthdayLabel,
                               TextView nameEditButton,
                               LinearLayout nameCancelButton) {
        // The superclass call must come first, before any field is assigned. Every view field is
        // final, so each one is set exactly once, here.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressEditLayout = addressEditLayout;
        this.addressCancelButton = addressCancelButton;
        this.addressSaveButton = addressSaveButton;
        this.addressEditButton = addressEditButton;
        this.phoneNumberText = phoneNumberText;
        this.nameEditLayout = nameEditLayout;
        this.nameInput = nameInput;
        this.nameSaveButton = nameSaveButton;
        this.membershipText = membershipText;
        this.renewButton = renewButton;
        this.sexInput = sexInput;
        this.birthdayText = birthdayText;
        this.addressInput = addressInput;
        this.birthdayLabel = birthdayLabel;
        this.nameEditButton = nameEditButton;
        this.nameCancelButton = nameCancelButton;
    }
}
