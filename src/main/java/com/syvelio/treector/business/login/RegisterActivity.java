/*
 * Registration screen whose birthday field is filled from a date picker dialog. The view model's
 * birthday picker event opens the picker, and a chosen date is written back to the view model's
 * birthday as a yyyy-MM-dd string. The picker is built on first use and reused for every later
 * opening.
 */
package com.syvelio.treector.business.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvelio.treector.R;
import com.syvelio.treector.business.login.vm.RegisterVm;
import com.syvelio.treector.views.KMRDFullScreenActivity;

import app.databinding.ActivityRegisteBinding;
import app.util.DateUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class RegisterActivity extends KMRDFullScreenActivity<ActivityRegisteBinding, RegisterVm> {

    /**
     * Null until showDatePicker first runs; it then keeps the built picker for the life of the
     * activity.
     */
    public TimePickerView datePicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_registe;
    }

    @Override
    public int getVariableId() {
        return 17;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every birthday picker event opens the date picker, whatever its value.
        getViewModel().getBirthdayPickerEvent().observe(this, this::onBirthdayPickerEvent);
    }

    private void onBirthdayPickerEvent(Object event) {
        showDatePicker();
    }

    public void showDatePicker() {
        if (datePicker == null) {
            //时间选择器
            Calendar startDate = Calendar.getInstance();
            // Calendar months count from 0, so this is 1 January 2000, the earliest selectable
            // date.
            startDate.set(2000, 0, 1);
            Calendar endDate = Calendar.getInstance();
            // Adds one to the zero-based month: on 15 March MONTH is 2, so the end becomes 15
            // April. The default lenient Calendar rolls month 12 into January of the next year.
            // This end date is computed once, when the picker is first built.
            endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH) + 1, endDate.get(Calendar.DAY_OF_MONTH));
            datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // A date such as 5 July 2010 is stored as 2010-07-05.
                    String formatDate = DateUtils.formatDate(date, "yyyy-MM-dd");
                    getViewModel().getBirthday().set(formatDate);
                }
            })
                    .setRangDate(startDate, endDate)
                    //年月日时分秒 的显示与否
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(true)
                    .setContentTextSize(20)
                    .setTitleText("请选择日期")
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .build();
        }
        datePicker.show();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, RegisterActivity.class);
        context.startActivity(starter);
    }
}
