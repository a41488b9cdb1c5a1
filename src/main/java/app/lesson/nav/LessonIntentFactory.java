/*
 * Builds the explicit intent used by the lesson navigators, putting the label item, lesson id and
 * session id under fixed extra keys so each destination reads the same names.
 */
package app.lesson.nav;

import android.content.Context;
import android.content.Intent;

import com.syvelio.treector.business.lesson.data.LabelItemBean;

/**
 * 目标 Activity 的 Intent 模板，集中放入 LabelItem、LessonId、SessionId 等业务数据。
 */
public final class LessonIntentFactory {

    /** 通用 Intent 构造 */
    public static final Intent createIntent(Context context,String sessionId ,String lessonId, LabelItemBean item, Class<?> destination) {
        Intent intent = new Intent(context, destination);
        intent.putExtra("labelItem", item);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("sessionId",sessionId);
        return intent;
    }

}
