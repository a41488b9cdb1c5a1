/*
 * Holds one action step of a lesson, usually built by Gson when ActionInfoBean parses its JSON;
 * its sub-item lists hold shown, picked, answer and hot-area items that share the image and sound
 * fields of BaseActionItemBean. Gson writes the fields directly by name, not through the setters,
 * so renaming a field changes the JSON key it reads. ActionInfoBean orders actions by timestamp
 * when they are read. The index and actionFinish fields are plain state that nothing in this class
 * derives or checks.
 */
package com.syvelio.treector.business.lesson.data;

import java.io.Serializable;
import java.util.List;

public class ActionBean implements Serializable {

    /**
     * Identifier that ActionEventBean equality also relies on, so events for the same step compare
     * equal.
     */
    private String actionId;
    /**
     * Integer kind code kept as given; this class attaches no meaning to its values.
     */
    private int actionType;
    private String text;
    /**
     * Each image, diff image, background sound and background image has a ...File field and a
     * plain field; they are stored independently and neither is derived from the other.
     */
    private String imgFile;
    private String imgDiffFile;
    private String bgSoundFile;
    private String bgImgFile;

    private String img;
    private String imgDiff;
    private String bgSound;
    private String bgImg;
    /**
     * Each list stays null when the JSON has no such key, so callers must check for null before
     * iterating.
     */
    private List<DiffListItem> diffList;
    private List<ShowItemListItem> showItemList;
    private List<PickItemListItem> pickItemList;
    private List<AnswerListItem> answerItemList;
    private List<AreaListItem> areaList;
    /**
     * Sort key for ActionInfoBean.getActionList, which orders steps by ascending value.
     */
    private int timestamp;
    private int index;

    /**
     * Not printed under its own name in the log text only at the end; it is set by callers and
     * defaults to false.
     */
    private boolean actionFinish;

    public String getImgFile() {
        return imgFile;
    }

    public void setImgFile(String imgFile) {
        this.imgFile = imgFile;
    }

    public String getImgDiffFile() {
        return imgDiffFile;
    }

    public void setImgDiffFile(String imgDiffFile) {
        this.imgDiffFile = imgDiffFile;
    }

    public String getBgSoundFile() {
        return bgSoundFile;
    }

    public void setBgSoundFile(String bgSoundFile) {
        this.bgSoundFile = bgSoundFile;
    }

    public String getBgImgFile() {
        return bgImgFile;
    }

    public void setBgImgFile(String bgImgFile) {
        this.bgImgFile = bgImgFile;
    }

    public boolean isActionFinish() {
        return actionFinish;
    }

    public void setActionFinish(boolean actionFinish) {
        this.actionFinish = actionFinish;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgDiff() {
        return imgDiff;
    }

    public void setImgDiff(String imgDiff) {
        this.imgDiff = imgDiff;
    }

    public String getBgSound() {
        return bgSound;
    }

    public void setBgSound(String bgSound) {
        this.bgSound = bgSound;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public List<DiffListItem> getDiffList() {
        return diffList;
    }

    public void setDiffList(List<DiffListItem> diffList) {
        this.diffList = diffList;
    }

    public List<ShowItemListItem> getShowItemList() {
        return showItemList;
    }

    public void setShowItemList(List<ShowItemListItem> showItemList) {
        this.showItemList = showItemList;
    }

    public List<PickItemListItem> getPickItemList() {
        return pickItemList;
    }

    public void setPickItemList(List<PickItemListItem> pickItemList) {
        this.pickItemList = pickItemList;
    }

    public List<AnswerListItem> getAnswerItemList() {
        return answerItemList;
    }

    public void setAnswerItemList(List<AnswerListItem> answerItemList) {
        this.answerItemList = answerItemList;
    }

    public List<AreaListItem> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaListItem> areaList) {
        this.areaList = areaList;
    }

    /**
     * The text starts with the prefix ActionModelListItem rather than the class name, so log
     * searches must use that prefix. Sub-items print through BaseActionItemBean.toString, which
     * shows only their image and sound fields, not subclass fields such as answerIndex.
     */
    @Override
    public String toString() {
        return "ActionModelListItem{" +
                "index=" + index +
                ", actionId='" + actionId + '\'' +
                ", timestamp=" + timestamp +
                ", actionType=" + actionType +
                ", text='" + text + '\'' +
                ", imgFile='" + imgFile + '\'' +
                ", imgDiffFile='" + imgDiffFile + '\'' +
                ", bgSoundFile='" + bgSoundFile + '\'' +
                ", img='" + img + '\'' +
                ", imgDiff='" + imgDiff + '\'' +
                ", bgSound='" + bgSound + '\'' +
                ", bgImg='" + bgImg + '\'' +
                ", bgImgFile='" + bgImgFile + '\'' +
                ", diffList=" + diffList +
                ", showItemList=" + showItemList +
                ", pickItemList=" + pickItemList +
                ", answerItemList=" + answerItemList +
                ", areaList=" + areaList +
                ", actionFinish=" + actionFinish +
                '}';
    }
}
