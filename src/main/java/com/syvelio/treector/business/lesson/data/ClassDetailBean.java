/*
 * Lesson detail holding the lesson id and its label list.
 */
package com.syvelio.treector.business.lesson.data;

import java.util.ArrayList;

public class ClassDetailBean {

    private ArrayList<LabelItemBean> labelList;
    private String lessonId;

    /**
     * When the list is unset, a new empty list is returned but not stored, so items added to it
     * are lost.
     */
    public ArrayList<LabelItemBean> getLabelList() {
        return labelList == null ? new ArrayList<LabelItemBean>() : labelList;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLabelList( ArrayList<LabelItemBean> labelList ) {
        this.labelList = labelList;
    }

    public void setLessonId( String lessonId ) {
        this.lessonId = lessonId;
    }
}
