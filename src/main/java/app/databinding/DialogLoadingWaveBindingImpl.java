/*
 * Concrete binding for a LinearLayout root containing one id-mapped ImageView. mapBindings fills a
 * two-slot array, and the second constructor casts slot 1 into the base imageView and keeps slot 0
 * as rootLayout. With no variables, dirtyFlags is the only state: it starts all-ones,
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings clears it under the same lock
 * that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import com.syvelio.treector.R;

public class DialogLoadingWaveBindingImpl extends DialogLoadingWaveBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps a view id to its slot in the bindings array. Slots must stay below the count of 2 given
    // to mapBindings.
    sViewsWithIds.put(R.id.wave_loading, 1);
  }

  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;

  public final LinearLayout rootLayout;

  public DialogLoadingWaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public DialogLoadingWaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag ties the root view to this binding.
    this.rootLayout.setTag(null);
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
      // There are no variables; every id is reported as accepted without anything being stored.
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
    // The local field count is 0, so nothing is observed and no change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
