/*
 * Scrollable white card that inflates a learning-report layout and fills it from a report bean: a
 * congratulation line with the name from UserCache's getBabyName, the lesson name, the study time,
 * a comment and a radar chart of scores. Every constructor calls bindReport, which always fills
 * the name line and stops there when no bean is set.
 */
package com.syvelio.treector.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.telvavio.lib_common.view.CircleRadarView;
import com.syvelio.treector.R;
import com.syvelio.treector.business.lesson.data.LearnReportBean;

import app.util.cache.UserCache;

public class LearnReportShareView extends NestedScrollView {
    /**
     * Read only during bindReport, so changing it afterwards does not refresh the card.
     */
    public LearnReportBean reportBean;

    /**
     * The bean must be set before bindReport, which reads its fields straight away; inflated from
     * a layout (no bean) the card shows only its frame.
     */
    public LearnReportShareView(Context context, LearnReportBean bean) {
        super(context);
        this.reportBean = bean;
        bindReport();
    }

    public LearnReportShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindReport();
    }

    public LearnReportShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindReport();
    }

    /**
     * Inflates the layout as this view's child, then looks up the text views and the radar view
     * inside it.
     */
    public final void bindReport() {
        this.setBackgroundColor(Color.WHITE);
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_learn_report_share, this);
        TextView tvNickName = this.findViewById(R.id.tv_nick_name);
        TextView tvLessonName = this.findViewById(R.id.tv_lesson_name);
        TextView tvComment = this.findViewById(R.id.tv_comment);
        TextView tvDate = this.findViewById(R.id.tv_date);
        CircleRadarView flRadar = this.findViewById(R.id.fl_radar);
        // The name line does not depend on the bean, so it is filled even when the method returns
        // early below.
        String userName = UserCache.getInstance().getBabyName();
        tvNickName.setText("恭喜" + userName + "宝贝完成学习");
        if (reportBean == null) {
            return;
        }
        tvLessonName.setText("课程名称：" + reportBean.lessonName);
        tvDate.setText("学习时长：" + reportBean.time);
        tvComment.setText(reportBean.content);
        // The radar receives the current scores and the earlier scores together, from the bean's
        // two list getters.
        flRadar.setData(reportBean.getScoreList(), reportBean.getBeforeScoreList());
    }

}
