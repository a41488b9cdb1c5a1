/*
 * User info screen that opens pickers when its view model asks and writes the choices back into
 * it. A picker-request value of 1 opens the gender picker and any other value the date picker;
 * each picker is built on first use and reused. Chosen dates go to the birthday field as
 * yyyy-MM-dd strings and genders to the sex selection as 1 or 2. Each new product list from the
 * view model opens a payment dialog.
 */
package app.usercenter.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.syvelio.treector.R;
import com.syvelio.treector.business.pay.data.OrderPayProductBean;
import com.syvelio.treector.business.usercenter.vm.ParentCenterVm;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import app.databinding.FragmentUserinfoBinding;
import app.pay.ui.PayDialog;
import common.base.BaseFragment;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ParentCenterFragment extends BaseFragment<FragmentUserinfoBinding, ParentCenterVm>{

        public static ParentCenterFragment newInstance() {
            Bundle args = new Bundle();
            ParentCenterFragment fragment = new ParentCenterFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_userinfo;
        }

        @Override
        public int getVariableId() {
            return 19;
        }

        /**
         * Built by the first showDatePicker call and kept, so the date range computed on that call
         * stays in force for every later show.
         */
        public TimePickerView datePicker;
        public OptionsPickerView<String> genderPicker;

        public static void openGenderPicker(ParentCenterFragment fragment) {
            fragment.showGenderPicker();
        }

        private void showProductPicker(List<OrderPayProductBean> products) {
            // requireActivity throws if the fragment is not attached, instead of handing the
            // dialog a null context.
            PayDialog payDialog = new PayDialog(requireActivity(), products);
            payDialog.show();
        }

        public void showDatePicker(String date) {
            // 创建一个日历实例 用于表示当前日期
            Calendar currentCalendar = Calendar.getInstance();
            // 起始日期：2000年2月1日（月份从0开始）
            Calendar calendarDateStart = Calendar.getInstance();
            calendarDateStart.set(2000, 1, 1);
            // 结束日期：当前日期往后一个月
            Calendar calendarDateEnd = Calendar.getInstance();
            // Relies on Calendar's lenient normalisation: in the twelfth month the value 12 rolls
            // into January of the next year, and a day such as the 31st in a shorter target month
            // rolls forward into the month after.
            calendarDateEnd.set(calendarDateEnd.get(Calendar.YEAR), calendarDateEnd.get(Calendar.MONTH) + 1, calendarDateEnd.get(Calendar.DAY_OF_MONTH));

            if (datePicker == null) {
                datePicker = new TimePickerBuilder(getContext(), (selectedDate, v) -> onDateSelected(selectedDate, v)).setRangDate(calendarDateStart
                        , calendarDateEnd ).setType(new  boolean[]{ true, true, true, false, false, false })// 只显示年月日
                        .isDialog(true).setContentTextSize(20).setDate(currentCalendar).setTitleText("请选择日期").setLabel("年", "月", "日", "时", "分", "秒").build();
            }

            datePicker.show();
        }

      private void onDateSelected(Date date, View v) {
            String value = DateUtils.formatDate(date, "yyyy-MM-dd");
            getViewModel().getBirthday().set(value);
        }

        public final void showGenderPicker() {
            if (genderPicker == null) {
                List<String> list = new ArrayList<>();
                list.add("男");
                list.add("女");
                genderPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Positions are zero-based, so the first entry stores 1 and the second
                        // stores 2.
                        getViewModel().getSexSelection().set(options1 + 1);
                    }
                }).build();
                genderPicker.setPicker(list);
            }

            genderPicker.show();
        }

         @Override
        public void initView(Bundle savedInstanceState) {
            getViewModel().getPickerRequest().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer type) {
                    // Only 1 selects gender; every other type falls through to the date picker.
                    if (type == 1) {
                        openGenderPicker(ParentCenterFragment.this);
                    } else {
                        showDatePicker("");
                    }
                }
            });
                // Observed with the fragment as owner, so each new product list opens a fresh
                // PayDialog.
                this.getViewModel().getPayProducts().observe(this, items -> showProductPicker(items));
        }

}
