/*
 * Rectangular hot area stored as four corner strings, each read as a percentage and scaled to
 * pixels. Every getHot method takes the same height argument, including the horizontal ones.
 */
package com.syvelio.treector.business.lesson.data;

public class AreaListItem extends BaseActionItemBean {
    private String bottomLeft;
    private String bottomRight;
    private String topLeft;
    private String topRight;

    public String getBottomLeft() {
        return bottomLeft;
    }

    public String getBottomRight() {
        return bottomRight;
    }

    /**
     * The bottom edge is parsed from bottomRight; for example bottomRight "50" with height 800
     * gives 50*800/100 = 400. Float.parseFloat throws NumberFormatException on text that is not a
     * number and NullPointerException on null.
     */
    public float getHotBottom( int height ){
        return (Float.parseFloat( bottomRight )*height)/100;
    }

    /**
     * 高
     */
    public float getHotHeight( int height ){
        // Top comes from bottomLeft; for example bottomLeft "20" and bottomRight "50" at height
        // 800 give 400 - 160 = 240.
        return getHotBottom( height )-getHotTop( height);
    }

    /**
     * The left edge comes from topLeft, scaled by the height argument.
     */
    public float getHotLeft( int height ){
        return (Float.parseFloat( topLeft )*height)/100;
    }

    public float getHotRight(int height ){
        return (Float.parseFloat( topRight )*height)/100;
    }

    public float getHotTop( int height ){
        return (Float.parseFloat(bottomLeft)*height)/100;
    }

    /**
     *  宽
     */
    public float getHotWidth( int height ){
        // For example topLeft "10" and topRight "40" at height 500 give 200 - 50 = 150.
        return getHotRight(height)-getHotLeft(height);
    }

    public String getTopLeft() {
        return topLeft;
    }

    public String getTopRight() {
        return topRight;
    }

    public void setBottomLeft( String bottomLeft ) {
        this.bottomLeft = bottomLeft;
    }

    public void setBottomRight( String bottomRight ) {
        this.bottomRight = bottomRight;
    }

    public void setTopLeft( String topLeft ) {
        this.topLeft = topLeft;
    }

    public void setTopRight( String topRight ) {
        this.topRight = topRight;
    }
}
