/*
 * Records learning time per calendar day as a map from a date string to a time string.
 */
package com.syvelio.treector.business.lesson.data;

import app.util.DateUtils;

import java.util.Date;
import java.util.HashMap;

public final class LearnUMEventBean {
    private HashMap<String, String> learnTimeMap = new HashMap<>();

    /**
     * The key is today's date formatted as yyyy-MM-dd, so a second call on the same day replaces
     * the earlier value. A null argument is ignored.
     */
    public final void addTime( String s ) {
        if ( s != null ) {
            this.getLearnTimeMap().put( DateUtils.formatDate( new Date(), "yyyy-MM-dd" ), s );
        }

    }

    public final HashMap<String, String> getLearnTimeMap() {
        return this.learnTimeMap;
    }

    public final void setLearnTimeMap( HashMap<String, String> learnTimeMap ) {
        this.learnTimeMap = learnTimeMap;
    }
}
