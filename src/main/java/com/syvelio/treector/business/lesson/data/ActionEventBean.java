/*
 * Result of one action step: its id, score, count of wrong tries and time. Equality and hashing
 * use only actionId, so a set of these keeps one entry per step.
 */
package com.syvelio.treector.business.lesson.data;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Objects;

public class ActionEventBean implements Serializable {
    public String actionId;
    public int score;
    public int wrongTimes;
    public int time;

    @Override
    public boolean equals( Object o ) {
        if ( this == o )
            return true;
        // Other types and subclasses are rejected through instanceof before the cast.
        if ( !(o instanceof ActionEventBean) )
            return false;
        ActionEventBean that = (ActionEventBean) o;
        // A null id matches only the same instance, which the check above already returned true
        // for.
        if ( actionId == null )
            return false;
        return actionId.equals( that.actionId );
    }

    @Override
    public int hashCode() {
        return Objects.hash( actionId );
    }

    @Override
    public String toString() {
        // A new Gson instance is built on each call, which makes printing in a loop costly.
        return new Gson().toJson( this );
    }
}
