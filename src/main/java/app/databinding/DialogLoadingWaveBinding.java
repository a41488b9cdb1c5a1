/*
 * DialogLoadingWaveBindingImpl supplies the view from slot 1 of its mapped array, and callers read
 * the public final field directly; the LinearLayout root is kept by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a binding holding one ImageView, assigned once in the constructor.
 */
public abstract class DialogLoadingWaveBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    public DialogLoadingWaveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
