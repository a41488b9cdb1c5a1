/*
 * Loading dialog built on BaseDialog. It inflates the layout behind LayoutIds.dialogLoading1 and,
 * once created, blocks closing by an outside tap. Back still cancels it, because a Dialog is
 * cancelable by default and this code leaves that setting alone.
 */
package app.dialog;

import android.app.Activity;

import app.LayoutIds;
import app.binding.FrameLayoutBinding;

/**
 * The loading dialog that BaseActivity shows while its view model's loadingState is true. It shows
 * lib_common's dialog_loading1 layout as it is; BaseActivity alone decides when it closes.
 */
public class LoadingDialog extends BaseDialog<FrameLayoutBinding> {

    public LoadingDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialogLoading1;
    }

    @Override
    public void initView() {
        // A tap beside the box does not close it while a request is running.
        setCanceledOnTouchOutside(false);
    }
}
