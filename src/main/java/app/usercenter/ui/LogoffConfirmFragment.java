package app.usercenter.ui;

import android.os.Bundle;

import com.syvelio.treector.R;
import com.syvelio.treector.business.usercenter.vm.LogoffVm;

import app.databinding.FragmentLogOff2Binding;
import app.view.dialog.LogoffConfirmDialog;
import common.base.BaseFragment;

public class LogoffConfirmFragment extends  BaseFragment<FragmentLogOff2Binding, LogoffVm>{
      public static LogoffConfirmFragment newInstance() {
            Bundle args = new Bundle();
            LogoffConfirmFragment fragment = new LogoffConfirmFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_log_off2;
        }

        @Override
        public int getVariableId() {
            return 11;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
            // This runs on every view init, before the submit handler below is attached.
            getViewModel().getCodeSent().set(false);
            // The event value is ignored. Each event creates and shows a new dialog; the observer
            // lives as long as this view, so a recreated view replaces it instead of adding one.
            getViewModel().getSubmitEvent().observe(getViewLifecycleOwner(), o -> {showLogoffDialog(o);});
        }

       private void showLogoffDialog(Object o) {
              LogoffConfirmDialog dialog = new LogoffConfirmDialog(getActivity());
              dialog.show();
       }
}
