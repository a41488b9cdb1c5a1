/*
 * Displays a bitmap given to the constructor in the dialog's image view once the view is set up;
 * nothing else is wired.
 */
package app.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import com.syvelio.treector.R;

import app.databinding.DialogShareBinding;
import app.dialog.BaseDialog;

/**
 * Shows the picture of a learning report (dialog_share). Back or a tap outside closes it.
 */
public class ShareDialog extends BaseDialog<DialogShareBinding> {

    public final Bitmap bitmap;

    public ShareDialog(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void initView() {
        // iconImage is the view ivRight.
        getBinding().iconImage.setImageBitmap(bitmap);
    }
}
