/*
 * Pick sub-item with an array of answer indexes, so one item can match several answers. The array
 * stays null when unset.
 */
package com.syvelio.treector.business.lesson.data;

public class PickItemListItem extends BaseActionItemBean {
    /**
     *  答案
     */
    private int[] answerIndex;
    public String color;

    public int[] getAnswerIndex() {
        return answerIndex;
    }

    public void setAnswerIndex( int[] answerIndex ) {
        this.answerIndex = answerIndex;
    }
}
