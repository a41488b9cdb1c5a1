/*
 * Linear layout manager that scrolls vertically only when canScroll is true and the base class
 * also allows it; canScroll starts false.
 */
package com.syvelio.treector.views;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * description ：可禁止滚动的布局
 */
public class NoScrollLinearLayoutManager extends LinearLayoutManager {
    public boolean canScroll;

    protected NoScrollLinearLayoutManager() {
        super(null);
    }

    @Override
    public boolean canScrollVertically() {
        return this.canScroll && super.canScrollVertically();
    }
}
