package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Layout with no variables and no observed fields. Bit 1 marks only the initial pass, and w just
 * clears it.
 */
public class ButtonPanelBinding
extends ButtonPanelBindingBase {
    public static final ViewDataBinding.j_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    // views without expressions, mapped to their binding index
    static {
        // Slots 1 to 5 feed the base constructor; slot 0 is the root.
        sViewsWithIds.put(2131362203, 1);
        sViewsWithIds.put(2131362446, 2);
        sViewsWithIds.put(2131362447, 3);
        sViewsWithIds.put(2131362130, 4);
        sViewsWithIds.put(2131362445, 5);
    }

    public ButtonPanelBinding(c.k.e_2 bindingComponent, View view) {
        // Size 6 covers the root plus the five id-mapped views.
        this(bindingComponent, view, ViewDataBinding.G(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public ButtonPanelBinding(c.k.e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button)bindings[4],
                (TextView)bindings[1], (Button)bindings[5], (FrameLayout)bindings[2],
                (TextView)bindings[3]);
        this.rootLayout = (RelativeLayout)bindings[0];

        this.rootLayout.setTag(null);
        P(view);
        markDirty();
    }

    @Override
    public boolean D() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean R(int variableId, Object value) {

        return true;
    }

    @Override
    public boolean I(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void w() {
        synchronized (this) {
            // There is nothing to bind. Clearing the flags makes D report no pending work.
            this.mDirtyFlags = 0L;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // Replaces the initial -1, so D stays true until the first w.
            this.mDirtyFlags = 1L;
        }
        M();
    }

}
