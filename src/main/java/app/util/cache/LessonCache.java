/*
 * Stores lesson progress in one private preferences file: learned flags under keys built from the
 * lesson and the label, and a running study-time total under one key per lesson.
 */
package app.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvavio.lib_common.base.BaseApplication;

/**
 * Per-lesson progress kept on the device: which labels are learned ("1" under lesson and label)
 * and the seconds studied per lesson.
 */
public class LessonCache {
    public static final LessonCache instance = new LessonCache();

    public static LessonCache getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return BaseApplication.getInstance().getSharedPreferences("lesson_cache", Context.MODE_PRIVATE);
    }

    public void markLearned(String lessonId, String labelId) {
        // With lesson 12 and label 3 the key is 12_3, the same key getCachedString reads.
        preferences().edit().putString(lessonId + "_" + labelId, "1").apply();
    }

    /**
     * The stored value for the label of the lesson, or null when nothing is stored.
     */
    public String getCachedString(String lessonId, String labelId) {
        return preferences().getString(lessonId + "_" + labelId, null);
    }

    /**
     * Adds the seconds of one study stretch to the lesson's total.
     */
    public void putLearnTime(String lessonId, Long seconds) {
        // Reads the current total and writes back the sum: 120 stored plus 15 gives 135.
        preferences().edit().putLong("learnTime_" + lessonId, getLearnTime(lessonId) + seconds).apply();
    }

    /**
     * Seconds studied in the lesson so far.
     */
    public int getLearnTime(String lessonId) {
        // A lesson never studied reads 0, because the default applies to a missing key; the key is
        // learnTime_ followed by the id, the same one putLearnTime writes.
        return (int) preferences().getLong("learnTime_" + lessonId, 0L);
    }
}
