/*
 * Serializable holder of the four edges of one difference as strings, so callers must parse them
 * to numbers; being Serializable, it can travel in an Intent or a Bundle.
 */
package com.syvelio.treector.business.lesson.data;

import java.io.Serializable;

/**
 * One difference of the spot-the-difference game: its rectangle in percent of the picture
 * (topLeft = left, topRight = right, bottomLeft = top, bottomRight = bottom).
 */
public class DiffListItem implements Serializable {
    private String topLeft;
    private String topRight;
    private String bottomLeft;
    private String bottomRight;

    public String getTopLeft() {
        return topLeft;
    }

    public String getTopRight() {
        return topRight;
    }

    public String getBottomLeft() {
        return bottomLeft;
    }

    public String getBottomRight() {
        return bottomRight;
    }
}
