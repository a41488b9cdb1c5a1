/*
 * Show sub-item with an answer index, a type code, a position index and a chosen flag. The flag's
 * getter and setter are named isChoose and setChoose while the field is isChoose. Gson maps the
 * JSON key isChoose to that field by name.
 */
package com.syvelio.treector.business.lesson.data;

public class ShowItemListItem extends BaseActionItemBean {
    private int answerIndex;
    private boolean isChoose;
    private int type;
    private int index;

    public int getAnswerIndex() {
        return answerIndex;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setAnswerIndex( int answerIndex ) {
        this.answerIndex = answerIndex;
    }

    /**
     * Stores whether the item is currently chosen; nothing here limits how many items are chosen.
     */
    public void setChoose( boolean isChoose ) {
        this.isChoose = isChoose;
    }

    public void setIndex( int index ) {
        this.index = index;
    }

    public void setType( int type ) {
        this.type = type;
    }
}
