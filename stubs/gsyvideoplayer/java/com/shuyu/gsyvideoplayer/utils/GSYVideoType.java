// Stand-in for GSYVideoPlayer's GSYVideoType: the render type. This stand-in always renders
// onto a TextureView.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int TEXTURE = 0;

    /**
     * Always TEXTURE in this stub, while the library keeps a render type that
     * GSYVideoType.setRenderType changes.
     */
    public static int getRenderType() {
        return TEXTURE;
    }
}
