/*
 * Prefetches the media that a lesson's labels need. Started with a serialized list of labels, it
 * walks each label's action info, saves sound files into the app's sound directory and asks
 * ImageLoader to preload every image URL it finds. Sounds are fetched through ApiService.download
 * and written on a background scheduler, with progress logged on the main thread. The static start
 * and stop helpers build the intent under the key that onStartCommand reads; onBind returns null,
 * so the service cannot be bound.
 */
package com.syvelio.treector.business.detail;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.syvelio.treector.TreectorApplication;
import com.syvelio.treector.business.detail.data.ActionInfoBean;
import com.syvelio.treector.business.detail.data.ActionItemBean;
import com.syvelio.treector.business.detail.data.AnswerListItem;
import com.syvelio.treector.business.detail.data.AreaListItem;
import com.syvelio.treector.business.detail.data.LabelItemBean;
import com.syvelio.treector.business.detail.data.PickItemListItem;
import com.syvelio.treector.business.detail.data.ShowItemListItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import reactive.core.RxObserver;
import reactive.core.RxStream;
import reactive.core.android.schedulers.MainThreadSchedulers;
import reactive.core.disposables.DisposableHandle;
import reactive.core.schedulers.BackgroundSchedulers;
import shared.app.core.api.ApiService;
import shared.app.core.file.FileUtils;
import shared.common.core.util.ImageLoader;
import shared.common.core.util.LogUtils;

/**
 * 资源预下载
 * 进入详情，后台预下载相关的图片，音乐等资源
 */
public class DownloadResourceService extends Service {

    /**
     * A null intent is ignored, and a missing or empty list stops the service. Otherwise every
     * label's resources are queued for download, and then the service stops.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.log("DownloadResourceService==" + this);
        if (intent != null) {
            // The key must match the one used in start; the cast is unchecked, so the list must
            // hold LabelItemBean elements.
            ArrayList<LabelItemBean> labelList = (ArrayList<LabelItemBean>) intent.getSerializableExtra("LabelItemBeanList");
            if (labelList == null ||  labelList.size() == 0) {
                stopSelf();
            } else {
                for (LabelItemBean item : labelList) {
                    ActionInfoBean actionInfo = item.getActionInfoBean();
                    downloadActionResources(actionInfo);
                }
                // the downloads are queued and run on their own, so the service is done
                stopSelf();
            }
        }
        // Service's default return asks the system to restart the service if its process is
        // killed; such a restart arrives with a null intent, which the check above skips.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Fetches one label's three feedback sounds (correct, wait, wrong). Then, for each action, it
     * fetches the background sound and preloads the background, diff and main images plus those of
     * its pick, show, answer and area items. A null action list ends the method after the feedback
     * sounds; a null sub-list is skipped without affecting the rest.
     */
    public final void downloadActionResources(ActionInfoBean actionInfoBean) {
        //下载音乐资源
        downloadSound(actionInfoBean.getCorrectSoundFile(), actionInfoBean.getCorrectSound());
        downloadSound(actionInfoBean.getWaitSoundFile(), actionInfoBean.getWaitSound());
        downloadSound(actionInfoBean.getWrongSoundFile(), actionInfoBean.getWrongSound());
        List<ActionItemBean> actionList = actionInfoBean.getActionList();
        if (actionList == null) {
            return;
        }
        for (ActionItemBean actionItemBean : actionList) {
            downloadSound(actionItemBean.getBgSoundFile(), actionItemBean.getBgSound());
            String bgImg = actionItemBean.getBgImg();
            ImageLoader.getInstance().preload(this, bgImg, null);
            String imgDiff = actionItemBean.getImgDiff();
            ImageLoader.getInstance().preload(this, imgDiff, null);
            String img = actionItemBean.getImg();
            ImageLoader.getInstance().preload(this, img, null);
            List<PickItemListItem> pickItemList = actionItemBean.getPickItemList();
            if (pickItemList != null) {
                for (PickItemListItem pickItem : pickItemList) {
                    String imgUrl = pickItem.getImg();
                    ImageLoader.getInstance().preload(this, imgUrl, null);
                }
            }
            List<ShowItemListItem> showItemList = actionItemBean.getShowItemList();
            if (showItemList != null) {
                for (ShowItemListItem showItem : showItemList) {
                    String imgUrl = showItem.getImg();
                    ImageLoader.getInstance().preload(this, imgUrl, null);
                }
            }
            List<AnswerListItem> answerList = actionItemBean.getAnswerItemList();
            if (answerList != null) {
                for (AnswerListItem answerItem : answerList) {
                    String imgUrl = answerItem.getImg();
                    ImageLoader.getInstance().preload(this, imgUrl, null);
                }
            }
            List<AreaListItem> areaLists = actionItemBean.getAreaList();
            if (areaLists != null) {
                for (AreaListItem areaListItem : areaLists) {
                    String imgUrl = areaListItem.getImg();
                    ImageLoader.getInstance().preload(this, imgUrl, null);
                }
            }
        }
    }

    /**
     * fileName is the cache key: the target path is the sound directory joined with it, so a
     * directory "/data/sound" and "ok.mp3" give "/data/sound/ok.mp3". An empty URL skips the
     * sound, and an existing file counts as cached, so a download runs only when the file is
     * missing.
     */
    public final void downloadSound(String fileName, String URLSpec) {
        if (TextUtils.isEmpty(URLSpec)) {
            return;
        }
        String savedPath = FileUtils.getSoundDir(TreectorApplication.getInstance());
        String filePath = savedPath + File.separator + fileName;
        File file = new File(filePath);
        if (file.exists()) {
            LogUtils.log("DownloadResourceService==声音文件缓存成功" + fileName);
            return;
        }
        // The download stream is flatMapped into one that FileUtils.saveFile feeds with Integer
        // values on the background scheduler; the values are then delivered on the main thread.
        ApiService.download(URLSpec).flatMap(url -> {
            return RxStream.create(observableEmitter -> {
                FileUtils.saveFile(url, savedPath, fileName, observableEmitter);
            }).subscribeOn(BackgroundSchedulers.background());
        }).observeOn(MainThreadSchedulers.mainThread()).subscribe(new RxObserver<Integer>() {
            // The handle is not stored, so the download keeps running after stopSelf or stop.
            @Override
            public void onSubscribe(DisposableHandle d) {
            }

            @Override
            public void onNext(Integer res) {
                LogUtils.log("===http==res=====>" + res);
                // 100 is the only value logged as a finished save; every value is also logged raw.
                if (res == 100) {
                    LogUtils.log("DownloadResourceService==声音文件缓存成功" + fileName);
                }
            }

            // Errors are dropped without logging; since file existence is the only cache test, a
            // sound whose file was not created is requested again on the next start.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.log("==onDestroy====>downloadResource");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The list travels as a Serializable extra, so it and its elements are serialized into the
     * intent.
     */
    public static void start(Context context, ArrayList<LabelItemBean> labelList) {
        Intent intent = new Intent(context, DownloadResourceService.class);
        intent.putExtra("LabelItemBeanList", labelList);
        context.startService(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, DownloadResourceService.class);
        context.stopService(intent);
    }
}
