/*
 * Concrete binding for a CardView root. mapBindings fills a four-slot array from the three-entry
 * id table, and the second constructor passes slots 1 to 3 straight to the base and keeps slot 0
 * as cardView. The only state is dirtyFlags, guarded by synchronizing on this. It starts all-ones,
 * becomes 0x1 when the constructor's invalidateAll requests a rebind, and drops to 0 in
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.syvelio.treector.R;

/**
 * Card with a message and two buttons. It has no variables or observed fields, so executeBindings
 * only clears the dirty bits.
 */
public class DialogPriBindingImpl extends DialogPriBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 3 are message, confirm and cancel, in the order passed to the base constructor.
    // Slot 0 is the card root.
    sViewsWithIds.put(R.id.pri_message_tv, 1);
    sViewsWithIds.put(R.id.pri_negative_btn, 2);
    sViewsWithIds.put(R.id.pri_positive_btn, 3);
  }

  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;

  public final androidx.cardview.widget.CardView cardView;

  public DialogPriBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // A count of 4 covers the root plus the three mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DialogPriBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.Button) bindings[2]
      , (android.widget.Button) bindings[3]
      );
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    // The root's tag is cleared before setRootTag attaches this binding to the root view.
    this.cardView.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, Object variable)  {
      // Every id is accepted without being stored, since the layout has no variables.
      return true;
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed with 0 local fields, so there is never a change to report.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
