/*
 * Order list screen that asks its view model for the orders both when the view is first set up and
 * each time the fragment becomes visible again.
 */
package app.usercenter.ui;

import android.os.Bundle;

import com.syvelio.treector.R;
import com.syvelio.treector.business.usercenter.vm.OrderVm;

import app.databinding.FragmentOrderBinding;
import common.base.BaseFragment;

public class OrderFragment extends BaseFragment<FragmentOrderBinding, OrderVm>{
     public static OrderFragment newInstance() {
            Bundle args = new Bundle();
            OrderFragment fragment = new OrderFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_order;
        }

        @Override
        public int getVariableId() {
            return 15;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
             getViewModel().requestOrderList();

        }

       @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            // Show and hide transactions do not recreate the view, so initView does not run again;
            // this reload keeps the list current when the fragment is shown.
            if (!hidden) {
                getViewModel().requestOrderList();
            }
        }
}
