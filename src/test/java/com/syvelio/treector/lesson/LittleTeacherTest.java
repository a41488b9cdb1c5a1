/*
 * Tests the little-teacher screen and its RecordPlayStatusView. Each test opens label 5 of L101
 * through LessonTestSupport, grants or denies the microphone, and drives the view with clicks. The
 * helpers record, play and deny hold the click sequences. Robolectric's recorder writes nothing,
 * so the test writes the take into the recorder's output path itself, then waits over a second
 * before stopping. Results are checked on the server's stored teacher file, learned labels and
 * events, and in LessonCache. View states seen here: 0 record, 1 recording, 2 play; a negative
 * state hides the view.
 */
package com.syvelio.treector.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.syvelio.treector.business.lesson.IAmTeacherActivity;
import com.syvelio.treector.views.RecordPlayStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import app.databinding.ActivityIamTeacherBindingImpl;
import app.util.cache.LessonCache;

@RunWith(RobolectricTestRunner.class)
public class LittleTeacherTest extends LessonTestSupport {
    /**
     * Used to grant permissions and to build a standalone view.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @org.junit.Before
    public void promptSoundPlays() {
        // Before each test, the prompt URL is given a 1000 ms duration in ShadowMediaPlayer, so
        // the screen's prompt player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/media/say.wav"), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Job: prompt, record (Robolectric's recorder; the test writes what the microphone would), upload, play back, the recording's length as event 501, the next visit plays the stored file, the report label unlocks. */
    @Test
    public void teacherRecordsUploadsPlaysBackAndUnlocksTheNextLabel() throws Exception {
        openList("13700000011");
        Intent intent = open(5);
        // The permission is granted before setup, so the first record tap starts the recorder
        // without a request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<IAmTeacherActivity> controller = Robolectric.buildActivity(IAmTeacherActivity.class, intent).setup();
        IAmTeacherActivity activity = controller.get();
        ActivityIamTeacherBindingImpl binding = (ActivityIamTeacherBindingImpl) activity.getBinding();
        RecordPlayStatusView view = binding.playStatusView;
        // The view becomes visible only after the screen has loaded its content; for a new user it
        // starts in state 0.
        waitUntil(() -> view.getVisibility() == View.VISIBLE);
        assertEquals(0, view.state);
        assertEquals("红红的苹果\n黄黄的香蕉", binding.tipText.getText().toString());
        assertEquals(Gravity.CENTER, binding.tipText.getGravity());
        assertEquals(DataSource.toDataSource(server.baseUrl() + "/media/say.wav"), shadowOf(activity.player).getDataSource());

        byte[] voice = record(activity, view, "first take");
        assertEquals(2, view.state);
        assertEquals(View.VISIBLE, view.playAudioView.getVisibility());
        // After a take, the label is marked "1" in the cache under lesson L101 and label L101-6.
        assertEquals("1", LessonCache.getInstance().getCachedString("L101", "L101-6"));
        // The upload runs in the background, so this waits until the server holds exactly these
        // bytes and lists L101-6 as learned.
        waitUntil(() -> Arrays.equals(voice, server.teacherFileOf(userId, "L101")) && server.labelsOf(userId, "L101").contains("L101-6"));
        // the play disc shows whole (a square view), with 重新录音 below it
        assertEquals(view.playAudioView.getWidth(), view.playAudioView.getHeight());
        assertTrue(view.resetButton.getTop() >= view.playAudioView.getBottom());

        play(activity, view);

        // reset records again; leaving reports the last recording's length
        assertEquals(View.VISIBLE, view.resetButton.getVisibility());
        // The view is in state 2 here, so record taps reset first to start the second take.
        byte[] second = record(activity, view, "second take");
        waitUntil(() -> Arrays.equals(second, server.teacherFileOf(userId, "L101")));
        // Destroying the screen is what sends event 501, so the wait for the event follows.
        controller.pause().stop().destroy();
        waitUntil(() -> server.eventsOf(userId).stream().anyMatch(e -> e.get("event").getAsInt() == 501));
        JsonObject event = server.eventsOf(userId).stream().filter(e -> e.get("event").getAsInt() == 501).findFirst().get();
        assertEquals("L101", event.get("lessonId").getAsString());
        int time = event.getAsJsonObject("content").get("time").getAsInt();
        // Each take lasted at least 1001 ms, and the time is a whole multiple of 1000, so the
        // length is reported in whole seconds.
        assertTrue(time >= 1000 && time % 1000 == 0);

        // the next visit fetches the stored recording and starts in the play state
        IAmTeacherActivity again = Robolectric.buildActivity(IAmTeacherActivity.class, intent).setup().get();
        RecordPlayStatusView againView = ((ActivityIamTeacherBindingImpl) again.getBinding()).playStatusView;
        waitUntil(() -> againView.state == 2 && againView.getVisibility() == View.VISIBLE);
        String url = again.getViewModel().getRecordFilePath();
        // On this visit the record path is the server's URL under /teacher/, not a local file.
        assertTrue(url, url.startsWith(server.baseUrl() + "/teacher/"));
        // 1100 ms is past the 1000 ms duration that @Before gave the prompt.
        advance(1100); // a tap while the prompt still plays is ignored
        // The prompt's player is kept before play, because playing the recording uses a new player
        // in activity.player.
        MediaPlayer prompt = again.player;
        play(again, againView);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(prompt).getState()); // the finished prompt is released

        list.pause().resume();
        // With the teacher label learned, position 6, the report, is no longer locked.
        assertFalse(label(6).isLock());
    }

    /** Leaving while recording finishes the take: it is uploaded, and its length, not a clock time, is reported. */
    @Test
    public void leavingWhileRecordingUploadsTheTake() throws Exception {
        openList("13700000013");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<IAmTeacherActivity> controller = Robolectric.buildActivity(IAmTeacherActivity.class, open(5)).setup();
        IAmTeacherActivity activity = controller.get();
        RecordPlayStatusView view = ((ActivityIamTeacherBindingImpl) activity.getBinding()).playStatusView;
        waitUntil(() -> view.getVisibility() == View.VISIBLE);
        // The tap in state 0 starts recording, since the permission was granted above.
        view.performClick();
        byte[] take = "#!AMR\nleft".getBytes(StandardCharsets.UTF_8);
        // The take goes into the recorder's output path, the same path the screen later uploads.
        Files.write(Paths.get(activity.getViewModel().getRecordFilePath()), take);
        LessonListTest.waitASecond();
        // Pause and stop come while still recording. The upload is awaited before destroy, so the
        // take is finished by leaving and not by a stop tap.
        controller.pause().stop();
        waitUntil(() -> Arrays.equals(take, server.teacherFileOf(userId, "L101")));
        controller.destroy();
        waitUntil(() -> server.eventsOf(userId).stream().anyMatch(e -> e.get("event").getAsInt() == 501));
        JsonObject event = server.eventsOf(userId).stream().filter(e -> e.get("event").getAsInt() == 501).findFirst().get();
        int time = event.getAsJsonObject("content").get("time").getAsInt();
        // A clock time would be far larger, so the range 1000 to 60000 shows that the value is the
        // take's length.
        assertTrue(String.valueOf(time), time >= 1000 && time < 60000);
    }

    /** Denied, the recorder never starts and the view stays in state 0: a plain refusal toasts, a permanent one also opens the app's settings. */
    @Test
    public void deniedMicrophoneRecordsNothing() {
        // No grant in this test, so each record tap asks the system for the permission.
        openList("13700000012");
        IAmTeacherActivity activity = Robolectric.buildActivity(IAmTeacherActivity.class, open(5)).setup().get();
        RecordPlayStatusView view = ((ActivityIamTeacherBindingImpl) activity.getBinding()).playStatusView;
        waitUntil(() -> view.getVisibility() == View.VISIBLE);
        ShadowActivity shadow = shadowOf(activity);

        // With a rationale to show, the refusal counts as plain: only the toast, and no settings
        // screen.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        deny(activity, view);
        assertEquals("获取麦克风权限失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());

        // With no rationale, the refusal counts as permanent, and the app's details settings
        // screen opens as well.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
        deny(activity, view);
        assertEquals("被永久拒绝授权，请手动授予麦克风权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadow.getNextStartedActivity().getAction());
        // Neither refusal uploaded anything or marked the label in the cache.
        assertNull(server.teacherFileOf(userId, "L101"));
        assertNull(LessonCache.getInstance().getCachedString("L101", "L101-6"));
    }

    /** The view's rule: 0 asks to record and stays, 1 completes and moves to 2, 2 plays and stays, reset goes to 0 and records; negative hides. */
    @Test
    public void recordPlayStateRule() {
        // Built alone, with no host, to test only the view's state rule.
        RecordPlayStatusView view = new RecordPlayStatusView(app);
        StringBuilder calls = new StringBuilder();
        // The listeners are Kotlin functions returning Unit, so each Java lambda returns
        // Unit.INSTANCE. Each one appends a letter, so calls records the order they fired in.
        view.setOnRecordAudioListener(() -> { calls.append("R"); return kotlin.Unit.INSTANCE; });
        view.setOnCompleteAudioListener(() -> { calls.append("C"); return kotlin.Unit.INSTANCE; });
        view.setOnPlayAudioListener(() -> { calls.append("P"); return kotlin.Unit.INSTANCE; });
        view.showState(-1);
        assertEquals(View.GONE, view.getVisibility());
        view.showState(0);
        // The tap in state 0 only calls the record listener. The view stays at 0, and moving to 1
        // is left to whoever calls showState, as the test does next.
        view.performClick();
        assertEquals("R 0", calls + " " + view.state);
        assertEquals(View.INVISIBLE, view.resetButton.getVisibility());
        view.showState(1);
        assertEquals(View.VISIBLE, view.recordAudioView.getVisibility());
        // In state 1 a tap calls complete and moves the view to 2 itself: calls reads "RC".
        view.performClick();
        assertEquals("RC 2", calls + " " + view.state);
        assertEquals(View.GONE + " " + View.VISIBLE, view.recordAudioView.getVisibility() + " " + view.playAudioView.getVisibility());
        // In state 2 a tap plays and the view stays in 2.
        view.performClick();
        assertEquals("RCP 2", calls + " " + view.state);
        // Reset calls the record listener again and goes back to 0, so calls becomes "RCPR".
        view.resetButton.performClick();
        assertEquals("RCPR 0", calls + " " + view.state);
        assertEquals(View.GONE + " " + View.INVISIBLE, view.playAudioView.getVisibility() + " " + view.resetButton.getVisibility());

        // the recording bars move again once the view is added back
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        view.showState(1);
        host.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) view.getParent()).removeView(view);
        // -1 is a value layout never gives, so the check below proves that adding the view back
        // recomputed the level.
        view.recordAudioView.firstLevel = -1;
        host.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        // After the view is added again, the first level is half the record view's width.
        assertEquals(view.recordAudioView.getWidth() / 2, view.recordAudioView.firstLevel);
    }

    /** Taps record, writes the take into the recorder's file, taps stop a second later; returns the take. */
    private static byte[] record(IAmTeacherActivity activity, RecordPlayStatusView view, String take) throws Exception {
        // From state 2, recording again needs the reset button; from state 0, a plain tap starts
        // it.
        if (view.state == 2) view.resetButton.performClick();
        else view.performClick();
        assertEquals(1, view.state);
        MediaRecorder recorder = activity.recorder;
        assertNotNull(recorder);
        String path = activity.getViewModel().getRecordFilePath();
        // The recording always goes to the same file name, so a new take overwrites the last one.
        assertTrue(path.endsWith("iamteacheraudiorecord1.3gp"));
        ShadowMediaRecorder shadow = shadowOf(recorder);
        // Path and state are joined into one string, so a single failure message shows both.
        assertEquals(path + " " + ShadowMediaRecorder.STATE_RECORDING, shadow.getOutputPath() + " " + shadow.getState());
        byte[] bytes = ("#!AMR\n" + take).getBytes(StandardCharsets.UTF_8);
        // The recorder shadow writes no audio, so these bytes become the take that the screen
        // uploads.
        Files.write(Paths.get(path), bytes);
        // Waiting over a second makes the take last at least 1001 ms, which the length checks rely
        // on.
        LessonListTest.waitASecond();
        view.performClick();
        // The stop tap releases the recorder and clears the activity's field.
        assertNull(activity.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        return bytes;
    }

    /** Taps play in state 2: the player plays the view model's recording (file or URL). */
    private static void play(IAmTeacherActivity activity, RecordPlayStatusView view) {
        DataSource source = DataSource.toDataSource(activity.getViewModel().getRecordFilePath());
        // A 2000 ms duration keeps the player still playing when it is checked after idling.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(2000, 0));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, view.state);
        assertTrue(activity.player.isPlaying());
        assertEquals(source, shadowOf(activity.player).getDataSource());
    }

    /** Taps in state 0 and refuses the system's permission request (its answer comes back as the platform sends it). */
    private static void deny(IAmTeacherActivity activity, RecordPlayStatusView view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records a permission request as a started activity with the
        // request-permissions action.
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        String[] names = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.RECORD_AUDIO, names[0]);
        // The refusal is sent back as the result intent the platform would send, with the
        // requested names and one DENIED result.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        shadowOf(Looper.getMainLooper()).idle();
        // After the refusal no recorder exists and the view is still in state 0.
        assertNull(activity.recorder);
        assertEquals(0, view.state);
    }
}
