/*
 * DialogPriBindingImpl passes the three views from slots 1 to 3 in the same order as the
 * parameters, and callers read the public final fields directly; the card root is kept by the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding a message text plus negative and positive buttons. It declares no view model field.
 */
public abstract class DialogPriBinding extends ViewDataBinding {
  public final TextView messageText;

  public final Button negativeButton;

  public final Button positiveButton;

  public DialogPriBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, Button negativeButton, Button positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }
}
