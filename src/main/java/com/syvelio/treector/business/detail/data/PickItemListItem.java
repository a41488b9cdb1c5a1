/*
 * Holds one pickable image with its sound, each as two strings, and a list of answer positions.
 */
package com.syvelio.treector.business.detail.data;

import java.io.Serializable;

/**
 * 选择Pick图片
 */
public class PickItemListItem implements Serializable {

    /**
     * img : xxx
     * imgFile : xxx.png
     * sound : xxx.mp3
     * soundFile : xxx.mp3
     * answerIndex : [1,2]
     */

    private String img;
    private String imgFile;
    private String sound;
    private String soundFile;
    /**
     * Holds several positions at once, e.g. [1,2] in the sample. It is null when unset, and the
     * getter returns the array itself, so writing into it changes this item.
     */
    private int[] answerIndex;

    public int[] getAnswerIndex() {
        return answerIndex;
    }

    public String getImg() {
        return img;
    }

    public String getImgFile() {
        return imgFile;
    }

    public String getSound() {
        return sound;
    }

    public String getSoundFile() {
        return soundFile;
    }

    public void setAnswerIndex(int[] answerIndex) {
        this.answerIndex = answerIndex;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgFile(String imgFile) {
        this.imgFile = imgFile;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setSoundFile(String soundFile) {
        this.soundFile = soundFile;
    }
}
