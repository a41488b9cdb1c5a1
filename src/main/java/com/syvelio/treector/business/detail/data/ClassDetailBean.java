/*
 * Holds one lesson's detail: the lesson id and its labels, each a LabelItemBean that carries its
 * own action data. getLabelList never returns null, but an empty list it makes up is not kept
 * between calls.
 */
package com.syvelio.treector.business.detail.data;

import java.util.ArrayList;

public class ClassDetailBean {

    /**
     * lessonId : L1001
     * labelList : [{"index":0,"labelId":"LB1001","lableName":"动作","lableType":1,"mediaFile":"xx.mp4","actionInfo":"ACTIONINFO","enableType":1,"mediaUrl":""},{"index":0,"labelId":"LB1001","lableName":"动作","lableType":1,"mediaFile":"xx.mp4","actionInfo":"ACTIONINFO","enableType":1,"mediaUrl":""},{"index":0,"labelId":"LB1001","lableName":"动作","lableType":1,"mediaFile":"xx.mp4","actionInfo":"ACTIONINFO","enableType":1,"mediaUrl":""},{"index":0,"labelId":"LB1001","lableName":"动作","lableType":1,"mediaFile":"xx.mp4","actionInfo":"ACTIONINFO","enableType":1,"mediaUrl":""},{"index":0,"labelId":"LB1001","lableName":"动作","lableType":1,"mediaFile":"xx.mp4","actionInfo":"ACTIONINFO","enableType":1,"mediaUrl":""},{"index":0,"labelId":"LB1001","lableName":"动作","lableType":1,"mediaFile":"xx.mp4","actionInfo":"ACTIONINFO","enableType":1,"mediaUrl":""},{"index":0,"labelId":"LB1001","lableName":"动作","lableType":1,"mediaFile":"xx.mp4","actionInfo":"ACTIONINFO","enableType":1,"mediaUrl":""},{"index":0,"labelId":"LB1001","lableName":"动作","lableType":1,"mediaFile":"xx.mp4","actionInfo":"ACTIONINFO","enableType":1,"mediaUrl":""},{"index":0,"labelId":"LB1001","lableName":"动作","lableType":1,"mediaFile":"xx.mp4","actionInfo":"ACTIONINFO","enableType":1,"mediaUrl":""},{"index":0,"labelId":"LB1001","lableName":"动作","lableType":1,"mediaFile":"xx.mp4","actionInfo":"ACTIONINFO","enableType":1,"mediaUrl":""},{"index":0,"labelId":"LB1001","lableName":"动作","lableType":1,"mediaFile":"xx.mp4","actionInfo":"ACTIONINFO","enableType":1,"mediaUrl":""},{"index":0,"labelId":"LB1001","lableName":"动作","lableType":1,"mediaFile":"xx.mp4","actionInfo":"ACTIONINFO","enableType":1,"mediaUrl":""},{"index":0,"labelId":"LB1001","lableName":"动作","lableType":1,"mediaFile":"xx.mp4","actionInfo":"ACTIONINFO","enableType":1,"mediaUrl":""},{"index":0,"labelId":"LB1001","lableName":"动作","lableType":1,"mediaFile":"xx.mp4","actionInfo":"ACTIONINFO","enableType":1,"mediaUrl":""},{"index":0,"labelId":"LB1001","lableName":"动作","lableType":1,"mediaFile":"xx.mp4","actionInfo":"ACTIONINFO","enableType":1,"mediaUrl":""},{"index":0,"labelId":"LB1001","lableName":"动作","lableType":1,"mediaFile":"xx.mp4","actionInfo":"ACTIONINFO","enableType":1,"mediaUrl":""}]
     */

    private String lessonId;
    /**
     * Typed as ArrayList, so setLabelList accepts only an ArrayList and getLabelList returns one.
     * Labels keep their stored order; nothing here sorts them by index, and in the sample every
     * label has index 0.
     */
    private ArrayList<LabelItemBean> labelList;

    public ArrayList<LabelItemBean> getLabelList() {
        // When the field is null a new empty list is made on every call and not stored, so items
        // added to it are lost and the next call returns another empty list;
        // ActionInfoBean.getActionList stores its empty list instead.
        return(labelList==null?new ArrayList<>():labelList);
    }

    public String getLessonId() {
        return lessonId;
    }


    /**
     * Stores the given list itself; passing null brings back the empty-list behaviour of
     * getLabelList.
     */
    public void setLabelList(ArrayList<LabelItemBean> labelList) {
        this.labelList = labelList;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }
}
