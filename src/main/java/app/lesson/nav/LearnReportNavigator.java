/*
 * Opens the learning-report screen. The shared factory fills in the label item, the lesson id and
 * an empty session id, and the lesson name is added on top before the activity starts.
 */
package app.lesson.nav;

import android.content.Context;
import android.content.Intent;

import com.syvelio.treector.business.lesson.LearnReportActivity;
import com.syvelio.treector.business.lesson.data.LabelItemBean;

/**
 * 学习报告页面导航入口。
 */
public final class LearnReportNavigator {

    /** LessonId,LessonName,LabelItem */
    public static final void startReport(
            Context context,
            String lessonId,
            String lessonName,
            LabelItemBean item
    ) {
        Intent intent = LessonIntentFactory.createIntent(
                context,
                "",// 学习报告不带 SessionId
                lessonId,
                item,
                LearnReportActivity.class
        );
        // Added after the factory call because the factory only puts the common extras.
        intent.putExtra("lessonName", lessonName);
        context.startActivity(intent);
    }
}
