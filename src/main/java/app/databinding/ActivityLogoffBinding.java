/*
 * Holds what the log-off binding exposes: the container FrameLayout, fixed at construction, and a
 * LogoffVm reference assigned by setVm in ActivityLogoffBindingImpl. ViewDataBinding receives the
 * component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.usercenter.vm.LogoffVm;

/**
 * Base for the log-off binding. It holds the container view and the view model; binding logic
 * lives in a subclass.
 */
public abstract class ActivityLogoffBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;
    public LogoffVm logoffVm;

    public ActivityLogoffBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
    }
}
