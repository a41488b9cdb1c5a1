/*
 * Starts the teacher screen through the shared factory, so it receives the same label item, lesson
 * id and session id extras as the report screen, but here a real session id is passed through.
 */
package app.lesson.nav;

import android.content.Context;
import android.content.Intent;

import com.syvelio.treector.business.lesson.IAmTeacherActivity;
import com.syvelio.treector.business.lesson.data.LabelItemBean;

/**
 * IAmTeacherActivity 页面导航入口。
 */
public final class TeacherNavigator {

    /** 参数依次为 SessionId、LessonId、LabelItem */
    public static final void startTeacher(
            Context context,
            String sessionId,
            String lessonId,
            LabelItemBean item
    ) {
        Intent intent = LessonIntentFactory.createIntent(
                context,
                sessionId,
                lessonId,
                item,
                IAmTeacherActivity.class
        );
        context.startActivity(intent);
    }
}
