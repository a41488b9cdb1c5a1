/*
 * Robolectric tests that play a lesson's first label in VideoPlayerActivity and check when its
 * games open and when the label counts as learned. Each test runs the same chain, and the fields
 * are filled in this order. logInAndLoadLesson sets userId and labels through the app's own API
 * calls. launchFirstLabel then opens the screen into video. playUntil, nextGame and answer then
 * drive the clock and the game results. Every test uses its own phone number, so its user, events
 * and labels on the server stay apart from the other tests'.
 */
package com.syvelio.treector.video

import android.app.Activity
import android.content.Intent
import android.view.View
import app.api.runRequest
import app.util.cache.LessonCache
import app.util.cache.UserCache
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.syvelio.treector.AppTestSupport
import com.syvelio.treector.business.game.GameDispatchActivity
import com.syvelio.treector.business.lesson.data.ActionBean
import com.syvelio.treector.business.lesson.data.ActionEventBean
import com.syvelio.treector.business.lesson.data.LabelItemBean
import com.syvelio.treector.business.lesson.data.LessonListRequest
import com.syvelio.treector.business.login.data.login.LoginRequest
import com.syvelio.treector.business.login.data.verify.VerifyRequest
import com.syvelio.treector.business.video.VideoPlayerActivity
import com.telvavio.lib_common.base.BaseViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * The video lesson (issue 12): lesson L101 of the stand-in server, whose labels play its clip.mp4.
 * That clip is an empty MP4, so Robolectric's MediaPlayer is told it lasts 10 s; the player
 * stand-in downloads it into the cache file the view model names and plays it from there.
 * Label L101-1 has actions A1 (at 500 ms) and A2 (at 1500 ms).
 */
@RunWith(RobolectricTestRunner::class)
class VideoLessonTest : AppTestSupport() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var userId: String
    private lateinit var labels: ArrayList<LabelItemBean>
    /**
     * Set by launchFirstLabel and used by answer to pause, deliver the result and resume. The
     * third test destroys it and launches again, which replaces it.
     */
    private lateinit var video: ActivityController<VideoPlayerActivity>

    /** Frames run as the clock runs, as on a device (else each frame of the banner's slide runs the clock on). */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * GSYVideoManager.instance() is one static object across tests. Releasing after each test
     * drops its player, download and listener so the next test starts clean.
     */
    @After
    fun releasePlayer() = GSYVideoManager.releaseAllVideos()

    /** Logs in against the stand-in the app's way and reads lesson L101's labels through the API. */
    private fun logInAndLoadLesson(phone: String) = runBlocking {
        val vm = BaseViewModel()
        // The code must be requested first. The login on the next line sends the code the server
        // holds for this phone.
        vm.runRequest { getValidateCode(VerifyRequest().apply { tel = phone }.requestBody) }
        val login = vm.runRequest { login(LoginRequest(phone, server.codeFor(phone)).requestBody) }
        // Saving and then reading loginInfo back gives the userId and token as the app stores
        // them.
        UserCache.getInstance().saveLoginInfo(login.content, phone)
        val info = UserCache.getInstance().loginInfo
        userId = info.userId
        labels = vm.runRequest {
            getLessonDetail(LessonListRequest().apply { lessonId = "L101"; token = info.userToken; userid = info.userId }.requestBody)
        }.content.labelList
    }

    /** Opens the first label as the label list does and waits until its video is prepared and playing. */
    private fun launchFirstLabel(): VideoPlayerActivity {
        // The path must be the cache file the player opens. MediaInfo(10000, 0) makes
        // Robolectric's MediaPlayer report 10000 ms of duration with no preparation delay for that
        // path.
        val cacheFile = File(app.cacheDir, "GameVideoCache/clip.mp4")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cacheFile.absolutePath), MediaInfo(10000, 0))
        // A bare activity plays the label list, so its shadow records the start of
        // VideoPlayerActivity.
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoPlayerActivity.Companion().start(list, "S1", "L101", labels[0], labels)
        video = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        // Draining this entry keeps the video screen's own start from being returned by the first
        // nextGame as if it were a game.
        shadowOf(list).nextStartedActivityForResult // the same start, in the list of starts the games are read from
        playUntil { video.get().viewModel.keyFrames.isNotEmpty() }
        // With the shown cache manager, the file exists only once a complete download was renamed
        // into place.
        assertTrue(cacheFile.isFile)
        return video.get()
    }

    /** Runs the clock (and with it the player) in small steps until the condition holds. */
    private fun playUntil(condition: () -> Boolean) {
        // The limit is wall-clock time, not the advanced clock. The sleep gives real time to
        // background threads such as the cache download. Reaching 1300 ms of playback takes about
        // 26 steps of 50.
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            advance(50)
            Thread.sleep(5)
        }
    }

    /** Plays on until the screen opens a game, and returns that request. */
    private fun nextGame(activity: Activity): IntentForResult {
        // Peeking leaves the entry in place. Taking it on the next line consumes it, so each game
        // is returned once.
        playUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return shadowOf(activity).nextStartedActivityForResult
    }

    private fun actionOf(game: IntentForResult) = (game.intent.getSerializableExtra("action") as ActionBean).actionId

    /** The game covers the video, is answered and hands its result back. */
    private fun answer(game: IntentForResult) {
        // Pausing before the result and resuming after it follows the lifecycle a game screen
        // covering the video would cause. receiveResult delivers the result for the request made
        // with this same intent.
        video.pause()
        advance(20)
        val event = ActionEventBean().apply { actionId = actionOf(game); score = 3 }
        shadowOf(video.get()).receiveResult(game.intent, Activity.RESULT_OK, Intent().putExtra("actionEventBean", event))
        video.resume()
    }

    @Test
    fun aVideoLabelOpensItsGamesIsLearnedSubmittedAndMovesToTheNextLabel() {
        logInAndLoadLesson("13900000101")
        val activity = launchFirstLabel()
        val vm = activity.viewModel
        val player = activity.binding.videoView
        assertEquals(labels[0].mediaUrl + "?vframe/jpg/offset/1", player.coverUrl)
        // 10000 is the duration set in launchFirstLabel, and 500 and 1500 are the times of A1 and
        // A2.
        playUntil { player.seekBarTagView.maxValue == 10000L } // the actions' key frames marked on the seek bar
        assertEquals(listOf(500, 1500), player.seekBarTagView.keyFrames.toList())

        val first = nextGame(activity)
        assertEquals(GameDispatchActivity::class.java.name, first.intent.component!!.className)
        assertEquals(150, first.requestCode)
        assertEquals("A1", actionOf(first))
        assertEquals("L101", first.intent.getStringExtra("lessonId"))
        assertEquals("L101-1", (first.intent.getSerializableExtra("labelItem") as LabelItemBean).labelId)
        // Thread.sleep rather than advance, so 1.1 s of wall-clock time pass before the pause.
        // getLearnTime is then expected to be at least 1.
        Thread.sleep(1100) // a second of study before the game covers the video
        answer(first)
        assertTrue(LessonCache.getInstance().getLearnTime("L101") >= 1)
        val second = nextGame(activity)
        assertEquals("A2", actionOf(second))
        answer(second)
        // Both actions are answered but play has not yet reached 90 %, so the label is still
        // uncached.
        assertNull(LessonCache.getInstance().getCachedString("L101", "L101-1"))

        // 90 %: learned and submitted, the events go up; the banner names the next label
        playUntil { LessonCache.getInstance().getCachedString("L101", "L101-1") == "1" }
        val banner = activity.binding.titleView
        playUntil { banner.visibility == View.VISIBLE }
        assertEquals("即将跳转“颜色儿歌”", banner.text.toString())
        // waitUntil, not playUntil: from here the checks wait on the server's records of the label
        // and of event 401. Its actionEventSet must list the answers in order, A1 then A2.
        waitUntil { "L101-1" in server.labelsOf(userId, "L101") }
        waitUntil { server.eventsOf(userId).any { it["event"].asInt == 401 } }
        val answered = server.eventsOf(userId).first { it["event"].asInt == 401 }
            .getAsJsonObject("content").getAsJsonArray("actionEventSet").map { it.asJsonObject["actionId"].asString }
        assertEquals(listOf("A1", "A2"), answered)

        // at the end the next video label plays, with its own action
        playUntil { vm.labelItem!!.labelId == "L101-2" }
        // Unlike the third test, a following video label keeps the screen open.
        assertFalse(activity.isFinishing)
        assertEquals("A3", actionOf(nextGame(activity)))
    }

    @Test
    fun eachActionOpensItsGameOnceUntilABackwardSeekReArmsIt() {
        logInAndLoadLesson("13900000102")
        val activity = launchFirstLabel()
        assertEquals("A1", actionOf(nextGame(activity)))
        // Playing past A1 to 1300 ms (A2 is at 1500) must not open A1 again, even though it was
        // never answered.
        playUntil { activity.binding.videoView.currentPositionWhenPlaying >= 1300 }
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())

        // Seeking back before 500 ms re-arms A1, so A1 opens again and then A2 follows.
        activity.binding.videoView.seekTo(0)
        assertEquals("A1", actionOf(nextGame(activity)))
        assertEquals("A2", actionOf(nextGame(activity)))
    }

    @Test
    fun at90PercentTheLabelCountsOnlyWithEveryActionAnsweredOrWhenAlreadyLearned() {
        logInAndLoadLesson("13900000103")
        var activity = launchFirstLabel()
        nextGame(activity)
        nextGame(activity) // neither game answered
        // With no answers, the end of play finishes the screen instead of moving on. The label
        // stays uncached and no event reaches the server.
        playUntil { activity.isFinishing } // at the end, with no next label announced, the screen goes back
        assertNull(LessonCache.getInstance().getCachedString("L101", "L101-1"))
        assertTrue(server.eventsOf(userId).isEmpty())

        // learned in an earlier session: it counts without answers, and is reported once
        LessonCache.getInstance().markLearned("L101", "L101-1")
        video.destroy()
        // The cache file from the first launch is now complete, so this launch plays it without a
        // new download.
        activity = launchFirstLabel()
        playUntil { activity.viewModel.labelItem!!.labelId == "L101-2" }
        waitUntil { "L101-1" in server.labelsOf(userId, "L101") && server.eventsOf(userId).isNotEmpty() }
        // Real time, not clock steps, so a duplicate upload would have time to arrive before
        // exactly one event is counted.
        Thread.sleep(200) // time for any second upload to land
        assertEquals(1, server.eventsOf(userId).size)
    }
}
