/*
 * Holds the login screen's views and the LoginVm field. ActivityLoginBindingImpl fills the views
 * from its bindings array and keeps vm in step through setVm.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvavio.lib_common.view.CountDownButton;
import com.syvelio.treector.business.login.vm.LoginVm;

/**
 * Base for the login layout: holds the phone and code inputs, the send-code button, the form
 * layout and two text views, plus a LoginVm field.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final CountDownButton sendCodeButton;

  public final EditText phoneInput;

  public final EditText codeInput;

  public final LinearLayout formLayout;

  public final TextView errorText;

  public final TextView hintText;

  /**
   * setVm in the subclass writes this field and marks the view model dirty. The text watchers read
   * it at edit time and drop the edit while it is null.
   */
  public LoginVm vm;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownButton sendCodeButton, EditText phoneInput, EditText codeInput,
      LinearLayout formLayout, TextView errorText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeButton = sendCodeButton;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.formLayout = formLayout;
    this.errorText = errorText;
    this.hintText = hintText;
  }
}
