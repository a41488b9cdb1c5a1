/*
 * Warms local caches for lesson content before it is shown. Images go to ImageLoader with no
 * target view, and sound URLs are downloaded into the DownloadCache directory under the given file
 * name. preloadLabelResources walks a label list and passes each item's action info to
 * preloadActionResources, which visits the action-level sounds and then every action with its four
 * item lists. Downloads run in GlobalScope coroutines, so the calls return before any file is
 * saved, and download or preload exceptions are swallowed without telling the caller.
 */
@file:JvmName("ResourcePreloader")

package app.lesson.nav

import android.content.Context
import android.text.TextUtils

import com.syvelio.treector.TreectorApplication
import com.syvelio.treector.business.lesson.data.ActionBean
import com.syvelio.treector.business.lesson.data.ActionInfoBean
import com.syvelio.treector.business.lesson.data.AnswerListItem
import com.syvelio.treector.business.lesson.data.AreaListItem
import com.syvelio.treector.business.lesson.data.LabelItemBean
import com.syvelio.treector.business.lesson.data.PickItemListItem
import com.syvelio.treector.business.lesson.data.ShowItemListItem

import app.util.ImageLoader
import app.util.Logger
import app.util2.DownloadCache
import app.api.getApiService
import app.api.saveFile

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.io.File
import java.io.IOException

/**
 * Each sound is passed as a (file name, source URL) pair. Entries with an empty URL are skipped
 * inside downloadSoundFile, and null lists are skipped here.
 */
fun preloadActionResources(context: Context, actionInfo: ActionInfoBean) {
    // 1. ActionInfoBean 的音频
    downloadSoundFile(actionInfo.correctSoundFile, actionInfo.correctSound)
    downloadSoundFile(actionInfo.waitSoundFile, actionInfo.waitSound)
    downloadSoundFile(actionInfo.wrongSoundFile, actionInfo.wrongSound)

    // 2. ActionBean 列表
    actionInfo.actionList?.forEach { action: ActionBean ->
        // 2.1 语音
        downloadSoundFile(action.bgSoundFile, action.bgSound)

        // 2.2 图像
        ImageLoader.getInstance().loadImage(context, action.bgImg, null)
        ImageLoader.getInstance().loadImage(context, action.imgDiff, null)
        ImageLoader.getInstance().loadImage(context, action.img, null)

        // 2.3 相关列表
        // pickItemList
        action.pickItemList?.forEach { item: PickItemListItem ->
            ImageLoader.getInstance().loadImage(context, item.img, null)
            downloadSoundFile(item.soundFile, item.sound)
        }
        // showItemList
        action.showItemList?.forEach { item: ShowItemListItem ->
            ImageLoader.getInstance().loadImage(context, item.img, null)
            downloadSoundFile(item.soundFile, item.sound)
        }
        // answerItemList
        action.answerItemList?.forEach { item: AnswerListItem ->
            ImageLoader.getInstance().loadImage(context, item.img, null)
            downloadSoundFile(item.soundFile, item.sound)
        }
        // areaList
        action.areaList?.forEach { item: AreaListItem ->
            ImageLoader.getInstance().loadImage(context, item.img, null)
            downloadSoundFile(item.soundFile, item.sound)
        }
    }
}

/**
 * Does nothing when sound is null or empty, and refuses names that would not resolve to a file
 * strictly inside the cache dir. A null name arrives as "" and is refused. An existing file of
 * that name counts as cached and is never fetched again.
 */
fun downloadSoundFile(fileName: String?, sound: String?) {
    if (!TextUtils.isEmpty(sound)) {
        val destFileDir = DownloadCache.getCacheDir(TreectorApplication.getInstance())
        if (!isInsideDir(destFileDir, fileName ?: "")) {
            Logger.log("DownloadResourceService==声音文件名无效" + fileName)
            return
        }
        val file = File(destFileDir + File.separator + fileName)
        if (file.exists()) {
            Logger.log("DownloadResourceService==声音文件缓存成功" + fileName)
        } else {
            // 异步下载声音文件
            GlobalScope.launch {
                try {
                    val body = getApiService().downloadUrl(sound ?: "")
                    // The callback only logs, at 100 percent. Errors from the request or from the
                    // save land in the empty catch.
                    saveFile(body, destFileDir, fileName ?: "") { progress: Int ->
                        if (progress >= 100) {
                            Logger.log("DownloadResourceService==声音文件缓存成功" + fileName)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
/**
 * Canonical paths resolve "..", so "../b.mp3" fails. The name "" or "." resolves to the dir
 * itself, which lacks the trailing separator, so it fails too. Any IOException also counts as
 * outside.
 */
private fun isInsideDir(dir: String, name: String): Boolean {
    return try {
        val base = File(dir).canonicalFile
        val target = File(base, name).canonicalFile
        target.path.startsWith(base.path + File.separator)
    } catch (e: IOException) {
        false
    }
}

/**
 * Returns at once on an empty list. An exception thrown while queueing is swallowed and also skips
 * the remaining labels.
 */
fun preloadLabelResources(context:Context,labelItemBeanList:ArrayList<LabelItemBean>) {
    try {
        //缓存数据采集的资源文件
        if (labelItemBeanList.isEmpty()){
            return
        }
        labelItemBeanList.forEach { labelItemBean: LabelItemBean ->
            //缓存图片
            val image = labelItemBean.mediaUrl + "?vframe/jpg/offset/1"
            ImageLoader.getInstance().loadImage(context,image, null)
            val actionInfo = labelItemBean.actionInfoBean
            preloadActionResources(context= context,actionInfo = actionInfo)
        }
    } catch (e: Exception) {

    }
}
