/*
 * Time plus per-step results, printed as JSON through Gson.
 */
package com.syvelio.treector.business.lesson.data;

import com.google.gson.Gson;

import java.util.List;

public class ContentEventBean {
    public int time;
    public List<ActionEventBean> actionEventSet;
    @Override
    public String toString() {
        return new Gson().toJson( this );
    }
}
