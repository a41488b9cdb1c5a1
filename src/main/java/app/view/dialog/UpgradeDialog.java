/*
 * Upgrade prompt driven by an AppUpgradeBean. The title joins the upgrade title string with V and
 * the build version, and the body shows the update description. The force flag decides whether the
 * user can put the upgrade off; the later path records the current time in the app config.
 */
package app.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.syvelio.treector.R;
import com.syvelio.treector.business.home.data.AppUpgradeBean;

import app.databinding.DialogAppUpgradeLayoutBinding;
import app.dialog.BaseDialog;
import app.util.cache.AppConfigCache;

/**
 * Offers a new version (dialog_app_upgrade_layout). "Upgrade" opens the download address in the
 * browser. A forced update has no "later" button and cannot be closed; otherwise "later" stores
 * the time in KEY_APP_UPGRADE_CANCEL_TIME, which AppUpgradeBean reads to wait before asking again.
 */
public class UpgradeDialog extends BaseDialog<DialogAppUpgradeLayoutBinding> {

    public final AppUpgradeBean upgradeBean;

    public UpgradeDialog(Activity activity, AppUpgradeBean upgradeBean) {
        super(activity);
        this.upgradeBean = upgradeBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_upgrade_layout;
    }

    @Override
    public void initView() {
        // The version is appended after a space and V, with no further formatting.
        getBinding().titleText.setText(getContext().getString(R.string.upgrade_title) + " V" + upgradeBean.buildVersion);
        getBinding().messageText.setText(upgradeBean.getBuildUpdateDescription());
        getBinding().upgradeButton.setOnClickListener(this::onUpgradeClick);
        if (upgradeBean.needForceUpdate) {
            getBinding().laterButton.setVisibility(View.GONE);
            // With no later button and no cancel, the upgrade button is the only thing left to
            // tap.
            setCancelable(false);
        } else {
            getBinding().laterButton.setOnClickListener(this::onLaterClick);
        }
    }

    private void onLaterClick(View view) {
        // Milliseconds since the epoch, the unit System.currentTimeMillis gives.
        AppConfigCache.getInstance().putLong("KEY_APP_UPGRADE_CANCEL_TIME", System.currentTimeMillis());
        dismiss();
    }

    /**
     * A forced update keeps the dialog open after the browser is started.
     */
    private void onUpgradeClick(View view) {
        String url = upgradeBean.downloadURL;
        // An empty or null address opens nothing, but a dialog that is not forced still closes.
        if (!TextUtils.isEmpty(url)) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        if (!upgradeBean.needForceUpdate) {
            // Only a dismissible dialog closes here, so a forced one is still on top of the app
            // when the user comes back from the browser.
            dismiss();
        }
    }
}
