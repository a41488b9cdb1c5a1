/*
 * Holds one image view and three text views that a subclass takes from its inflated layout, and
 * passes the binding component, root and observed field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding an icon and three text views. It declares no view model field.
 */
public abstract class DialogShareBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView statusText;

  /**
   * Each view is stored exactly as given, so the subclass alone decides which mapped slot feeds
   * which field.
   */
  public DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView labelText, TextView valueText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.valueText = valueText;
    this.statusText = statusText;
  }
}
