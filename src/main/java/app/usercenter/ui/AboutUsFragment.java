/*
 * About-us screen whose only behaviour is opening web pages: each message delivered to onMessage
 * is treated as a URL and launched with H5WebActivity.
 */
package app.usercenter.ui;

import android.os.Bundle;

import com.syvelio.treector.R;
import com.syvelio.treector.business.usercenter.vm.AboutUsVm;
import com.syvelio.treector.business.web.H5WebActivity;

import app.databinding.AboutUsBinding;
import common.base.BaseFragment;

public class AboutUsFragment extends BaseFragment<AboutUsBinding, AboutUsVm>{
   @Override
    public int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public int getVariableId() {
        return 1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onMessage(Object data) {
       super.onMessage(data);
       // A message that is not a String throws ClassCastException here, after the base class has
       // already handled it.
       String url = (String) data;
       H5WebActivity.launch(getActivity(), url);
    }

    public static AboutUsFragment newInstance() {
        Bundle args = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
