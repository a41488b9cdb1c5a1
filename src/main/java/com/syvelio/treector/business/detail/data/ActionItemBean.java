/*
 * Describes one action in a content timeline: its id, start time, type and text, the images and
 * sounds it shows, and nested lists of difference entries, show items, pick items, answer items
 * and tap areas. ActionInfoBean orders these actions by timestamp when its list is read.
 * actionFinish records whether the action itself ran to the end, separately from any answering.
 * Getters return fields as stored, so list fields may be null.
 */
package com.syvelio.treector.business.detail.data;

import java.io.Serializable;
import java.util.List;

public class ActionItemBean implements Serializable {

    /**
     * index : 0
     * actionId : A1001
     * timestamp : 1000
     * actionType : 1
     * text : 谕古
     * imgFile : xx.png
     * imgDiffFile : xx.png
     * bgSoundFile : xx.mp3
     * img :
     * imgDiff :
     * bgSound :
     * bgImg :
     * bgImgFile : xx.png
     * diffList : [{"imgFile":"xxx.png","imgDiffFile":"xxx.png","bgSoundFile":"xxx.mp3","img":"","imgDiff":"","bgSound":""}]
     * showItemList : [{"index":0,"type":1,"img":"xxxx.png","imgFile":"xxx.png","sound":"xxx.mp3","soundFile":"xxx.mp3"}]
     * pickItemList : [{"img":"xxx","imgFile":"xxx.png","sound":"xxx.mp3","soundFile":"xxx.mp3","answerIndex":[1,2]}]
     * answerItemList : [{"img":"xxx","imgFile":"xxx.png","sound":"xxx.mp3","soundFile":"xxx.mp3","answerIndex":2}]
     * areaList : [{"img":"xxx","imgFile":"xxx.png","sound":"xxx.mp3","soundFile":"xxx.mp3","topLeft":"","topRight":"","bottomLeft":"","bottomRight":""}]
     */

    private int index;
    private String actionId;
    /**
     * ActionInfoBean.getActionList sorts actions ascending by this value; equal values keep their
     * list order.
     */
    private int timestamp;//动作开始时间
    private int actionType;//动作类型
    private String text;
    /**
     * Images and sounds each come as a pair of strings; in the sample the *File fields carry file
     * names such as xx.png while img, imgDiff, bgSound and bgImg are empty.
     */
    private String imgFile;//版面图文件名
    private String imgDiffFile;//差异图
    private String bgSoundFile;//声音
    private String img;//版面图
    private String imgDiff;
    private String bgSound;//动作声音文件
    private String bgImg;
    private String bgImgFile;
    /**
     * The five nested lists have no default and stay null until set, so callers must null-check
     * them, unlike ActionInfoBean.getActionList, which never returns null.
     */
    private List<DiffListItem> diffList;
    private List<ShowItemListItem> showItemList;
    private List<PickItemListItem> pickItemList;
    private List<AnswerListItem> answerItemList;
    private List<AreaListItem> areaList; //范围列表

    /**
     * 记录动作是否完成，不包括答题
     */
    private boolean actionFinish;

    public String getActionId() {
        return actionId;
    }

    public int getActionType() {
        return actionType;
    }

    /**
     * List getters hand back the stored list itself, so edits to the returned list change this
     * action.
     */
    public List<AnswerListItem> getAnswerItemList() {
        return answerItemList;
    }

    public List<AreaListItem> getAreaList() {
        return areaList;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getBgImgFile() {
        return bgImgFile;
    }

    public String getBgSound() {
        return bgSound;
    }

    public String getBgSoundFile() {
        return bgSoundFile;
    }

    public List<DiffListItem> getDiffList() {
        return diffList;
    }

    public String getImg() {
        return img;
    }

    public String getImgDiff() {
        return imgDiff;
    }

    public String getImgDiffFile() {
        return imgDiffFile;
    }

    public String getImgFile() {
        return imgFile;
    }

    /**
     * index comes from the data and is separate from the action's position after sorting by
     * timestamp.
     */
    public int getIndex() {
        return index;
    }

    public List<PickItemListItem> getPickItemList() {
        return pickItemList;
    }

    public List<ShowItemListItem> getShowItemList() {
        return showItemList;
    }

    public String getText() {
        return text;
    }

    public int getTimestamp() {
        return timestamp;
    }

    /**
     * Starts false; within this class only setActionFinish changes it, and it is not part of the
     * sample record.
     */
    public boolean isActionFinish() {
        return actionFinish;
    }

    public void setActionFinish(boolean actionFinish) {
        this.actionFinish = actionFinish;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setAnswerItemList(List<AnswerListItem> answerItemList) {
        this.answerItemList = answerItemList;
    }

    public void setAreaList(List<AreaListItem> areaList) {
        this.areaList = areaList;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setBgImgFile(String bgImgFile) {
        this.bgImgFile = bgImgFile;
    }

    public void setBgSound(String bgSound) {
        this.bgSound = bgSound;
    }

    public void setBgSoundFile(String bgSoundFile) {
        this.bgSoundFile = bgSoundFile;
    }

    public void setDiffList(List<DiffListItem> diffList) {
        this.diffList = diffList;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgDiff(String imgDiff) {
        this.imgDiff = imgDiff;
    }

    public void setImgDiffFile(String imgDiffFile) {
        this.imgDiffFile = imgDiffFile;
    }

    public void setImgFile(String imgFile) {
        this.imgFile = imgFile;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPickItemList(List<PickItemListItem> pickItemList) {
        this.pickItemList = pickItemList;
    }

    public void setShowItemList(List<ShowItemListItem> showItemList) {
        this.showItemList = showItemList;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * A changed timestamp takes effect in ordering at the next ActionInfoBean.getActionList call,
     * which sorts again.
     */
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Output starts with ActionModelListItem rather than the class name. List fields print
        // through their elements' toString; ShowItemListItem, PickItemListItem, AnswerListItem and
        // AreaListItem don't override it, so their entries appear as class name and hash code.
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
