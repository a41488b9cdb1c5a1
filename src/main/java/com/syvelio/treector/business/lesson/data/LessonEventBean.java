/*
 * One lesson event with session, time, lesson id and content. Equality and hash use only the event
 * code, so a set keeps one event per code.
 */
package com.syvelio.treector.business.lesson.data;

import com.google.gson.Gson;

import java.util.Objects;

public class LessonEventBean {
    public int event;
    public String sessionId;
    public String occurrenceTime;
    public ContentEventBean content;
    public String lessonId;


    @Override
    public boolean equals( Object o ) {
        if ( this == o )
            return true;
        if ( !(o instanceof LessonEventBean) )
            return false;
        LessonEventBean that = (LessonEventBean) o;
        // Events from different sessions or lessons with the same code compare equal.
        return event == that.event;
    }

    @Override
    public int hashCode() {
        return Objects.hash( event );
    }

    @Override
    public String toString() {
        return new Gson().toJson( this );
    }
}
