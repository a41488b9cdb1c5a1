/*
 * Single-span grid layout manager whose vertical scrolling stays off until canScroll is set to
 * true.
 */
package com.syvelio.treector.views;

import androidx.recyclerview.widget.GridLayoutManager;

public class NoScrollGridLayoutManager extends GridLayoutManager {
    /**
     * Defaults to false, so a new manager does not scroll vertically.
     */
    public boolean canScroll;

    protected NoScrollGridLayoutManager() {
        super(null, 1);
    }
    @Override
    public boolean canScrollVertically() {
        return this.canScroll && super.canScrollVertically();
    }
}
