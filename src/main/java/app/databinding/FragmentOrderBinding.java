/*
 * Fixes the RecyclerView reference at construction. orderVm is a plain public field that starts
 * null and is written later by the subclass's setVm.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvelio.treector.business.usercenter.vm.OrderVm;

/**
 * Base holding the order list's RecyclerView, passed in by the subclass, and the OrderVm.
 */
public abstract class FragmentOrderBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listView;

    public OrderVm orderVm;

    public FragmentOrderBinding(Object bindingComponent, View root, int wrap, RecyclerView recyclerView) {
        // The int goes to ViewDataBinding as the count of observed local fields.
        super(bindingComponent, root, wrap);
        this.listView = recyclerView;
    }

}
