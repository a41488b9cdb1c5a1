/*
 * Records one action's start time, score code and wrong-answer count during playback. Equality and
 * hashing use actionId alone, so a HashSet keeps one entry per non-null actionId.
 */
package com.syvelio.treector.business.detail.data;

import c.g.c.f_2;

import java.io.Serializable;
import java.util.Objects;

/**
 * 一个动作在播放期间触发的所有事件
 */
public class ActionEventBean implements Serializable {

    public int time;  //开始的时间

    public int score; //正确率，-1=表达不对，不计正确率，
                      //0，尝试答题，1=全对，2=答对其中一部分,3=一点都没答对，4=全错

    public int wrongTimes;//答题错误次数

    public String actionId; //A1001 内容id

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionEventBean)) return false;
        ActionEventBean that = (ActionEventBean) o;
        // A null actionId never equals a different instance, even one whose actionId is also null.
        if(this.actionId==null)
            return false;
        return this.actionId.equals(that.actionId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(actionId);
    }

    @Override
    public String toString() {
        return new f_2().r(this);
    }
}
