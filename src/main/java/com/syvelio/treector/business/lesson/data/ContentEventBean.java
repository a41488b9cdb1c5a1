package com.syvelio.treector.business.lesson.data;

import d.g.c.f_2;

import java.util.List;

/**
 * One batch of action results; the list may repeat an actionId.
 */
public class ContentEventBean {
    public int time;
    public List<ActionEventBean> actionEventSet;
    @Override
    public String toString() {
        return new f_2().r( this );
    }
}
