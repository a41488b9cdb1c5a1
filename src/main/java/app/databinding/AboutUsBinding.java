/*
 * Abstract binding that holds the about screen's two text views and its view model reference. The
 * concrete subclass passes the views in through this constructor and sets the model field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.usercenter.vm.AboutUsVm;

public abstract class AboutUsBinding extends ViewDataBinding {

    public final TextView descriptionView;
    public final TextView versionView;
    /**
     * Null until a view model is set; the subclass reads it when rebinding and when handling
     * clicks.
     */
    public AboutUsVm aboutUsVm;

    public AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView descriptionView
            , TextView versionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.versionView = versionView;
    }
}
