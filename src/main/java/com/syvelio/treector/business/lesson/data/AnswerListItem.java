/*
 * Answer sub-item of an action that adds one integer answer index to the shared image and sound
 * fields.
 */
package com.syvelio.treector.business.lesson.data;

public class AnswerListItem extends BaseActionItemBean {
    private int answerIndex;

    public int getAnswerIndex() {
        return answerIndex;
    }

    public void setAnswerIndex( int answerIndex ) {
        this.answerIndex = answerIndex;
    }
}
