/*
 * Upgrade information held in Serializable fields, with needShowUpgradeDialog deciding whether to
 * prompt. When a new version exists, a forced update always prompts. An optional update prompts
 * only after a random wait since the cancel time stored in AppConfigCache under
 * KEY_APP_UPGRADE_CANCEL_TIME.
 */
package com.syvelio.treector.business.home.data;

import android.text.TextUtils;

import app.util.DeviceUtils;
import app.util.Logger;
import app.util.cache.AppConfigCache;

import java.io.Serializable;

// app 升级实体
public class AppUpgradeBean implements Serializable {

    // 是否有更新
    public boolean buildHaveNewVersion;

    // 下载地址
    public String buildShortcutUrl;

    // 更新描述
    public String buildUpdateDescription;

    // 版本号
    public int buildBuildVersion;

    // 版本名字
    public String buildVersion;

    // 是否是强制更新提示
    public boolean needForceUpdate;

    // 强制更新版本名字
    public String forceUpdateVersion;

    // 强制更新版本号
    public String forceUpdateVersionNo;

    // 服务返回版本号
    public String buildVersionNo;

    // 服务返回的下载地址
    public String downloadURL;


    /**
     * 获取更新描述
     */
    public String getBuildUpdateDescription() {
        // A null or empty description falls back to the fixed default text.
        return TextUtils.isEmpty(buildUpdateDescription) ? "有新的版本更新" : buildUpdateDescription;
    }

    /**
     * 用来控制是否显示升级提示
     *
     * @return true出现升级提示, false不出现升级提示
     */
    public boolean needShowUpgradeDialog() {
        // 有更新并且有强制提示,就返回ture,弹出升级弹窗
        if (buildHaveNewVersion) {
            if (needForceUpdate) {
                return true;
            } else {
                // 判断当前时间和上次取消时间之间的间隔,
                long cancelTime = AppConfigCache.getInstance().getLong("KEY_APP_UPGRADE_CANCEL_TIME");
                // A new value is drawn on each call, so the threshold changes between checks. For
                // example, a cancel at time T with checkTime 7200000 prompts only once the current
                // time passes T + 7200000. A stored 0 makes the gap the whole current epoch
                // millis, so it prompts.
                long checkTime = getCheckTime();
                Logger.log("=upgradeBean==checkTime===>" + checkTime);
                Logger.log("=upgradeBean==lastCancelTime===>" + cancelTime);
                // 计算居上次取消到现在时间间隔大于 随机的提示检测时间
                return System.currentTimeMillis() - cancelTime > checkTime;
            }

        } else {
            // 重置取消时间
            AppConfigCache.getInstance().putLong("KEY_APP_UPGRADE_CANCEL_TIME", 0L);
            return false;
        }
    }


    // 获取一个随机提示时间, 1小时到8小时中取随机一个时间
    private long getCheckTime() {
        return DeviceUtils.randomInRange(3600000L, 28800000L);
    }
}
