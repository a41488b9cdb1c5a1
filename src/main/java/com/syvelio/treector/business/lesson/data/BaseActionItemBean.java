/*
 * Base for the action sub-items, holding a pair of image fields and a pair of sound fields. The
 * classes extending it do not override toString, so their logs show only these four fields.
 */
package com.syvelio.treector.business.lesson.data;

import java.io.Serializable;

public class BaseActionItemBean implements Serializable {

    /**
     *  img,imgFile : 图片路径
     */
    private String img;
    private String imgFile;
    /**
     *  sound,soundFile: 声音URL路径
     */
    private String sound;
    private String soundFile;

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

    public void setImg( String img ) {
        this.img = img;
    }

    public void setImgFile( String imgFile ) {
        this.imgFile = imgFile;
    }

    public void setSound( String sound ) {
        this.sound = sound;
    }

    public void setSoundFile( String soundFile ) {
        this.soundFile = soundFile;
    }

    /**
     * Prints the four strings only, and null fields print as the text null.
     */
    @Override
    public String toString() {
        return "BaseActionItemBean{" +
                "imgFile='" + imgFile + '\'' +
                ", img='" + img + '\'' +
                ", soundFile='" + soundFile + '\'' +
                ", sound='" + sound + '\'' +
                '}';
    }
}
