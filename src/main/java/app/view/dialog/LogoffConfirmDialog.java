/*
 * Confirm dialog whose button fetches the activity-scoped LogoffVm from ViewModelProvider, so it
 * acts on the same instance every other caller in that activity gets.
 */
package app.view.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.syvelio.treector.business.usercenter.vm.LogoffVm;

/**
 * Last question before the account is cancelled. Confirming runs logoff on the activity's
 * LogoffVm, the one whose verifyCode the confirm page has filled in.
 */
public class LogoffConfirmDialog extends MessageDialog {

    public LogoffConfirmDialog(FragmentActivity activity) {
        super(activity, "确定要注销账号？");
        setConfirmListener(view -> new ViewModelProvider(activity).get(LogoffVm.class).logoff());
    }
}
