/*
 * Holds one lesson's labels for the detail screen. loadClassDetail fetches the lesson and keeps
 * its label list, then refreshLabelLocks works out which labels are locked from locally saved
 * scores and publishes the list to both labelItems and labelListLiveData. onResume repeats that
 * refresh once a load has succeeded, so scores saved in the meantime unlock the next label. Label
 * clicks are refused when locked and limited to one per second. Lesson events get a numeric code
 * chosen from label type, success flag and content before LessonRecordManager stores them, and
 * action scores are saved locally and then submitted.
 */
package com.syvelio.treector.business.detail.vm;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import core.ext.app.helper.ToastHelper;
import core.internal.app.api.ApiService;
import core.internal.app.binding.adapter.detail.LabelItemBinding;
import core.internal.app.util.manager.LessonRecordManager;
import core.internal.app.util.manager.UserManager;

import com.telvavio.lib_common.http.BaseResponse;
import com.syvelio.treector.api.RxHttpObserver;
import com.syvelio.treector.business.detail.data.ActionEventBean;
import com.syvelio.treector.business.detail.data.ClassDetailBean;
import com.syvelio.treector.business.detail.data.ClassDetailRequest;
import com.syvelio.treector.business.detail.data.ContentEventBean;
import com.syvelio.treector.business.detail.data.LabelItemBean;
import com.syvelio.treector.business.detail.data.LessonEventBean;
import com.syvelio.treector.business.game.data.SubmitActionScoreRequest;

import java.util.ArrayList;
import java.util.HashSet;

public class DetailVm extends BaseDetailVm {

    /**
     * onBackClick posts an empty string here; observers react to the emission, not the value.
     */
    public MutableLiveData<Object> backEvent = new MutableLiveData<>();
    public ObservableArrayList<LabelItemBean> labelItems = new ObservableArrayList<>();
    public ObservableField<String> titleText = new ObservableField<>();
    public LabelItemBinding actionBinding = new LabelItemBinding(this);
    /**
     * Set true when loadClassDetail or submitActionScore succeeds and reset to false on a submit
     * error; it gates the refresh in onResume and the early return in submitActionScore.
     */
    private boolean loaded;
    private String lessonId;
    /**
     * Epoch millis of the last accepted label click; starting at 0 lets the first click through.
     */
    private long lastClickTime = 0L;
    /**
     * 当前课节标签列表数据
     */
    private ArrayList<LabelItemBean> labelList = new ArrayList<>();
    /**
     * 标签列表
     */
    public MutableLiveData<ArrayList<LabelItemBean>> labelListLiveData = new MutableLiveData<>();

    /**
     * The lock check runs before the time check, so a locked label shows its toast even inside the
     * one-second window and does not move lastClickTime.
     */
    public void onLabelClick(LabelItemBean bean) {
        if (bean.isLock()) {
            ToastHelper.show("请学完前面一小节的课");
            return;
        }
        long tempTime = System.currentTimeMillis();
        // Example: last accepted click at 10000 ms and a new one at 10600 ms gives 600 < 1000, so
        // it is dropped; at 11000 ms it passes and becomes the new reference.
        if (System.currentTimeMillis() - lastClickTime < 1000)
            return;

        lastClickTime = tempTime;
        startActivity.h(bean);
    }

    public void onBackClick() {
        backEvent.setValue("");
    }

    /**
     * Content only counts when present: a non-empty event set picks the 4xx codes for types 0, 4
     * and 5, a positive time picks 501 for type 2, and otherwise success chooses between the 3xx
     * and 2xx code; type 1 ignores content and any other type yields -1. Example: type 0, empty
     * set, success true gives 301.
     */
    private int getEventType(LabelItemBean bean, boolean success, ContentEventBean eventBean) {
        HashSet<ActionEventBean> events = null;
        int blowTime = 0;
        // For reportEventWithFlag eventBean is null, so events stay null, blowTime stays 0 and
        // only the success flag decides.
        if (eventBean != null) {
            events = eventBean.actionEventSet;
            blowTime = eventBean.time;
        }
        switch (bean.getLableType()) {
            case 0:
                return events != null && events.size() != 0 ? 401 : (success ? 301 : 201);
            case 1:
                return success ? 302 : 202;
            case 2:
                return blowTime > 0 ? 501 : (success ? 304 : 204);
            case 4:
                return events != null && events.size() != 0 ? 402 : (success ? 303 : 203);
            case 5:
                return events != null && events.size() != 0 ? 403 : (success ? 305 : 205);
        }

        return -1;
    }

    /**
     * The title is shown at once, before the request; lessonId is kept because refreshLabelLocks
     * looks scores up by it. Stored login info must exist, since its token and user id are read
     * directly.
     */
    public void loadClassDetail(String lessonNum, String title) {
        this.titleText.set(title);
        lessonId = lessonNum;
        ClassDetailRequest request = new ClassDetailRequest();
        request.setLessonId(lessonId);
        request.setToken(UserManager.getInstance().getLoginInfo().getUserToken());
        request.setUserid(UserManager.getInstance().getLoginInfo().getUserId());
        ApiService.getClassDetail(request).a(new RxHttpObserver<BaseResponse<ClassDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<ClassDetailBean> response) {
                //网络获取数据完成，刷新标签列表信息
                loaded = true;
                // Replaces the previous list; a null list is handled in refreshLabelLocks, which
                // then shows nothing.
                labelList = response.content.getLabelList();
                refreshLabelLocks();
            }
        });
    }

    public void saveLabelScore(String labelId, int score) {
        LessonRecordManager.getInstance().saveLabelScore(labelId, score);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before the first successful load, since labelList would still be empty.
        if (loaded)
            refreshLabelLocks();
    }

    public void reportEventWithContent(String lessonId, String labelId, LabelItemBean labelItem, ContentEventBean eventBean) {
        sendLessonEvent(lessonId, labelId, labelItem, false, eventBean);
    }

    public void reportEventWithFlag(String lessonId, String labelId, LabelItemBean labelItem, boolean success) {
        sendLessonEvent(lessonId, labelId, labelItem, success, null);
    }

    /**
     * The lessonId parameter shadows the field, and the label id is stored as sessionId; the time
     * is epoch millis as a string, and content stays null for flag-only reports.
     */
    public void sendLessonEvent(String lessonId, String labelId, LabelItemBean labelItem, boolean success, ContentEventBean eventBean) {
        LessonEventBean bean = new LessonEventBean();
        bean.lessonId = lessonId;
        bean.sessionId = labelId;
        bean.occurrenceTime = System.currentTimeMillis() + "";
        bean.event = getEventType(labelItem, success, eventBean);
        bean.content = eventBean;
        LessonRecordManager.getInstance().addLessonEvent(lessonId, bean);
    }

    /**
     * 根据分数刷新标签锁定状态
     */
    private void refreshLabelLocks() {
        // Clearing first keeps repeated refreshes from duplicating items and leaves the list empty
        // when labelList is null.
        labelItems.clear();
        if (labelList == null)
            return;
        // Each step sets the lock of the following label, so the loop stops one short: label i+1
        // is unlocked only when the stored score of label i equals "1". Example: three labels with
        // scores "1" and null give unlocked, unlocked, locked. With one label the body never runs
        // and its flag stays as received.
        for (int i = 0; i < labelList.size() - 1; i++) {
            LabelItemBean current = labelList.get(i);
            LabelItemBean next = labelList.get(i + 1);
            if (i == 0) {
                current.setLock(false);
            }
            String scoreSfringtResult = LessonRecordManager.getInstance().getLabelScore(lessonId, current.getLabelId());
            next.setLock(!"1".equals(scoreSfringtResult));
        }
        // The same list instance feeds both the bound list and the LiveData.
        labelItems.addAll(labelList);
        labelListLiveData.setValue(labelList);
    }

    /**
     * 提交动作标签表分数
     */
    public void submitActionScore(String lessonId, String labelId) {
        // Returns at once while loaded is true; otherwise the score is saved locally before the
        // request, success sets loaded so later calls stop here, and an error resets it.
        if (loaded)
            return;
        String userId = UserManager.getInstance().getLoginInfo().getUserId();
        LessonRecordManager.getInstance().saveActionScore(lessonId, labelId);
        SubmitActionScoreRequest scoreRequest = new SubmitActionScoreRequest();
        scoreRequest.lessonId = lessonId;
        scoreRequest.labelId = labelId;
        scoreRequest.token = UserManager.getInstance().getLoginInfo().getUserToken();
        scoreRequest.userid = userId;
        ApiService.submitActionScore(scoreRequest).a(new RxHttpObserver<BaseResponse<Object>>(this) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                loaded = true;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loaded = false;
            }
        }.setShowLoading(false));

    }
}
