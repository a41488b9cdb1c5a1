/*
 * Consent dialog that can only be closed through its two buttons. Agreeing saves consent to the
 * app config, then hands the click to the caller's listener; refusing closes the host activity.
 * The stored 1 is what tells consent apart from the 0 that AppConfigCache returns for an unset
 * key.
 */
package app.view.dialog;

import android.app.Activity;
import android.view.View;

import com.syvelio.treector.R;

import app.databinding.DialogPriBinding;
import app.dialog.BaseDialog;
import app.util.cache.AppConfigCache;

/**
 * Asks the user to agree to the privacy policy before the app starts. The text comes from the
 * dialog_pri layout. Agreeing is stored as CONFIRM_PRIVATE = 1; refusing closes the activity and
 * stores nothing, so the dialog comes back on the next start.
 */
public class PrivacyDialog extends BaseDialog<DialogPriBinding> {

    public final Activity activity;

    public final View.OnClickListener agreeListener;

    public PrivacyDialog(Activity activity, View.OnClickListener agreeListener) {
        super(activity);
        this.activity = activity;
        this.agreeListener = agreeListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pri;
    }

    @Override
    public void initView() {
        // Only one of the two buttons may close the dialog: back and outside taps are ignored.
        setCancelable(false);
        getBinding().positiveButton.setOnClickListener(this::onAgreeClick);
        getBinding().negativeButton.setOnClickListener(this::onRefuseClick);
    }

    private void onAgreeClick(View view) {
        // Stored before the callback, so the start that follows already counts as agreed.
        AppConfigCache.getInstance().putInt("CONFIRM_PRIVATE", 1);
        dismiss();
        // Runs after dismiss, so the caller continues with the dialog already gone.
        agreeListener.onClick(view);
    }

    private void onRefuseClick(View view) {
        dismiss();
        // Nothing is written on refusal, so the key keeps reading 0.
        activity.finish();
    }
}
