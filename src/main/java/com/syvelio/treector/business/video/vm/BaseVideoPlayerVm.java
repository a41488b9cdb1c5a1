/*
 * Shared view model state for lesson video playback that loads one label at a time into observable
 * fields read by bound views. It keeps that label's action list as the source of key frame times.
 * loadLabel is the single entry for switching labels: onCreate calls it for the label already set,
 * and subclasses call it again for later labels. Lifecycle callbacks are republished as observable
 * events, and destroying the model releases every player held by GSYVideoManager.
 */
package com.syvelio.treector.business.video.vm;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.Lifecycle;

import com.syvelio.treector.TreectorApplication;
import com.syvelio.treector.business.lesson.data.ActionBean;
import com.syvelio.treector.business.lesson.data.ActionInfoBean;
import com.syvelio.treector.business.lesson.data.LabelItemBean;
import com.syvelio.treector.business.lesson.vm.BaseLessonVm;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import common.app.base.util.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseVideoPlayerVm extends BaseLessonVm {
    public ActionInfoBean actionInfo;
    public List<? extends ActionBean> actionList;
    public ObservableField<Lifecycle.Event> lifecycleEvent = new ObservableField<>();
    public List<LabelItemBean> labelList;
    public ObservableArrayList<Integer> keyFrames = new ObservableArrayList<>();
    public ObservableField<File> mediaFile = new ObservableField<>();
    public ObservableLong seekBarMax = new ObservableLong();
    public ObservableField<String> mediaUrl = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>("");

    public final ActionInfoBean getActionInfo() {
        return this.actionInfo;
    }

    public final List<ActionBean> getActionList() {
        return (List) this.actionList;
    }

    public final ObservableLong getSeekBarMax() {
        return this.seekBarMax;
    }

    /**
     * Builds a fresh list of timestamps in the same order as actionList, so index i of the result
     * belongs to action i; for example, actions at 3000 and 8000 give [3000, 8000]. A null or
     * empty action list yields an empty list rather than null.
     */
    public final List<Integer> getKeyFrameTimes() {
        if (this.actionList == null || this.actionList.isEmpty()) {
            return new ArrayList();
        }
        List<Integer> timestamps = new ArrayList<>(this.actionList.size());
        for (ActionBean action : this.actionList) {
            timestamps.add(action.getTimestamp());
        }
        return timestamps;
    }

    public final ObservableArrayList<Integer> getKeyFrames() {
        return this.keyFrames;
    }

    public final List<LabelItemBean> getLabelList() {
        return this.labelList;
    }

    public final ObservableField<Lifecycle.Event> getLifecycleEvent() {
        return this.lifecycleEvent;
    }

    public final ObservableField<File> getMediaFile() {
        return this.mediaFile;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final ObservableField<String> getMediaUrl() {
        return this.mediaUrl;
    }

    public final void updateLabelList(ArrayList<LabelItemBean> newLabels) {
        if (this.labelList == null) {
            this.labelList = new ArrayList();
        }
        // Clearing and refilling keeps the same list object once it exists, so references already
        // handed out by getLabelList see the new labels.
        this.labelList.clear();
        this.labelList.addAll(newLabels);
    }

    public final void loadLabel(LabelItemBean labelItemBean) {
        setLabelItem(labelItemBean);
        ActionInfoBean actionInfoBean = labelItemBean.getActionInfoBean();
        this.actionInfo = actionInfoBean;
        // A label without action info leaves actionList null, and the readers of getActionList
        // here treat that as having no actions.
        List<? extends ActionBean> playerActions = null;
        if (actionInfoBean != null) {
            playerActions = actionInfoBean.getActionList();
        }
        this.actionList = playerActions;
        this.mediaUrl.set(labelItemBean.getMediaUrl());
        // The local copy is looked up by the label's file name inside the GameVideoCache
        // directory, which PathUtils resolves from the application instance.
        this.mediaFile.set(new File(PathUtils.getPath(TreectorApplication.getInstance(), "/GameVideoCache"), labelItemBean.getMediaFile()));
        notifyMediaChanged();
    }

    /**
     * Tells the player to set up the label's media again, even when the URL is the one it played
     * last.
     */
    public final void notifyMediaChanged() {
        this.mediaUrl.notifyChange();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LabelItemBean labelItem = getLabelItem();
        if (labelItem != null) {
            loadLabel(labelItem);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases players globally, not only the one this screen used.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.lifecycleEvent.set(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lifecycleEvent.set(Lifecycle.Event.ON_RESUME);
    }
}
