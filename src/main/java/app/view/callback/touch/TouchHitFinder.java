/*
 * Hit-tests a finger's screen position against the visible ConnectionLineView children of a
 * container and returns the topmost one under it.
 */
package app.view.callback.touch;

import android.view.View;
import android.view.ViewGroup;

import com.syvelio.treector.views.action.line.ConnectionLineView;

/**
 * Finds the item under a finger in a column of ConnectionLineView items.
 */
public final class TouchHitFinder {

    private TouchHitFinder() {
    }

    /**
     * The child of container that covers the point, or null. x and y are screen coordinates, as
     * MotionEvent.getRawX/getRawY give them. Children drawn last are tested first.
     */
    public static ConnectionLineView findChildAt(ViewGroup container, float x, float y) {
        // Reused for every child; getLocationOnScreen fills it with the left and top edges.
        int[] location = new int[2];
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View child = container.getChildAt(i);
            if (!(child instanceof ConnectionLineView) || child.getVisibility() != View.VISIBLE) {
                continue;
            }
            child.getLocationOnScreen(location);
            // Edges are half-open: a child at screen x 100 with width 50 covers x from 100 up to
            // but not including 150, so two touching children never both match.
            if (x >= location[0] && x < location[0] + child.getWidth()
                    && y >= location[1] && y < location[1] + child.getHeight()) {
                return (ConnectionLineView) child;
            }
        }
        return null;
    }
}
