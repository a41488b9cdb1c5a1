/*
 * One class entry: a lastIndex value and its lessons as HomeItemModel items. HomeActivity reaches
 * these items with a 1-based lesson number.
 */
package com.syvelio.treector.business.home.data;

import java.util.List;

public class ClassListResponseBean {
    private int lastIndex;
    private List<HomeItemModel> lessonList;

    public int getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public List<HomeItemModel> getLessonList() {
        return lessonList;
    }

    public void setLessonList(List<HomeItemModel> lessonList) {
        this.lessonList = lessonList;
    }
}
