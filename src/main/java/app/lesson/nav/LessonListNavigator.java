/*
 * Starts the lesson list screen with a plain intent rather than the shared factory, so only lesson
 * id and name are sent, the name under the "title" key.
 */
package app.lesson.nav;

import android.content.Context;
import android.content.Intent;

import com.syvelio.treector.business.lesson.LessonListActivity;

/**
 * 课程列表页面导航入口。
 */
public final class LessonListNavigator {

    public static final void startLessonList(
            Context context,
            String lessonId,
            String lessonName
    ) {
        Intent intent = new Intent(context, LessonListActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("title", lessonName);
        context.startActivity(intent);
    }
}
