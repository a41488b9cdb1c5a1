/*
 * Shared base for dialogs. The constructor only records the context. onCreate, which Dialog runs
 * on the first show, builds the window in a fixed order: no title, inflate and set the content,
 * clear the window background, then initView.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's dialogs: inflates getLayoutId() through data binding and hands over to
 * initView. Both happen in onCreate, that is on the first show, so a subclass may set its own
 * fields after calling the constructor.
 */
public abstract class BaseDialog<VDB extends ViewDataBinding> extends Dialog {

    /**
     * The context given to the constructor. Dialog.getContext() may wrap it in a theme, so
     * getActivity reads this one.
     */
    public final Context hostContext;

    /**
     * Null until onCreate runs, so getBinding returns null before the first show.
     */
    public VDB binding;

    public BaseDialog(Context context) {
        super(context);
        this.hostContext = context;
    }

    /**
     * The layout to inflate; it must have a data binding.
     */
    public abstract int getLayoutId();

    /**
     * Called once the binding exists.
     */
    public abstract void initView();

    public VDB getBinding() {
        return binding;
    }

    /**
     * The activity the dialog was created with. Callers pass an activity, or a context that is
     * one.
     */
    public FragmentActivity getActivity() {
        return (FragmentActivity) hostContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout draws its own card, so the window has no title and no frame of its own.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // No parent is passed, so the layout parameters of the root view from the XML are not
        // kept.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        // Comes after requestWindowFeature, because the platform throws if a window feature is
        // requested once content is set.
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Runs last, so subclasses find the binding and the content already in place.
        initView();
    }
}
