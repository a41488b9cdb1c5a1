/*
 * A reusable two-button alert on BaseDialog. Its message is fixed at construction, and a confirm
 * listener may be set at any time before the tap.
 */
package app.view.dialog;

import android.content.Context;
import android.view.View;

import com.syvelio.treector.R;

import app.databinding.DialogBaseAlertBinding;
import app.dialog.BaseDialog;

/**
 * A message with a cancel and a confirm button (dialog_base_alert). Both buttons close the
 * dialog; the confirm button then runs the listener given to setConfirmListener, if any.
 */
public class MessageDialog extends BaseDialog<DialogBaseAlertBinding> {

    public final String message;

    /**
     * Read at tap time, so a listener set after the dialog is shown still runs; with null the
     * button only closes the dialog.
     */
    public View.OnClickListener confirmListener;

    public MessageDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    /**
     * With false, back and outside taps no longer close the dialog. Returns this dialog for
     * chaining.
     */
    public MessageDialog withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_base_alert;
    }

    @Override
    public void initView() {
        // The two cards hold the button texts.
        getBinding().messageText.setText(message);
        // Cancel only dismisses; no listener is told.
        getBinding().negativeCard.setOnClickListener(this::onCancelClick);
        getBinding().positiveCard.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // The dialog is already dismissed when the listener runs, so the listener may open another
        // dialog or close the activity.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }
}
