/*
 * Immutable record of four int margins, passed to the constructor in left, top, right, bottom
 * order; nothing checks their range or unit.
 */
package app.animation;

public final class Margins {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Margins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final int getBottom() {
        return bottom;
    }

    public final int getRight() {
        return right;
    }

    public final int getLeft() {
        return left;
    }

    public final int getTop() {
        return top;
    }
}
