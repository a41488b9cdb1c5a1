/*
 * Plays a label's lesson video and pauses it at preset timestamps to start GameDispatchActivity
 * for each action item. initData reads the label from the intent, loads its action list and starts
 * a main-thread poll that, while the video plays, matches the current position against a
 * timestamps list kept parallel to the action items. The progress listener keeps currentPosition
 * current, clears finish flags after a backward seek and marks the label for reporting near the
 * end. Game results come back through onActivityResult into actionEvents, and onDestroy uploads
 * them together with the watch time.
 */
package com.syvelio.treector.business.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import c.j.a.n.c_2;

import com.app.core.databinding.VideoPlayerBinding;
import com.app.core.util.FileUtil;
import com.common.lib.utils.LogUtil;
import com.syvelio.treector.R;
import com.syvelio.treector.business.detail.data.ActionEventBean;
import com.syvelio.treector.business.detail.data.ActionInfoBean;
import com.syvelio.treector.business.detail.data.ActionItemBean;
import com.syvelio.treector.business.detail.data.ContentEventBean;
import com.syvelio.treector.business.detail.data.LabelItemBean;
import com.syvelio.treector.business.game.GameDispatchActivity;
import com.syvelio.treector.business.video.vm.VideoPlayerVm;
import com.syvelio.treector.views.KMRDBaseActivity;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class TreectorGSYVideoActivity extends KMRDBaseActivity<VideoPlayerBinding, VideoPlayerVm> {

  public String tag = TreectorGSYVideoActivity.class.getSimpleName();
  public ActionInfoBean actionInfo;
  /**
   * After loadActionInfo this holds whatever the label's action list is; each item's finish flag
   * records whether its game was already launched since the last backward seek.
   */
  public List<ActionItemBean> actionItems = null;
  /**
   * One timestamp per action item, in the same order, so index i here pairs with
   * actionItems.get(i) in findActionAt.
   */
  public List<Integer> timestamps = new ArrayList<>();
  /**
   * Latest playback position from the progress listener, read by the polling loop.
   */
  public double currentPosition = 0.0;
  public LabelItemBean labelItem;
  public String lessonId;
  /**
   * Progress value from the previous callback, used to spot a backward seek.
   */
  public int lastProgress;
  public Handler progressHandler;
  /**
   * Wall-clock start of playback; stays 0 unless setupVideo ran, and is overwritten with elapsed
   * seconds in onDestroy.
   */
  public long startTime;
  public String sessionId;
  /**
   * Set once the label meets the finish condition; gates the session update and event upload in
   * onDestroy.
   */
  public boolean reportPending;
  /**
   * Created on the first game result, so null means no result came back.
   */
  public List<ActionEventBean> actionEvents;

  /**
   * The extras keys here must match the ones initData reads back.
   */
  public static void start(Context context, LabelItemBean labelItem, String lessonId, String sessionId) {
    Intent intent = new Intent(context, TreectorGSYVideoActivity.class);
    intent.putExtra("LabelItem", labelItem);
    intent.putExtra("lessonId", lessonId);
    intent.putExtra("sessionId", sessionId);
    context.startActivity(intent);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_video_player;
  }

  @Override public int getVariableId() {
    return 15;
  }

  /**
   * Player options are set first so they are in place when setupVideo starts playback; a missing
   * label finishes the activity before the polling loop or the player are set up, which also
   * leaves startTime at 0.
   */
  @Override public void initData(Bundle savedInstanceState) {
    setupPlayerConfig();
    labelItem = (LabelItemBean) getIntent().getSerializableExtra("LabelItem");
    lessonId = getIntent().getStringExtra("lessonId");
    sessionId = getIntent().getStringExtra("sessionId");
    getViewModel().updateSessionState(lessonId, sessionId, labelItem, false);
    if (labelItem == null) {
      finish();
      return;
    }
    // Replaced at once by loadActionInfo; if the label's action list is null, actionItems becomes
    // null and no polling loop starts.
    actionItems = new ArrayList<>();
    loadActionInfo();
    if (actionItems != null && actionItems.size() > 0) {
      progressHandler = new Handler(getMainLooper());
      // The runnable re-posts itself on every run regardless of player state, so it keeps polling
      // until onDestroy clears the handler.
      progressHandler.postDelayed(new Runnable() {
        @Override public void run() {
          Log.d(tag, "当前位置==postDelayed----------------------------="
              + getCurrentPosition(TreectorGSYVideoActivity.this));
          // 2 表示正在播放
          if (getBinding().videoPlayer.getCurrentState() == 2) {
            if (!getBinding().videoPlayer.b()) {
              //如果不是当前是全屏播放状态，执行判断逻辑
              checkCurrentAction(TreectorGSYVideoActivity.this);
            }
          }
          //每隔500毫秒执行一次此判断
          getProgressHandler(TreectorGSYVideoActivity.this).postDelayed(this, 500);
        }
      }, 1000);      //设置延时时间1000毫秒
    }
    // Playback is set up whether or not the label has any actions.
    setupVideo();
  }

  @Override public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if (savedInstanceState != null) {
      ActionInfoBean actionInfoBean = (ActionInfoBean) savedInstanceState.getSerializable("actionInfo");//获取Bundle的数据
      if (actionItems == null) {
        actionItems = new ArrayList<>();
      }
      actionItems.clear();
      // The contents are replaced in place, so the list reference stays the same. A label
      // without actions saved a null list, which leaves the list empty.
      if (actionInfoBean.getActionList() != null) {
        actionItems.addAll(actionInfoBean.getActionList());
      }
    }
  }

  /**
   * Wraps the current action list, finish flags included, in a new ActionInfoBean so
   * onRestoreInstanceState can refill actionItems after recreation.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    ActionInfoBean actionInfoBean = new ActionInfoBean();
    actionInfoBean.setActionList(actionItems);
    outState.putSerializable("actionInfo", actionInfoBean);//将数据保存在Bundle中
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results with request code 100 and RESULT_OK are collected; each adds one event, and
    // that count is later compared with the number of action items.
    if (requestCode == 100 && resultCode == RESULT_OK) {
      ActionEventBean actionEventBean =
          (ActionEventBean) data.getSerializableExtra("actionEventBean");
      if (actionEvents == null) {
        actionEvents = new ArrayList<>();
      }
      actionEvents.add(actionEventBean);
      LogUtil.log("==onActivityResult===>" + actionEvents);
    }
  }

  /**
   * Static accessors that let the anonymous polling runnable reach this instance's method and
   * fields.
   */
  public static void checkCurrentAction(TreectorGSYVideoActivity treectorGSYVideoActivity) {
    treectorGSYVideoActivity.checkCurrentAction();
  }

  public static Handler getProgressHandler(TreectorGSYVideoActivity treectorGSYVideoActivity) {
    return treectorGSYVideoActivity.progressHandler;
  }

  public static double getCurrentPosition(TreectorGSYVideoActivity treectorGSYVideoActivity) {
    return treectorGSYVideoActivity.currentPosition;
  }

  /**
   * Pauses the video and hands the matching action to a game, so later 500 ms ticks that still
   * round to the same second skip it.
   */
  public final void checkCurrentAction() {
    ActionItemBean actionItemBean = findActionAt(currentPosition);
    LogUtil.log("==find=currentActionIndex-====>" + actionItemBean);
    if (actionItemBean != null) {
      LogUtil.log("==find=select==isActionFinish====>" + actionItemBean.isActionFinish());
      if (actionItemBean.isActionFinish()) {
        //如果该动作已经完成，则不再执行该操作
        return;
      }
      //在这里执行业务逻辑
      getBinding().videoPlayer.onVideoPause();
      performAction(actionItemBean);
      //技术成功后，把改动作的跳转的状态改为true
      actionItemBean.setActionFinish(true);
      LogUtil.log("==find=跳转交互-----time-------====>" + actionItemBean.getTimestamp());
    }
  }

  public void performAction(ActionItemBean actionItemBean) {
    // runOnUiThread runs the launch immediately when called on the main thread, as the polling
    // loop is, and posts it otherwise.
    runOnUiThread(() -> launchGame(actionItemBean));
  }

  private void launchGame(ActionItemBean bean) {
    // Passes the whole actionInfo along with the chosen item, the lesson id and the label to the
    // game screen.
    GameDispatchActivity.start(this, actionInfo, bean, lessonId, labelItem);
  }

  public final ActionItemBean findActionAt(double currentPosition) {
    LogUtil.log("==find=currentPosition----1-----------start-----------------====>" + currentPosition);
    // Both the position and each timestamp are rounded to whole seconds, so a match means they
    // round to the same second: position 12400 gives 12, timestamp 11600 gives 12, and 12 >= 12
    // and 12 < 12.3 holds; position 12600 gives 13 and does not match.
    double currPostionDouble = (currentPosition * 1.0 / 1000);
    currPostionDouble = Math.round(currPostionDouble);
    LogUtil.log("==find=currentPosition----2-----------start-----------------====>" + currPostionDouble);
    for (int i = 0; i < timestamps.size(); i++) {
      LogUtil.log("==find=index=1===>" + String.valueOf(timestamps.get(i)));
      int index = Math.round(timestamps.get(i) * 1.0f / 1000);
      LogUtil.log("==find=index=2===>" + index);
      if ((currPostionDouble >= index) && currPostionDouble < index + 0.3) {
        //如果当前进度位置为视频设置时间戳包含位置，跳转到指定位置进行对应的业务处理，同时给出游戏跳转
        ActionItemBean actionItemBean = actionItems.get(i);
        if (!actionItemBean.isActionFinish()) {
          LogUtil.log("==find=select==index====>" + index);
          return actionItems.get(i);
        } else {
          continue;
        }
      }
    }
    LogUtil.log("==find=index====>" + -1);
    // Reached when no timestamp matches or every match is already finished.
    return null;
  }

  private void onProgressChanged(int progress, int secProgress, int currentPosition, int duration) {
    // Stored for the polling loop, which reads it on its next tick.
    this.currentPosition = currentPosition;
    boolean seek = false;
    // Any drop in progress, such as 40 followed by 25, counts as a backward seek.
    if (progress - lastProgress < 3 && progress < lastProgress) {
      seek = true;
    }
    lastProgress = progress;
    // After a backward seek every action is unmarked, so its game is triggered again when its
    // timestamp is replayed.
    if (seek && actionItems != null) {
      for (ActionItemBean actionItemBean : actionItems) {
        actionItemBean.setActionFinish(false);
      }
    }
    //进度达到90%且交互已触发，需要上传行为的结果到后台
    if (progress >= 90 && getActionEventCount() == getActionItemCount()) {
      getViewModel().reportLabelFinished(lessonId, labelItem.getLabelId());
      reportPending = true;
    }
    // Each callback at progress 0 sends the timestamps and duration to the seek bar again, so its
    // key-frame marks follow the action list.
    if (progress == 0) {
      getBinding().videoPlayer.setTreeVideoSeekBarKeyFrames(timestamps);
      getBinding().videoPlayer.setTreeVideoSeekBarMaxValue(duration);
    }
  }

  public int getActionEventCount() {
    return (actionEvents == null) ? 0 : actionEvents.size();
  }

  public int getActionItemCount() {
    return (actionItems == null) ? 0 : actionItems.size();
  }

  /**
   * Must run before setupVideo starts playback; it builds five c_2 entries, each from a number, a
   * name and a value (probesize is 10 * 1024 = 10240), and passes the list to c.j.a.c_2.r().n.
   */
  public final void setupPlayerConfig() {
    //切换渲染模式
    GSYVideoType.setShowType(1);
    List<c_2> list = new ArrayList<>();
    list.add(new c_2(4, "framedrop", 50));
    list.add(new c_2(4, "enable-accurate-seek", 1));
    list.add(new c_2(1, "analyzeduration", 1));
    list.add(new c_2(1, "flush_packets", 1));
    list.add(new c_2(1, "probesize", 10 * 1024));
    c.j.a.c_2.r().n(list);
  }

  public void loadActionInfo() {
    // Throws if the label has no ActionInfoBean; actionItems becomes whatever getActionList
    // returns, possibly null.
    actionInfo = labelItem.getActionInfoBean();
    actionItems = actionInfo.getActionList();
  }

  /**
   * Returns a new list on each call, with one timestamp per item in actionItems order, or an empty
   * list when there are no items.
   */
  public List<Integer> getTimestamps() {
    if (actionItems == null) {
      return new ArrayList<>();
    }
    List<Integer> timestamps = new ArrayList<>();
    for (ActionItemBean bean : actionItems) {
      timestamps.add(bean.getTimestamp());
    }
    return timestamps;
  }

  public void setupVideo() {
    String source1 = labelItem.getMediaUrl();
    String videoCache = FileUtil.getCachePath(this, "/GameCache");
    // The cache file is named by the label's media file inside the GameCache folder under the
    // app's cache path.
    File videoFile = new File(videoCache, labelItem.getMediaFile());

    getBinding().videoPlayer.setUp(source1, true, videoFile, "");
    //增加title
    getBinding().videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
    //设置返回键
    getBinding().videoPlayer.getBackButton().setVisibility(View.VISIBLE);
    getBinding().videoPlayer.getFullscreenButton().setVisibility(View.GONE);
    getBinding().videoPlayer.setIsTouchWiget(true);

    //设置返回按键功能
    getBinding().videoPlayer.getBackButton().setOnClickListener(view -> onBackClicked(view));
    // The listener reads the timestamps field at each callback, so it sees the list rebuilt just
    // below even though it is registered first.
    getBinding().videoPlayer.setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
      onProgressChanged(progress, secProgress, currentPosition, duration);
    });

    // Rebuilding from actionItems here fixes the index pairing that findActionAt depends on.
    timestamps=new ArrayList<>();
    timestamps.addAll(getTimestamps());
    getBinding().videoPlayer.startPlayLogic();
    // Taken right after playback starts; onDestroy turns it into watched seconds.
    startTime = System.currentTimeMillis();
  }

  private void onBackClicked(View view) {
    onBackPressed();
  }

  @Override public void onBackPressed() {
    getBinding().videoPlayer.setVideoAllCallBack(null);
    super.onBackPressed();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    c.j.a.c_2.s();
    // Stops the polling loop; the handler is null when the label had no actions.
    if (progressHandler != null) {
      progressHandler.removeCallbacksAndMessages(null);
    }
    // The session update and event upload only happen if the label reached the finish condition
    // during playback.
    if (reportPending) {
      getViewModel().updateSessionState(lessonId, sessionId, labelItem, true);
      if (actionEvents != null && actionEvents.size() > 0) {
        ContentEventBean eventBean = new ContentEventBean();

        Collections.reverse(actionEvents);

        eventBean.actionEventSet = new HashSet<>(actionEvents);
        LogUtil.log("==onActivityResult==onDestroy==>" + eventBean);
        getViewModel().uploadActionEvents(lessonId, sessionId, labelItem, eventBean);
      }
    }
    if (startTime > 0) {
      // startTime is reused to hold elapsed whole seconds: a start 95,400 ms earlier gives 95.
      startTime = (System.currentTimeMillis() - startTime) / 1000;
      getViewModel().reportWatchTime(lessonId, (int) startTime);
    }
  }

  @Override public void onResume() {
    super.onResume();
    getBinding().videoPlayer.onVideoResume(false);
  }

  /**
   * The player follows the activity lifecycle, paused here and resumed in onResume.
   */
  @Override public void onPause() {
    super.onPause();
    getBinding().videoPlayer.onVideoPause();
  }
}
