/*
 * Adds a public LogoffVm slot for the checkbox-and-clicks binding and forwards the component, root
 * and observed field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.usercenter.vm.LogoffVm;

/**
 * Holds the LogoffVm that subclasses read while binding and on clicks.
 */
public abstract class FragmentLogOff1Binding extends ViewDataBinding {

    public LogoffVm logoffVm;

    public FragmentLogOff1Binding(Object bindingComponent, View root, int wrap) {
        super(bindingComponent, root, wrap);
    }

}
