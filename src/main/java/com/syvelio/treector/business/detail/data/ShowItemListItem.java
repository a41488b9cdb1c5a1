/*
 * Holds one item of a tap-to-show list: its position, a type code, an answer position, and an
 * image and a sound, each as two strings.
 */
package com.syvelio.treector.business.detail.data;

import java.io.Serializable;

/**
 * 点击展示列表
 */
public class ShowItemListItem implements Serializable {

    /**
     * index : 0
     * type : 1
     * img : xxxx.png
     * imgFile : xxx.png
     * sound : xxx.mp3
     * soundFile : xxx.mp3
     */

    private int index;
    /**
     * Not in the sample record; it stays 0 unless set, which reads the same as an explicit answer
     * position 0.
     */
    private int answerIndex;
    /**
     * A raw int with no named values here; the sample uses 1.
     */
    private int type;
    private String img;
    private String imgFile;
    private String sound;
    private String soundFile;

    public int getAnswerIndex() {
        return answerIndex;
    }

    public String getImg() {
        return img;
    }

    public String getImgFile() {
        return imgFile;
    }

    /**
     * index is the item's own position value and is not checked against its place in showItemList.
     */
    public int getIndex() {
        return index;
    }

    public String getSound() {
        return sound;
    }

    public String getSoundFile() {
        return soundFile;
    }

    public int getType() {
        return type;
    }

    public void setAnswerIndex(int answerIndex) {
        this.answerIndex = answerIndex;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgFile(String imgFile) {
        this.imgFile = imgFile;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setSoundFile(String soundFile) {
        this.soundFile = soundFile;
    }

    public void setType(int type) {
        this.type = type;
    }
}
