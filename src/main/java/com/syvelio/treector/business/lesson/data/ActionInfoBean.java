/*
 * Describes a label's action sequence, normally parsed by LabelItemBean.getActionInfoBean through
 * Gson from a JSON string. It holds the list of action steps plus correct, wait and wrong sounds,
 * each with a plain and a ...File field. The step list is returned in timestamp order, and
 * ordering happens at read time because Gson fills fields without calling setters.
 */
package com.syvelio.treector.business.lesson.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActionInfoBean implements Serializable {

    private int actionCount;
    private List<ActionBean> actionList;
    private String correctSound;
    private String correctSoundFile;
    private String text;
    private String waitSound;
    private String waitSoundFile;
    private String wrongSound;
    private String wrongSoundFile;

    public int getActionCount() {
        return actionCount;
    }

    public void setActionCount( int actionCount ) {
        this.actionCount = actionCount;
    }


    /**
     * The list is sorted in place on every call, so the list given to setActionList is reordered
     * as well. Collections.sort is stable: with timestamps 30, 10, 10, 20 the result is 10, 10,
     * 20, 30, and the two 10s keep their relative order.
     */
    public List<ActionBean> getActionList() {
        if ( actionList != null && actionList.size() > 0 ) {
            Collections.sort( actionList, new Comparator<ActionBean>() {
                @Override
                public int compare( ActionBean o1, ActionBean o2 ) {
                    // Comparing with < and == instead of subtraction avoids int overflow for
                    // extreme timestamps.
                    if ( o1.getTimestamp() < o2.getTimestamp() ) {
                        return -1;
                    } else if ( o1.getTimestamp() == o2.getTimestamp() ) {
                        return 0;
                    } else
                        return 1;
                }
            } );
        }
        // A missing list is replaced by an empty list that is stored in the field, so later calls
        // return the same object.
        if ( actionList == null ) actionList = new ArrayList<>();
        return actionList;
    }

    public void setActionList( List<ActionBean> actionList ) {
        this.actionList = actionList;
    }

    public String getCorrectSound() {
        return correctSound;
    }

    public void setCorrectSound( String correctSound ) {
        this.correctSound = correctSound;
    }

    public String getCorrectSoundFile() {
        return correctSoundFile;
    }

    public void setCorrectSoundFile( String correctSoundFile ) {
        this.correctSoundFile = correctSoundFile;
    }

    public String getText() {
        return text;
    }

    public void setText( String text ) {
        this.text = text;
    }

    public String getWaitSound() {
        return waitSound;
    }

    public void setWaitSound( String waitSound ) {
        this.waitSound = waitSound;
    }

    public String getWaitSoundFile() {
        return waitSoundFile;
    }

    public void setWaitSoundFile( String waitSoundFile ) {
        this.waitSoundFile = waitSoundFile;
    }

    public String getWrongSound() {
        return wrongSound;
    }

    public void setWrongSound( String wrongSound ) {
        this.wrongSound = wrongSound;
    }

    public String getWrongSoundFile() {
        return wrongSoundFile;
    }

    public void setWrongSoundFile( String wrongSoundFile ) {
        this.wrongSoundFile = wrongSoundFile;
    }
}
