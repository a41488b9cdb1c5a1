/*
 * Screen for switching the API host: it shows the current base URL and, through an options picker,
 * offers two fixed hosts; the chosen one is shown and passed to UserCache.switchEnvironment.
 * onCreateView inflates the layout and must run setupViews before setupPicker, because views are
 * looked up from rootView and the picker callback writes into serverText.
 */
package app.usercenter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syvelio.treector.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.util.cache.UserCache;
import app.api.ApiRepositoryKt;

import java.util.ArrayList;
import java.util.List;

public class ServerSwitchFragment extends Fragment {
      public static ServerSwitchFragment newInstance() {
            Bundle args = new Bundle();
            ServerSwitchFragment fragment = new ServerSwitchFragment();
            fragment.setArguments(args);
            return fragment;
        }

     public OptionsPickerView<String> serverPicker;
        public TextView serverText;
        public LinearLayout serverSwitchContainer;
        /**
         * Set in onCreateView before either setup method runs; both read it.
         */
        public View rootView = null;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(
                    R.layout.fragment_server_switch, container, false);
            setupViews();
            setupPicker();
            return rootView;
        }

        public final void setupPicker() {
            List<String> items = new ArrayList<>();
            items.add("https://api.service.example");//线上环境
            items.add("http://beta.api.service.example");//uat环境
            serverPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // 返回的分别是三个级别的选中位置
                    String host = items.get(options1);
                    serverText.setText(host);
                    UserCache.getInstance().switchEnvironment(getActivity(), host);
                }
            }).build();
            serverPicker.setPicker(items);
        }

        public void setupViews() {
            serverSwitchContainer = rootView.findViewById(R.id.fragment_service_lay_door);
            // 环境切换入口始终隐藏
            serverSwitchContainer.setVisibility(View.GONE);
            serverText = rootView.findViewById(R.id.fragment_service_door);
            // The label starts as the current base URL and changes only when a host is picked.
            serverText.setText(ApiRepositoryKt.getBaseUrl());
            serverSwitchContainer.setOnClickListener(this::onServerClick);
        }

        private void onServerClick(View v) {
            serverPicker.show();
        }
}
