/*
 * Holds the home screen's view references and its HomeVm as the base type that
 * ActivityHomeBindingImpl fills and binds. Each view is passed once to the constructor and kept in
 * a final field. The view-model stays null until the subclass setVm stores it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.home.vm.HomeVm;
import com.syvelio.treector.views.BetterGesturesRecyclerView;

/**
 * View holder for the home layout. homeVm is assigned by the subclass's setVm and read while
 * binding.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
        /**
         * Public and mutable. executeBindings and the click handler read it on every call, so it
         * should change through setVm, which also marks the bindings dirty.
         */
        public HomeVm homeVm;

    @NonNull
    public final BetterGesturesRecyclerView recyclerView;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final LinearLayout bannerLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final LinearLayout tabLayout;

    /**
     * Views are passed by position; the subclass call must follow this parameter order.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BetterGesturesRecyclerView recyclerView
        , ImageView menuImage
        , LinearLayout bannerLayout
        , TextView nameText
        , TextView levelText
        , LinearLayout tabLayout
    ) {
        // The observed-field count goes to ViewDataBinding, which sizes its registration slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.menuImage = menuImage;
        this.bannerLayout = bannerLayout;
        this.nameText = nameText;
        this.levelText = levelText;
        this.tabLayout = tabLayout;
    }
}
