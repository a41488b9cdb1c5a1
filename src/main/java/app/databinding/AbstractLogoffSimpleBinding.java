package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.usercenter.vm.LogoffVm;

/**
 * Same shape as AbstractLogoffBinding: one public LogoffVm read by subclasses.
 */
public abstract class AbstractLogoffSimpleBinding extends ViewDataBinding {

    public LogoffVm logoffVm;

    public AbstractLogoffSimpleBinding(Object bindingComponent, View root, int wrap) {
        super(bindingComponent, root, wrap);
    }

}
