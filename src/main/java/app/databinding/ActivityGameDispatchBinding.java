/*
 * Holds the four views that both game dispatch bindings fill, plus the GameDispatchVm field that
 * their setVm writes and that their executeBindings and click handler read.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.game.vm.GameDispatchVm;

public abstract class ActivityGameDispatchBinding extends ViewDataBinding {
    public final ImageView centerIcon;
    /**
     * Null until setVm runs; while it is null, both subclasses hide the panel on the next pass and
     * ignore clicks.
     */
    public GameDispatchVm gameDispatchVm;
    public final ImageView leftIcon;
    public final FrameLayout rootLayout;
    public final ImageView rightIcon;

    /**
     * Views must be passed in the order root, left, center, right. They are stored as given and
     * never replaced.
     */
    public ActivityGameDispatchBinding(Object obj, View view, int localFieldCount, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        // localFieldCount is the number of observable slots; both subclasses pass 2.
        super(obj, view, localFieldCount);
        this.rootLayout = frameLayout;
        this.leftIcon = imageView;
        this.centerIcon = imageView2;
        this.rightIcon = imageView3;
    }

}
