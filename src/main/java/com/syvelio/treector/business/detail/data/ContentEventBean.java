/*
 * Collects the action events raised while one content plays; the set drops repeats by actionId
 * through ActionEventBean's equality.
 */
package com.syvelio.treector.business.detail.data;

import c.g.c.f_2;

import java.util.HashSet;

/**
 * 一个内容播放期间所有触发的事件
 */
public class ContentEventBean
{
    public int time;  //开始播放的时间

    public HashSet<ActionEventBean> actionEventSet;//在这次播放期间所有 每个action被触碰的{first_time,degree}，且去重

    @Override
    public String toString() {
        return new f_2().r(this);
    }
}
