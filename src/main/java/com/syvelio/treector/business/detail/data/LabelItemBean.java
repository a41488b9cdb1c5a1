/*
 * Describes one label of a lesson: its id, name, type, media location and lock state, plus an
 * action string that getActionInfoBean turns into an ActionInfoBean on first use and caches. The
 * type, together with isLock, picks the cover resource, and the type alone decides isVideoEnable.
 */
package com.syvelio.treector.business.detail.data;

import android.text.TextUtils;

import c.g.c.f_2;

import java.io.Serializable;

public class LabelItemBean implements Serializable {

    /**
     * index : 0
     * labelId : LB1001 内容id
     * lableName : 动作 内容名称
     * lableType : 1 内容类型
     * mediaFile : xx.mp4 本地路径
     * actionInfo : ACTIONINFO 动作信息
     * enableType : 1 0锁定 1解锁
     * mediaUrl :  服务器地址
     */

    private int index;
    private String labelId;
    private String lableName;
    private int lableType;
    private String mediaFile;
    private String actionInfo;
    private int enableType;
    private String mediaUrl;
    /**
     * Independent of enableType: setEnableType leaves it alone, and getCoverImageResId reads only
     * this flag.
     */
    private boolean isLock;//标识是否已锁
    public String lessonId;

    /**
     * Cache for getActionInfoBean; once built, later setActionInfo calls leave it as is.
     */
    private ActionInfoBean actionInfoBean;


    public String getActionInfo() {
        return actionInfo;
    }

    public ActionInfoBean getActionInfoBean() {
        // A null or empty actionInfo gives a blank ActionInfoBean, whose getActionList returns an
        // empty list; otherwise the string and the target class are passed to f_2's i.
        if (actionInfoBean == null)
            actionInfoBean = TextUtils.isEmpty(getActionInfo()) ? new ActionInfoBean()
                    : new f_2().i(getActionInfo(), ActionInfoBean.class);
        return actionInfoBean;
    }

    // 按内容类型和锁定状态返回封面图资源
    public int getCoverImageResId() {
        // Types 0 to 4 each have a locked and an unlocked resource id, e.g. type 1 gives
        // 2131230978 when locked and 2131230977 when not; any other type gets 2131623953 whatever
        // the lock.
        switch (getLableType()) {
            case 0:
                return isLock ? 2131230968 : 2131230967;
            case 1:
                return isLock ? 2131230978 : 2131230977;
            case 2:
                return isLock ? 2131230973 : 2131230972;
            case 3:
                return isLock ? 2131230975 : 2131230974;
            case 4:
                return isLock ? 2131230970 : 2131230969;
            default:
                return 2131623953;

        }
    }

    public int getEnableType() {
        return enableType;
    }


    public int getIndex() {
        return index;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLableName() {
        return lableName;
    }

    public int getLableType() {
        return lableType;
    }

    public String getMediaFile() {
        return mediaFile;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public boolean isLock() {
        return isLock;
    }

    public boolean isVideoEnable() {
        int type = getLableType();
        // True for types 0, 1, 4, 5 and 6 and false for 2, 3 and any other value; types 5 and 6
        // take the default cover yet still count as video.
        return type == 0 || type ==1 || type ==4 || type ==5 || type ==6;
    }

    public void setActionInfo(String actionInfo) {
        this.actionInfo = actionInfo;
    }

    public void setEnableType(int enableType) {
        this.enableType = enableType;
    }


    public void setIndex(int index) {
        this.index = index;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public void setLableType(int lableType) {
        this.lableType = lableType;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setMediaFile(String mediaFile) {
        this.mediaFile = mediaFile;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
