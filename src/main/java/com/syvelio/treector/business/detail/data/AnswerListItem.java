/*
 * Holds one tappable answer: an image and a sound, each as two strings, and answerIndex, a single
 * position. PickItemListItem carries several positions as an int array instead.
 */
package com.syvelio.treector.business.detail.data;

import java.io.Serializable;

/**
 * 点击图片
 */
public class AnswerListItem implements Serializable {

    /**
     * img :
     * imgFile : xxx.png
     * sound : xxx.mp3
     * soundFile : xxx.mp3
     * answerIndex : 2
     */

    private String img;
    private String imgFile;
    private String sound;
    private String soundFile;
    /**
     * Stays 0 unless set, which reads the same as an explicit index 0; the sample value is 2.
     */
    private int answerIndex;

    public int getAnswerIndex() {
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

    public void setAnswerIndex(int answerIndex) {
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
