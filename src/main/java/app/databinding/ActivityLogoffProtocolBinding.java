/*
 * Abstract ViewDataBinding base that forwards its three constructor arguments unchanged and holds
 * one public LogoffVm field, which subclasses assign and read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.usercenter.vm.LogoffVm;

/**
 * Same shape as FragmentLogOff1Binding: one public LogoffVm read by subclasses.
 */
public abstract class ActivityLogoffProtocolBinding extends ViewDataBinding {

    public LogoffVm logoffVm;

    public ActivityLogoffProtocolBinding(Object bindingComponent, View root, int wrap) {
        super(bindingComponent, root, wrap);
    }

}
