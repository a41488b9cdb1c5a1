/*
 * Plays a game action's sounds and scores the player's attempt. The background sound starts on
 * create, and its completion arms a 10-second timer that plays the wait sound. playActionFeedback
 * counts a wrong attempt, or plays the item's sound and then the correct sound and the star
 * result. Showing the result submits the score, and 3 s later it records an event filled with the
 * elapsed time and wrong count.
 */
package com.syvelio.treector.business.game.vm

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.api.runRequest
import app.util.cache.UserCache
import app.util2.AudioPathUtil
import app.util2.SafeMediaPlayer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.syvelio.treector.R
import com.syvelio.treector.TreectorApplication
import com.syvelio.treector.business.game.data.SubmitActionScoreRequest
import com.syvelio.treector.business.lesson.data.ActionBean
import com.syvelio.treector.business.lesson.data.ActionEventBean
import com.syvelio.treector.business.lesson.data.ActionInfoBean
import com.syvelio.treector.business.lesson.data.BaseActionItemBean
import com.syvelio.treector.business.lesson.vm.BaseLessonVm
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class GameDispatchVm : BaseLessonVm() {

    /**
     * Set false on pause and true on resume; a due wait sound is skipped while false.
     */
    var resumed = true

    val scoreDialogVisible = ObservableBoolean()
    val scoreIcon = ObservableInt()
    private var actionEvent: ActionEventBean? = null

    private var player: SafeMediaPlayer? = null
    private var touchTimeoutJob: Job? = null

    /**
     * Set in onCreate; reportActionEvent measures elapsed time from here.
     */
    private var startTime: Long = 0
    private var wrongCount = 0
    var action: ActionBean? = null
    var actionInfo: ActionInfoBean? = null

    /**
     * fromBg is true only for the background sound, so only its completion starts the touch
     * timeout.
     */
    fun onSoundCompleted(touchTimeoutEnabled: Boolean, callback: (() -> Unit)?, mp: MediaPlayer) {
        if (touchTimeoutEnabled) {
            startTouchTimeout()
        }
        callback?.invoke()
    }

    fun startTouchTimeout() {
        // Cancelling first keeps at most one pending wait job.
        cancelTouchTimeout()
        touchTimeoutJob = viewModelScope.launch {
            // The background sound's completion and every touch start this wait. The wait sound
            // itself passes false, so it never re-arms the timeout.
            delay(10000)
            playWaitSound()
        }
    }

    fun playSound(fromBg:Boolean, path: String?, callback: (() -> Unit)?) {
        if (path == null) return
        // Releasing first leaves player null, so every call builds a fresh player and only one
        // sound is held at a time.
        releasePlayer()
        if (player == null) {
            player = SafeMediaPlayer()
        }
        player?.setOnCompletionListener { onSoundCompleted(fromBg, callback, it) }
        player?.playSafely(path)
    }

    fun playSoundFile(url: String?, fileName: String?, fromBg:Boolean = false, callback: (() -> Unit)? = null) {
        // Prefer the locally stored copy of the sound, fall back to the original source
        val app = TreectorApplication.getInstance()
        val audioDir = AudioPathUtil.getAudioDir(app)
        val localFile = File(audioDir + File.separator + fileName)
        // With no stored copy, the url is used; if that is null too, nothing plays.
        if (localFile.exists()) {
            playSound(fromBg, localFile.absolutePath, callback)
        } else {
            playSound(fromBg, url, callback)
        }
    }

    fun playBgSound() {
        playSoundFile(action?.bgSound, action?.bgSoundFile, true)
    }

    fun playWaitSound() {
        // A wait that comes due while paused is dropped, and nothing re-arms the timer.
        if (!resumed) return
        playSoundFile(actionInfo?.waitSound, actionInfo?.waitSoundFile)
    }

    fun playWrongSound() {
        playSoundFile(actionInfo?.wrongSound, actionInfo?.wrongSoundFile)
    }

    fun playCorrectSound() {
        playSoundFile(actionInfo?.correctSound, actionInfo?.correctSoundFile)
    }

    fun cancelTouchTimeout() {
        touchTimeoutJob?.cancel()
    }

    fun releasePlayer() {
        player?.release()
        player = null
    }

    override fun onCreate() {
        super.onCreate()
        playBgSound()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Stopping frees the player, but any pending timeout job stays until onDestroy cancels it.
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTouchTimeout()
    }

    fun reportActionEvent() {
        // 上报行为得分
        actionEvent?.apply {
            // Integer division drops the remainder: 12,750 ms gives 12.
            time = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            wrongTimes = wrongCount
            actionId = action?.actionId
        }
        // If no score was submitted yet, actionEvent is still null and nothing above was filled
        // in.
        eventState.record(actionEvent)
    }

    /**
     * A tap on the star panel reports the result at once instead of after the 3 s wait.
     */
    fun onScorePanelClick() {
        reportActionEvent()
    }

    fun submitActionScore(score: Int) {
        actionEvent = ActionEventBean().apply {
            this.score = score
        }
        // 提交行为得分
        val request = SubmitActionScoreRequest()
        request.actionId = action?.actionId
        request.lessonId = lessonId
        request.labelId = labelItem?.labelId
        // The score is sent as text, so 3 becomes "3".
        request.score = "$score"
        request.token = UserCache.getInstance().loginInfo.userToken
        request.userid = UserCache.getInstance().loginInfo.userId
        viewModelScope.launch {
            runRequest(false) {
                it.submitAction(request.getRequestBody())
            }
        }
    }

    private fun showScoreDialog(score: Int) {
        playCorrectSound()
        // The correct sound starts now, and the result appears 600 ms later on the main thread;
        // this Handler post is not tied to viewModelScope.
        Handler(Looper.getMainLooper()).postDelayed({ showScoreResult(score) }, 600)
    }

    private fun showScoreResult(score: Int) {
        scoreDialogVisible.set(true)
        // Score 2 shows two stars and 3 shows three; any other value, such as 1 or 4, shows one
        // star.
        when(score) {
            2 -> scoreIcon.set(R.mipmap.game_star_2)
            3 -> scoreIcon.set(R.mipmap.game_star_3)
            else -> scoreIcon.set(R.mipmap.game_star_1)
        }
        submitActionScore(score)
        // Recording runs 3 s after the dialog shows; a panel tap can also record it sooner.
        viewModelScope.launch {
            delay(3000)
            reportActionEvent()
        }
    }

    /**
     * 播放行为操作结果提示音
     */
    fun playActionFeedback(
        score: Int,
        item: BaseActionItemBean?
    ){
        // A zero score only adds to the wrong count and plays the wrong sound; no dialog is shown.
        if (score == 0) {
            wrongCount++
            playWrongSound()
        } else if (!item?.sound.isNullOrEmpty()) {
            // The dialog waits for the item's sound to finish, since it runs in that sound's
            // completion callback.
            playSoundFile(
                item?.sound,
                item?.soundFile,
                false
            ) {
                showScoreDialog(score)
            }
        } else {
            // With no item sound, the dialog path starts at once.
            showScoreDialog(score)
        }
    }
}
