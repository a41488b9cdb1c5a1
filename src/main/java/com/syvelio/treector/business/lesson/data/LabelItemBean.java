/*
 * One lesson label: its type, index, lock state, media location and action data as a raw JSON
 * string. The type code picks both the cover drawable and whether video is allowed, and the JSON
 * is parsed lazily into an ActionInfoBean that is then cached. Field names such as lableName keep
 * their spelling because Gson and other code read them as they stand.
 */
package com.syvelio.treector.business.lesson.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.syvelio.treector.R;

import java.io.Serializable;

public class LabelItemBean implements Serializable {
    private String actionInfo;
    private int enableType;
    private int index;
    private String labelId;
    private String lableName;
    private int lableType;
    private String mediaUrl;
    private String mediaFile;


    /**
     * The lock flag changes only the cover image chosen here, and only for types 0 to 5.
     */
    private boolean isLock;

    /**
     * Cached parse of actionInfo. It is Serializable state, so it is also written when the label
     * is serialized.
     */
    private ActionInfoBean actionInfoBean;

    /**
     * 课程id
     */
    public String lessonId;

    public String getActionInfo() {
        return actionInfo;
    }

    public ActionInfoBean getActionInfoBean() {
        // An empty or null actionInfo yields an empty ActionInfoBean, so the result is non-null in
        // that case. Non-empty text goes to Gson, which throws JsonSyntaxException on malformed
        // JSON.
        if ( actionInfoBean == null ) {
            if ( TextUtils.isEmpty( getActionInfo() ) ) {
                actionInfoBean = new ActionInfoBean();
            } else {
                actionInfoBean = new Gson().fromJson( getActionInfo(), ActionInfoBean.class );
            }
        }
        return actionInfoBean;
    }

    /**
     * @return 按标签类型和锁定状态选择的封面图片资源 ID
     */
    public int getCoverImageResId() {
        // Types 0 to 5 each map to a locked and an unlocked drawable; any other type, including 6,
        // gets one default mipmap whatever the lock state is.
        switch ( getLableType() ) {
            case 2:
                return isLock ? R.drawable.label_cover_type2_locked : R.drawable.label_cover_type2;
            case 1:
                return isLock ? R.drawable.label_cover_type1_locked : R.drawable.label_cover_type1;
            case 0:
                return isLock ? R.drawable.label_cover_type0_locked : R.drawable.label_cover_type0;
            case 5:
                return isLock ? R.drawable.label_cover_type5_locked : R.drawable.label_cover_type5;
            case 4:
                return isLock ? R.drawable.label_cover_type4_locked : R.drawable.label_cover_type4;
            case 3:
                return isLock ? R.drawable.label_cover_type3_locked : R.drawable.label_cover_type3;
            default:
                return R.mipmap.ic_label_default;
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

    /**
     * @return 返回 是否可用视频
     */
    public boolean isVideoEnable() {

        int lableType = getLableType();
        // Types 0, 1, 4, 5 and 6 allow video; types 2, 3 and every other value do not.
        switch ( lableType ) {
            case 0:
            case 1:
            case 4:
            case 5:
            case 6:
                return true;
        }
        return false;
    }

    /**
     * Setting new JSON does not clear an already cached actionInfoBean, so getActionInfoBean keeps
     * returning the old parse.
     */
    public void setActionInfo( String actionInfo ) {
        this.actionInfo = actionInfo;
    }

    public void setEnableType( int enableType ) {
        this.enableType = enableType;
    }

    public void setIndex( int index ) {
        this.index = index;
    }

    public void setLabelId( String labelId ) {
        this.labelId = labelId;
    }

    public void setLableName( String lableName ) {
        this.lableName = lableName;
    }

    public void setLableType( int lableType ) {
        this.lableType = lableType;
    }

    public void setLock( boolean lock ) {
        isLock = lock;
    }

    /**
     * @param mediaFile 文件名
     */
    public void setMediaFile( String mediaFile ) {
        this.mediaFile = mediaFile;
    }

    public void setMediaUrl( String mediaUrl ) {
        this.mediaUrl = mediaUrl;
    }
}
