/*
 * Changes how an AppBarLayout behavior handles a fling that a touch interrupts. A non-touch nested
 * pre-scroll marks userScrolling, and the next intercepted touch copies that flag into
 * blockScroll. While blockScroll is set, the nested pre-scroll and scroll callbacks do not move
 * the bar, until onStopNestedScroll clears both flags. stopFling runs on every touch down and at
 * each nested scroll start, and uses reflection on private fields of the library base classes to
 * drop the pending fling runnable and abort its scroller.
 */
package com.telvavio.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * AppBarLayout###BaseBehavior禁滚动
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * Set while a fling-driven (non-touch) nested scroll is running, and cleared when a nested
     * scroll stops.
     */
    public boolean userScrolling;
    /**
     * When true, nested scroll offsets are not passed on to the base behavior.
     */
    public boolean blockScroll;

    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        //a non-touch (fling) scroll is running
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            userScrolling = true;
        }
        // A blocked pre-scroll leaves consumed untouched, so the app bar takes none of the delta.
        if (!blockScroll) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child,
                                       View directTargetChild, View target, int nestedScrollAxes, int type) {
        //stop any running fling
        stopFling(child);
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        userScrolling = false;
        blockScroll = false;
    }

    /**
     * Looks for the field on the class two levels above the runtime class, and on
     * NoSuchFieldException tries the alternate name one level higher. A subclass of this behavior
     * shifts which classes are searched.
     */
    public final Field getFlingRunnableField() throws NoSuchFieldException {
        Class clazz = getClass();
        Class superClass = clazz.getSuperclass();
        try {
            Class baseClass = superClass != null ? superClass.getSuperclass() : null;
            if (baseClass != null) {
                return baseClass.getDeclaredField("mFlingRunnable");
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            // If this second lookup also fails, the exception propagates to stopFling, which
            // catches it and does nothing more.
            Class baseClass = superClass.getSuperclass().getSuperclass();
            if (baseClass != null) {
                return baseClass.getDeclaredField("flingRunnable");
            }
        }
        return null;
    }

    /**
     * Uses the same lookup scheme as getFlingRunnableField, applied to the scroller field.
     */
    public final Field getScrollerField() throws NoSuchFieldException {
        Class clazz = getClass();
        Class superClass = clazz.getSuperclass();
        try {
            Class baseClass = superClass != null ? superClass.getSuperclass() : null;
            if (baseClass != null) {
                return baseClass.getDeclaredField("mScroller");
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            Class baseClass = superClass.getSuperclass().getSuperclass();
            if (baseClass != null) {
                return baseClass.getDeclaredField("scroller");
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        //block scrolling while a fling is still running when the user touches the screen
        blockScroll = userScrolling;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            //pointer down . stop scroll ( fling)
            stopFling(child);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout,
                               View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (!blockScroll)
            super.onNestedScroll(coordinatorLayout, appBarLayout, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    //stop while flinging
    public final void stopFling(AppBarLayout appBarLayout) {
        try {
            Field flingRunnableField = getFlingRunnableField();
            Field scrollerField = getScrollerField();

            // The fields are private, so setAccessible must run before get or set.
            if (flingRunnableField != null) flingRunnableField.setAccessible(true);
            if (scrollerField != null) scrollerField.setAccessible(true);
            Runnable flingRunnable = flingRunnableField != null ? (Runnable) flingRunnableField.get(this) : null;
            OverScroller overScroller = (OverScroller) scrollerField.get(this);
            if (flingRunnable != null) {
                appBarLayout.removeCallbacks(flingRunnable);
                // Clearing the field, as well as removing the callback, leaves the base class with
                // no fling runnable referenced.
                flingRunnableField.set(this, null); //禁用滚动实现方式
            }
            // abortAnimation jumps the scroller to its final position and marks it finished.
            if (overScroller != null && !overScroller.isFinished()) {
                overScroller.abortAnimation();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
