/*
 * Home list data for one lesson, with plain getters and setters. getEnableTime turns the
 * enableTime string into a label: the lesson title, an add-WeChat prompt, or a formatted unlock
 * date. getProgress reports the earned star count.
 */
package com.syvelio.treector.business.home.data;

import app.util.DateUtils;

/**
 * 作用: 首页列表实体数据
 */
public class HomeItemModel  {
   //get
    private String lessonId;
    private String lessonName;
    private String enableTime;
    private int enableType;
    private int lineindex;
    private String lessonTitle;
    private int starTotalCount;
    private int starGetCount;

    public int getStarGetCount() {
        return starGetCount;
    }

    public int getStarTotalCount() {
        return starTotalCount;
    }


    /**
     * The string is parsed and compared with the clock on every call, so the label can change over
     * time.
     */
    public String getEnableTime() {
        long enableTimeStamp = DateUtils.parseDateToMillis(enableTime);
        // A parsed value of 0 shows lessonTitle instead of a date.
        if (enableTimeStamp==0){
            return lessonTitle;
        } else {
            // 5184000000 ms is 60 days. An unlock 61 days ahead shows the prompt, while one 10
            // days ahead, or one already past, shows its month and day followed by 解锁.
            if (enableTimeStamp-System.currentTimeMillis() >= 5184000000L) {
                return "添加微信解锁哦~";
            } else {
                return DateUtils.formatMillis(enableTimeStamp, "MM月dd日") + "解锁";
            }
        }

    }

    public int getEnableType() {
        return enableType;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public int getLineindex() {
        return lineindex;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }


    public int getProgress() {
        return getStarGetCount();
    }

    //set
    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }
    public void setEnableTime(String enableTime) {
        this.enableTime = enableTime;
    }

    public void setEnableType(int enableType) {
        this.enableType = enableType;
    }

    public void setLineindex(int lineindex) {
        this.lineindex = lineindex;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }
    public void setStarTotalCount(int starTotalCount) {
        this.starTotalCount = starTotalCount;
    }

    public void setStarGetCount(int starGetCount) {
        this.starGetCount = starGetCount;
    }
}
