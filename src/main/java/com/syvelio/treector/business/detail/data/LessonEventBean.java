/*
 * Records one lesson event: a numeric code from the list below, when it happened, the content
 * events gathered, the session and the lesson.
 */
package com.syvelio.treector.business.detail.data;

import c.g.c.f_2;

import java.util.Objects;

public class LessonEventBean {

    //(点击事件、触摸事件、滑动事件、按压事件、分级事件)/（播放，暂停，开始，结束事件）/其它
    //11,在10锁屏，12解屏,13最小化，14最大化,
    // 20播放，21暂停，22开始(day)，23结束(day)，24结束(session，除了hello和bye，其他都算一节)
    // 30切换入(1主页，2班级详情界面，3动作形状内容)，31切换出
    //40点击事件，41触摸事件，42滑动事件，43按压事件，44分级事件
    public int event;

    //事件发生的时间
    public String occurrenceTime;

    //事件的其它属性值的集合
    public ContentEventBean content;

    //时间块编号，一天内生成的唯一的id
    public String sessionId;

    public String lessonId;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LessonEventBean)) return false;
        LessonEventBean that = (LessonEventBean) o;
        // Equality and hash use only the event code, so two events with the same code but
        // different times are equal, and a HashSet keeps just one of them.
        return event == that.event;
    }

    @Override
    public int hashCode() {
        return Objects.hash(event);
    }

    @Override
    public String toString() {
        return new f_2().r(this);
    }
}
