package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding a message text plus confirm and cancel buttons. It declares no view model field.
 */
public abstract class DialogPriBinding extends ViewDataBinding {
  public final TextView messageText;

  public final Button confirmButton;

  public final Button cancelButton;

  public DialogPriBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, Button confirmButton, Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }
}
