/*
 * Home screen that lists the user's classes and their lessons in a vertical RecyclerView and
 * reacts to LiveData from HomeVm. initView starts the upgrade observer and builds the list. It
 * then observes pay products, the class list and the parent-center event, and each one opens a
 * dialog, refreshes the list or starts PinCodeActivity. The classList instance is handed to
 * LessonAdapter and refilled in place, so the adapter keeps showing the same list object. Tapping
 * a lesson opens its lesson list, and any new intent sends the user to login and closes this
 * screen.
 */
package com.syvelio.treector.business.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvelio.treector.R;
import com.syvelio.treector.business.home.data.AppUpgradeBean;
import com.syvelio.treector.business.home.data.ClassListResponseBean;
import com.syvelio.treector.business.home.data.HomeItemModel;
import com.syvelio.treector.business.home.vm.HomeVm;
import com.syvelio.treector.business.login.LoginActivity;
import com.syvelio.treector.business.usercenter.PinCodeActivity;
import com.syvelio.treector.views.KMRDFullScreenActivity;

import app.databinding.ActivityHomeBinding;
import app.home.adapter.LessonAdapter;
import app.lesson.nav.LessonListNavigator;
import app.pay.ui.PayDialog;
import app.util.ClickUtils;
import app.util.ToastUtils;
import app.view.dialog.UpgradeDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends KMRDFullScreenActivity<ActivityHomeBinding, HomeVm> {


    public LessonAdapter adapter;// 列表的adapter
    /**
     * initLessonList creates this list if it is null and passes the same instance to the adapter.
     * refreshClassList clears and refills it rather than replacing it.
     */
    public List<ClassListResponseBean> classList; // 存放逻辑data数据源

    @Override
    public void onBackPressed() {
        // 2次点击退出
        if (ClickUtils.isFastDoubleClick()) {
            // The screen closes only when isFastDoubleClick reports true. Every other press just
            // shows the press-again toast.
            super.onBackPressed();
        } else {
            ToastUtils.showShort("再按一次退出");
        }
    }

    /**
     * 弹开选项dialog,选择上课班级
     *
     * @param list 当前可选班级
     */
    private void showClassDialog(List list) {
        final PayDialog dialog = new PayDialog(this, list);
        dialog.show();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any new intent, whatever else it carries, passes its fromFlag (0 if absent) to
        // LoginActivity and then finishes this screen.
        runOnUiThread(() -> redirectToLogin(intent));
    }

    private void redirectToLogin(Intent intent) {
        LoginActivity.startWithFlag(this, intent.getIntExtra("fromFlag", 0));
        finish();
    }

    @Override
    public void onMessage(Object msg) {
        super.onMessage(msg);
        // A null message, or any message other than "login", falls through to PinCodeActivity.
        if ("login".equals(msg)) {
            LoginActivity.start(this);
        } else {
            PinCodeActivity.start(this);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public int getVariableId() {
        return 5;
    }

    /**
     * 监听升级刷新
     */
    public final void observeUpgrade() {
        getViewModel().getAppUpgrade().observe(this, this::showUpgradeDialog);
    }

    /**
     * 作用： 显示app升级Dialog
     *
     * @param upgradeBean app升级bean
     * @see UpgradeDialog
     */
    private void showUpgradeDialog(AppUpgradeBean upgradeBean) {
        new UpgradeDialog(this, upgradeBean).show();
    }

    /**
     * 作用： 列表item点击事件，打开对应课程
     *
     * @param position  代表第几章节
     * @param lessonNumber 节次item位置
     */
    private void onLessonClick(int position, int lessonNumber) {
        // Precondition: position must index classList, and lessonNumber must lie between 1 and
        // that class's lesson count.
        if (classList != null) {
            // lessonNumber is 1-based: lessonNumber 1 opens lessonList index 0 of
            // the class at position.
            HomeItemModel item = classList.get(position).getLessonList().get(lessonNumber - 1);
            LessonListNavigator.startLessonList(this, item.getLessonId(), item.getLessonName());
        }
    }

    /**
     * 作用: 初始化并显示课程列表，设置相关监听事件
     */
    public void initLessonList() {
        if (classList == null) {
            classList = new ArrayList<>();
        }
        //实例化layoutManager
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // 布局关联
        getBinding().recyclerView.setLayoutManager(layoutManager);
        // adapter
        adapter = new LessonAdapter(this, classList);
        // 适配器关联
        getBinding().recyclerView.setAdapter(adapter);
        // 添加item点击事件
        adapter.setOnItemClickListener(this::onLessonClick);

    }


    /**
     * Uses classList and adapter, so initLessonList must have run first. initView keeps that order
     * by building the list before it observes getClassList. An empty list empties the screen.
     */
    private void refreshClassList(List list) {
        classList.clear();
        classList.addAll(list);
        adapter.notifyDataSetChanged();
    }


    /**
     * The event value is ignored, and each emission opens PinCodeActivity.
     */
    private void openPinCode(Object o) {
        PinCodeActivity.start(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        observeUpgrade();
        initLessonList();
        getViewModel().getPayProducts().observe(this, this::showClassDialog);
        getViewModel().getClassList().observe(this, this::refreshClassList);
        getViewModel().getParentCenterEvent().observe(this, this::openPinCode);
    }

    public static void start(Context context) {
        startWithFlag(context, 0);
    }

    public static void startWithFlag(Context context, int fromFlag) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("fromFlag", fromFlag);
        context.startActivity(intent);
    }

}
