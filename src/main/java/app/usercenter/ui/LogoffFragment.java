/*
 * First log-off screen; it only supplies its layout and binding variable, leaves initView empty,
 * and is created through newInstance.
 */
package app.usercenter.ui;

import android.os.Bundle;

import com.syvelio.treector.R;
import com.syvelio.treector.business.usercenter.vm.LogoffVm;

import app.databinding.FragmentLogOff1Binding;
import common.base.BaseFragment;

public class LogoffFragment extends BaseFragment<FragmentLogOff1Binding, LogoffVm>{
    /**
     * The empty bundle is still set, so getArguments returns a bundle rather than null.
     */
    public static LogoffFragment newInstance() {
            Bundle args = new Bundle();
            LogoffFragment fragment = new LogoffFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_log_off1;
        }

        @Override
        public int getVariableId() {
            return 10;
        }

        @Override
        public void initView(Bundle savedInstanceState) {

        }

}
