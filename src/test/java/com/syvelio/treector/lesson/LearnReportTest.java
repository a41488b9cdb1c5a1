/*
 * Checks LearnReportActivity against the test server. The first test submits two action scores for
 * a fresh user, then checks the report's title, description, both radar series and their labels,
 * that the label is marked done in the cache and on the server, and that the share arrow opens a
 * dialog showing the rendered card. The second opens a report for a lesson the server doesn't know
 * and expects toasts only. openList, open, userId and waitUntil come from LessonTestSupport.
 */
package com.syvelio.treector.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syvelio.treector.R;
import com.syvelio.treector.business.game.data.SubmitActionScoreRequest;
import com.syvelio.treector.business.lesson.LearnReportActivity;
import com.syvelio.treector.business.lesson.data.LabelItemBean;
import com.syvelio.treector.login.ApiLogin;
import com.syvelio.treector.views.LearnReportShareView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.common.lib.bean.RadarEntry;
import app.databinding.ActivityLearnReportBindingImpl;
import app.lesson.nav.LearnReportNavigator;
import app.util.ScreenUtils;
import app.util.cache.LessonCache;
import app.util.cache.UserCache;
import app.view.dialog.ShareDialog;

@RunWith(RobolectricTestRunner.class)
public class LearnReportTest extends LessonTestSupport {

    /** Job: the stand-in's before/after values from this child's scores on the radar, text and title; the label is marked done; the share arrow opens the rendered card with the learn time. */
    @Test
    public void reportShowsTheChildsAbilitiesMarksTheLabelDoneAndShares() {
        openList("13700000021");
        score("A1", 3); // jigsaw: perception, rationality +12
        score("A5", 2); // choose: memory, reaction +8
        UserCache.getInstance().setBabyName("小明");
        // Learn times add up: 100 s and 35 s make 135 s, shown as 2分15秒 below.
        LessonCache.getInstance().putLearnTime("L101", 100L);
        LessonCache.getInstance().putLearnTime("L101", 35L);

        LearnReportActivity activity = Robolectric.buildActivity(LearnReportActivity.class, open(6)).setup().get();
        ActivityLearnReportBindingImpl binding = (ActivityLearnReportBindingImpl) activity.getBinding();
        // The report loads on its own; pending bindings are flushed only once it is there.
        waitUntil(() -> activity.reportBean != null);
        binding.executePendingBindings();
        assertEquals("《认识颜色》", binding.titleText.getText().toString());
        assertEquals("宝宝认识了红、黄、蓝、绿四种颜色，能按颜色找到、配对和排序。", binding.valueText.getText().toString());
        // data holds this child's values and secondData the comparison series; values() cuts each
        // value to an int.
        assertEquals(List.of(6, 5, 8, 8, 7, 5, 8, 5, 4), values(binding.radarView.data));
        assertEquals(List.of(6, 5, 5, 6, 4, 5, 6, 5, 4), values(binding.radarView.secondData));
        List<String> labels = new ArrayList<>();
        for (RadarEntry entry : binding.radarView.data) labels.add(entry.label);
        assertEquals(List.of("专注力", "观察力", "感知力", "记忆力", "推理力", "自控力", "反应力", "创造力", "表现力"), labels);

        // Opening the report marks label L101-7 done with "1" in the lesson cache, and the same
        // label is then sent to the server.
        assertEquals("1", LessonCache.getInstance().getCachedString("L101", "L101-7"));
        waitUntil(() -> server.labelsOf(userId, "L101").contains("L101-7"));

        binding.arrowImage.performClick();
        // Runs the main looper so the dialog the click posts is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog shows the very bitmap it holds, drawn at the screen's full width.
        assertSame(dialog.bitmap, ((BitmapDrawable) dialog.getBinding().iconImage.getDrawable()).getBitmap());
        assertEquals(ScreenUtils.getScreenWidth(activity), dialog.bitmap.getWidth());
        assertTrue(dialog.bitmap.getHeight() > 0);
        assertEquals("2分15秒", activity.reportBean.time);
        LearnReportShareView card = new LearnReportShareView(activity, activity.reportBean);
        assertEquals("恭喜小明宝贝完成学习 课程名称：认识颜色 学习时长：2分15秒",
                text(card, R.id.tv_nick_name) + " " + text(card, R.id.tv_lesson_name) + " " + text(card, R.id.tv_date));
        // Built from attributes alone, the card has no report and leaves the lesson name empty.
        assertEquals("", text(new LearnReportShareView(activity, (AttributeSet) null), R.id.tv_lesson_name)); // as a layout inflates it
    }

    /** With no report (the server has none for this lesson) the arrow only toasts. */
    @Test
    public void nothingToShareWithoutAReport() {
        ApiLogin.login(server, "13700000022");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LabelItemBean label = new LabelItemBean();
        label.setLabelId("L999-1");
        label.setLableType(3);
        // L999 is a lesson the server doesn't know, so the report and the label submit both fail.
        LearnReportNavigator.startReport(host, "L999", "没有的课", label);
        LearnReportActivity activity = Robolectric.buildActivity(LearnReportActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // both the report and the label submit are refused
        waitUntil(() -> ShadowToast.shownToastCount() == 2 && "没有这节课".equals(ShadowToast.getTextOfLatestToast()));
        ((ActivityLearnReportBindingImpl) activity.getBinding()).arrowImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no report the arrow only toasts, and no share dialog is showing.
        assertEquals("暂无可分享的内容", ShadowToast.getTextOfLatestToast());
        Dialog latest = ShadowDialog.getLatestDialog();
        assertFalse(latest instanceof ShareDialog && latest.isShowing());
    }

    private void score(String actionId, int score) {
        SubmitActionScoreRequest request = new SubmitActionScoreRequest();
        request.lessonId = "L101";
        request.labelId = "L101-1";
        request.actionId = actionId;
        // The score goes over the API as a string, with the token from the cached login.
        request.score = String.valueOf(score);
        request.token = UserCache.getInstance().getLoginInfo().getUserToken();
        request.userid = userId;
        ApiLogin.call((api, c) -> api.submitAction(request.getRequestBody(), c));
    }

    private static List<Integer> values(List<RadarEntry> entries) {
        List<Integer> values = new ArrayList<>();
        // Values are cut to ints, so the comparisons above ignore fractions.
        for (RadarEntry entry : entries) values.add((int) entry.value);
        return values;
    }

    private static String text(LearnReportShareView card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
