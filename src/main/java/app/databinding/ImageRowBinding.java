package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class ImageRowBinding extends ImageOnlyBaseBinding {
  public static final ViewDataBinding.j_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps a view id to its slot in the bindings array. Slots must stay below the count of 2 given
    // to G.
    sViewsWithIds.put(2131362456, 1);
  }

  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;

  public final LinearLayout rootLayout;

  public ImageRowBinding(c.k.e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.G(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ImageRowBinding(c.k.e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    P(root);
    Y();
  }

  @Override
  public boolean D() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean R(int variableId, Object variable)  {
      return true;
  }

  public void Y() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    M();
  }

  @Override
  public boolean I(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void w() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
