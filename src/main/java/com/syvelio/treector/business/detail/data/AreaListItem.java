/*
 * Holds one tappable region on an action's page, given by four corner strings, plus an image and a
 * sound, each as a pair of strings.
 */
package com.syvelio.treector.business.detail.data;

import java.io.Serializable;

/**
 * 点击区域
 * 区域四个角的点，依次为左上，右上，左下，右下
 */
public class AreaListItem implements Serializable {

    /**
     * img :
     * imgFile : xxx.png
     * sound : xxx.mp3
     * soundFile : xxx.mp3
     * topLeft :
     * topRight :
     * bottomLeft :
     * bottomRight :
     */

    private String img;
    private String imgFile;
    private String sound;
    private String soundFile;
    /**
     * Corners are kept as raw strings, empty in the sample; this class neither parses nor checks
     * them. The documented order top-left, top-right, bottom-left, bottom-right crosses over
     * between the second and third points, so tracing an outline needs topLeft, topRight,
     * bottomRight, bottomLeft.
     */
    private String topLeft;
    private String topRight;
    private String bottomLeft;
    private String bottomRight;

    public String getBottomLeft() {
        return bottomLeft;
    }

    public String getBottomRight() {
        return bottomRight;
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

    public String getTopLeft() {
        return topLeft;
    }

    public String getTopRight() {
        return topRight;
    }


    public void setBottomLeft(String bottomLeft) {
        this.bottomLeft = bottomLeft;
    }

    public void setBottomRight(String bottomRight) {
        this.bottomRight = bottomRight;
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

    public void setTopLeft(String topLeft) {
        this.topLeft = topLeft;
    }

    public void setTopRight(String topRight) {
        this.topRight = topRight;
    }
}
