/*
 * DialogPayBindingImpl passes these views from its mapped slots in reverse slot order, 4 down to
 * 1, and callers read the public final fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holding the four views of the list panel. It has no variables, and DialogPayBindingImpl passes
 * 0 local field slots.
 */
public abstract class DialogPayBinding extends ViewDataBinding {
  public final ImageView cancelButton;

  public final Button payButton;

  public final TextView introductionText;

  /**
   * This is slot 1 in DialogPayBindingImpl, though it is the last constructor argument.
   */
  public final RecyclerView productList;

  public DialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelButton, Button payButton, TextView introductionText, RecyclerView productList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.payButton = payButton;
    this.introductionText = introductionText;
    this.productList = productList;
  }
}
