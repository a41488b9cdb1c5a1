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
    public final LinearLayout headerLayout;
    public final TextView nameLabel;
    public final TextView phoneLabel;
    public final TextView emailLabel;
    public final TextView titleLabel;
    public final LinearLayout formLayout;
    public final EditText nameInput;
    public final TextView saveButton;
    public final TextView cancelButton;
    public final TextView hintLabel;
    public final EditText phoneInput;
    public final TextView codeButton;
    public final TextView sendButton;
    public final TextView tipLabel;
    public final TextView footerLabel;
    public final LinearLayout buttonLayout;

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
                               LinearLayout headerLayout,
                               TextView nameLabel,
                               TextView phoneLabel,
                               TextView emailLabel,
                               TextView titleLabel,
                               LinearLayout formLayout,
                               EditText nameInput,
                               TextView saveButton,
                               TextView cancelButton,
                               TextView hintLabel,
                               EditText phoneInput,
                               TextView codeButton,
                               TextView sendButton,
                               TextView tipLabel,
                               TextView footerLabel,
                               LinearLayout buttonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.nameLabel = nameLabel;
        this.phoneLabel = phoneLabel;
        this.emailLabel = emailLabel;
        this.titleLabel = titleLabel;
        this.formLayout = formLayout;
        this.nameInput = nameInput;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.hintLabel = hintLabel;
        this.phoneInput = phoneInput;
        this.codeButton = codeButton;
        this.sendButton = sendButton;
        this.tipLabel = tipLabel;
        this.footerLabel = footerLabel;
        this.buttonLayout = buttonLayout;
    }
}
