/*
 * Shared setup for lesson tests. openList logs a child in through ApiLogin, fires the lesson-list
 * intent from a bare host activity and keeps the controller in list. label and open read items
 * from that list's view model by position, so openList must run first in every test.
 */
package com.syvelio.treector.lesson;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syvelio.treector.AppTestSupport;
import com.syvelio.treector.business.lesson.LessonListActivity;
import com.syvelio.treector.business.lesson.data.LabelItemBean;
import com.syvelio.treector.login.ApiLogin;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.lesson.nav.LessonListNavigator;

/**
 * Lesson L101 of the stand-in server: labels L101-1..5 are videos (types 0, 1, 4, 5, 6), L101-6 the
 * little teacher (type 2), L101-7 the learning report (type 3). Logs a child in and opens the label
 * list as Home does.
 */
abstract class LessonTestSupport extends AppTestSupport {
    /**
     * Set by openList; subclasses use it to query what the server stored for this user.
     */
    protected String userId;
    protected ActivityController<LessonListActivity> list;

    protected LessonListActivity openList(String phone) {
        userId = ApiLogin.login(server, phone).getId();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The navigator starts the list from the host, and the intent it fires is captured next,
        // so the list gets the same extras that a start from Home would carry.
        LessonListNavigator.startLessonList(home, "L101", "认识颜色");
        list = Robolectric.buildActivity(LessonListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // Loading is asynchronous; the seven labels of L101 mark the list as ready.
        waitUntil(() -> list.get().getViewModel().getLabelItems().size() == 7);
        return list.get();
    }

    protected LabelItemBean label(int position) {
        return list.get().getViewModel().getLabelItems().get(position);
    }

    /** The label posted as a tap posts it; returns the screen the list starts for it. */
    protected Intent open(int position) {
        list.get().onMessage(label(position));
        // Returns and removes the newest started intent, so a later read will not see it again.
        return shadowOf(list.get()).getNextStartedActivity();
    }
}
