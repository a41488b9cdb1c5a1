/*
 * Wraps GridLayoutManager creation so a caller supplies only the column count.
 */
package app.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout managers for bindings, which have no context at hand: GridLayoutManager does not use the
 * one it is given.
 */
public final class GridLayoutFactory {

    private GridLayoutFactory() {
    }

    /**
     * A vertical grid of spanCount columns.
     */
    public static RecyclerView.LayoutManager create(int spanCount) {
        // A spanCount below 1 makes GridLayoutManager throw IllegalArgumentException.
        return new GridLayoutManager(null, spanCount);
    }
}
