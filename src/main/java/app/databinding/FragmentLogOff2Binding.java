/*
 * Shares a CardView reference and a LogoffVm slot with its subclass. The card is fixed at
 * construction, while the vm field is assigned afterwards and may stay null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.usercenter.vm.LogoffVm;

/**
 * Base for bindings that keep a card view and a LogoffVm; the subclass passes the card in.
 */
public abstract class FragmentLogOff2Binding extends ViewDataBinding {

    @NonNull
    public final CardView cardRoot;

    /**
     * Nothing in this class assigns it, so it starts null.
     */
    public LogoffVm logoffVm;

    public FragmentLogOff2Binding(Object bindingComponent, View root, int wrap, CardView cardView) {
        // The int goes to ViewDataBinding as the count of observed local fields.
        super(bindingComponent, root, wrap);
        this.cardRoot = cardView;
    }

}
