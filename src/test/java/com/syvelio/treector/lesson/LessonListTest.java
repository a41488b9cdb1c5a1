/*
 * Drives the lesson label list against the test server under Robolectric. openList, from
 * LessonTestSupport, logs a user in and opens lesson L101; the tests then read the grid's bound
 * rows and the view model's label items. The first test checks titles, locks, covers, the toast on
 * a locked tap, the screen each label type starts and the sound files saved in the cache. The
 * second checks that locks follow learned marks per lesson id, and checks the one-second tap
 * debounce. Work posted by a click runs only once the main looper is idled, so every tap is
 * followed by an idle before its result is read.
 */
package com.syvelio.treector.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvelio.treector.R;
import com.syvelio.treector.business.lesson.IAmTeacherActivity;
import com.syvelio.treector.business.lesson.LearnReportActivity;
import com.syvelio.treector.business.lesson.LessonListActivity;
import com.syvelio.treector.business.lesson.data.LabelItemBean;
import com.syvelio.treector.business.lesson.vm.LessonListVm;
import com.syvelio.treector.business.video.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseBindingAdapter;
import app.databinding.ItemClassDetailAdapterBindingImpl;
import app.databinding.ActivityClassdetailBindingImpl;
import app.util.cache.LessonCache;

@RunWith(RobolectricTestRunner.class)
public class LessonListTest extends LessonTestSupport {

    /** Job: the lesson's labels in a 5-column grid, first open and the rest locked; a learned label opens the next; each type opens its screen; sounds preloaded. */
    @Test
    public void labelListShowsLocksOpensEachTypeAndPreloadsSounds() throws Exception {
        // openList returns only after the view model holds all seven labels, so every position
        // checked below has an item.
        LessonListActivity activity = openList("13700000001");
        RecyclerView grid = ((ActivityClassdetailBindingImpl) activity.getBinding()).leftScrollView;
        assertEquals("认识颜色", activity.getBinding().titleText.getText().toString());
        // Five columns with seven labels gives a first row of five and a second row of two.
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        String[] names = {"颜色动画", "颜色儿歌", "排排队", "选一选", "点亮和连线", "我是小老师", "学习报告"};
        for (int i = 0; i < 7; i++) {
            ItemClassDetailAdapterBindingImpl row = row(grid, i);
            assertEquals(names[i], row.labelName.getText().toString());
            // On a fresh login only position 0 is open, and the mask and the badge both follow
            // that lock.
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, row.lockMask.getVisibility());
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, row.lockBadge.getVisibility());
        }
        assertEquals(R.drawable.label_cover_type0, coverOf(row(grid, 0)));
        // Position 5 is the type-2 teacher label and is still locked, so it gets the locked
        // variant of its cover.
        assertEquals(R.drawable.label_cover_type2_locked, coverOf(row(grid, 5)));

        row(grid, 1).classDetailLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap on the locked row ends in the lock toast, and no screen is started.
        assertEquals("请学完前面一小节的课", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        row(grid, 0).classDetailLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each started screen can be read
        // only once.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("L101", video.getStringExtra("lessonId"));
        // Only the ending of sessionId is checked: it ends with the lesson id.
        assertTrue(video.getStringExtra("sessionId").endsWith("L101"));
        assertEquals("L101-1", ((LabelItemBean) video.getSerializableExtra("labelItem")).getLabelId());
        // The whole label list, seven items, travels with the intent as a serializable ArrayList.
        assertEquals(7, ((ArrayList<?>) video.getSerializableExtra("labelList")).size());

        // the video screen marks its label learned under the lesson id; back on the list the next opens
        LessonCache.getInstance().markLearned(video.getStringExtra("lessonId"), "L101-1");
        // Cycling the list through pause and resume is what makes the grid show the new learned
        // mark here: label 1 opens, and label 2 stays locked because only L101-1 is learned.
        list.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row(grid, 1).lockMask.getVisibility());
        assertEquals(R.drawable.label_cover_type1, coverOf(row(grid, 1)));
        assertEquals(View.VISIBLE, row(grid, 2).lockMask.getVisibility());

        Class<?> v = VideoPlayerActivity.class;
        // Index i-1 lines up with positions 1 to 6: positions 1 to 4 are videos, 5 is the teacher
        // screen and 6 is the report.
        Class<?>[] screens = {v, v, v, v, IAmTeacherActivity.class, LearnReportActivity.class};
        for (int i = 1; i < 7; i++) {
            // open goes through onMessage instead of a tap, so it starts screens for labels 2 to 6
            // even though they are still locked.
            Intent intent = open(i);
            assertEquals(screens[i - 1].getName(), intent.getComponent().getClassName());
            assertEquals("L101", intent.getStringExtra("lessonId"));
            assertEquals(label(i).getLabelId(), ((LabelItemBean) intent.getSerializableExtra("labelItem")).getLabelId());
        }
        // The teacher screen gets the same sessionId as the first video, so one list visit keeps
        // one session.
        assertEquals(video.getStringExtra("sessionId"), open(5).getStringExtra("sessionId"));
        assertEquals("认识颜色", open(6).getStringExtra("lessonName"));

        // the labels' sounds land where the games read them
        File sounds = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sound");
        for (String name : new String[]{"correct.wav", "wrong.wav", "wait.wav", "say.wav"}) {
            byte[] expected;
            // The expected bytes are the test resources that the server serves under
            // /server/media.
            try (InputStream in = getClass().getResourceAsStream("/server/media/" + name)) {
                expected = in.readAllBytes();
            }
            File file = new File(sounds, name);
            // The files are written in the background, so this polls; while read still fails it
            // returns null, the comparison is false and the check runs again.
            waitUntil(() -> file.isFile() && java.util.Arrays.equals(expected, read(file)));
        }
    }

    /** Label i+1 is open only when label i of this lesson is learned (the first always is); taps within a second are dropped, locked taps don't count. */
    @Test
    public void lockRuleAndDebounce() {
        LessonListActivity activity = openList("13700000002");
        // L101-3 is learned under L101, so position 3 (L101-4) opens. L101-1 is marked under L102,
        // which does not count for L101, so position 1 stays locked.
        LessonCache.getInstance().markLearned("L101", "L101-3");
        LessonCache.getInstance().markLearned("L102", "L101-1");
        list.pause().resume();
        List<Boolean> locks = new ArrayList<>();
        for (int i = 0; i < 7; i++) locks.add(label(i).isLock());
        // That traces to [open, locked, locked, open, locked, locked, locked]; the first label is
        // always open.
        assertEquals(List.of(false, true, true, false, true, true, true), locks);

        LessonListVm vm = activity.getViewModel();
        // The three taps come within one second. Label 0 opens, the tap on open label 3 is
        // dropped, and the tap on locked label 1 still shows the lock toast.
        vm.onLabelClick(label(0));
        vm.onLabelClick(label(3));
        vm.onLabelClick(label(1));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one screen was started, the one for label 0; the next read finds none.
        assertEquals("L101-1", ((LabelItemBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("labelItem")).getLabelId());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("请学完前面一小节的课", ShadowToast.getTextOfLatestToast());

        waitASecond();
        // With more than a second gone, the same tap on label 3 now starts L101-4.
        vm.onLabelClick(label(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("L101-4", ((LabelItemBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("labelItem")).getLabelId());
    }

    /**
     * Sleeps 1001 ms, one past a full second, so any one-second window is surely over. An
     * interrupt becomes an AssertionError and fails the test. LittleTeacherTest also uses this.
     */
    static void waitASecond() {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static ItemClassDetailAdapterBindingImpl row(RecyclerView grid, int position) {
        // Unwraps the adapter's binding holder at a grid position and casts it to the row's
        // binding.
        return (ItemClassDetailAdapterBindingImpl) ((BaseBindingAdapter.BindingViewHolder) grid.findViewHolderForAdapterPosition(position)).binding;
    }

    private static int coverOf(ItemClassDetailAdapterBindingImpl row) {
        // Robolectric records the resource id each drawable was made from, so covers are compared
        // by resource id, not by pixels.
        return shadowOf(row.coverImage.getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the file's bytes, or null on any read error, so a caller that polls can try again.
     */
    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            return null; // still being written
        }
    }
}
