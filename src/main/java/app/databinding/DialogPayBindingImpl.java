/*
 * Concrete binding for a FrameLayout root with four id-mapped views. mapBindings walks the
 * inflated tree into a five-slot array. The second constructor casts slots 4 down to 1 into the
 * base fields in that order and keeps slot 0 as frameLayout. dirtyFlags, guarded by synchronizing
 * on this, is the only state: all-ones at start, 0x1 after the constructor's invalidateAll, and
 * zero after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Layout with no variables or observed fields. setVariable accepts every id without storing
 * anything, and executeBindings just clears the dirty bits.
 */
public class DialogPayBindingImpl extends DialogPayBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Four views found by id fill slots 1 to 4, and slot 0 is the root frame. The count of 5 given
    // to mapBindings must cover the highest slot.
    sViewsWithIds.put(2131362234, 1);
    sViewsWithIds.put(2131361947, 2);
    sViewsWithIds.put(2131361946, 3);
    sViewsWithIds.put(2131361918, 4);
  }

  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;

  public final FrameLayout frameLayout;

  public DialogPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public DialogPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts run in reverse slot order: slot 4 becomes cancelButton, 3 payButton, 2
    // introductionText and 1 productList. A view whose type does not match its cast throws
    // ClassCastException here.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[4]
      , (android.widget.Button) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then ties the root view to this binding.
    this.frameLayout.setTag(null);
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
    // With 0 local fields nothing is observed, so this never reports a change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
