/*
 * Holds a learning report: ability scores before and after, a summary text, the lesson name and a
 * time string. The two score getters turn each AbilityBean into nine labelled entries in a fixed
 * order, and getLearnTime formats a count into minutes and seconds.
 */
package com.syvelio.treector.business.detail.data;

import c.e.a.h.h;
import c.e.a.i.e_2;
import c.i.a.f.e.b_2;

import java.util.ArrayList;
import java.util.List;

public class LearnReportBean {


    /**
     * beforeValues : {"concentration":"1","discernment":"1","perception":"1","memory":"1","rationality":"1","selfControl":"1","reaction":"1","creativity":"1","expressive":"1"}
     * afterValues : {"concentration":"70","discernment":"65","perception":"61","memory":"68","rationality":"77","selfControl":"70","reaction":"71","creativity":"62","expressive":"60"}
     * content : 凭借优秀的学习能力，您的多项能力进步明显,记忆力表现尤为优异，这令人惊喜，可见保持良好的专注度对一些学科的学习来说至关重要，您仍需要坚持训练熟悉新知识的能力，为考试打下坚实基础。
     * lessonName : 必修下册：《机遇莫错过，挑战与机遇（一）》
     * time : 2018-10-10
     */

    public AbilityBean beforeValues;
    public AbilityBean afterValues;
    public String content;
    public String lessonName;
    public String time;

    public List<e_2> getBeforeScoreList(){
        return getList(beforeValues);
    }

    public List<e_2> getScoreList(){
        return getList(afterValues);
    }

    /**
     * Order is concentration, discernment, perception, memory, rationality, selfControl, reaction,
     * creativity, expressive, each paired with its Chinese label. A null bean throws
     * NullPointerException, so a report without beforeValues fails in getBeforeScoreList.
     */
    private List<e_2> getList(AbilityBean bean){
        List<e_2> list = new ArrayList<>();
        list.add(new e_2(Integer.valueOf(bean.concentration), "专注力"));
        list.add(new e_2(Integer.valueOf(bean.discernment), "观察力"));
        list.add(new e_2(Integer.valueOf(bean.perception), "感知力"));
        list.add(new e_2(Integer.valueOf(bean.memory), "记忆力"));
        list.add(new e_2(Integer.valueOf(bean.rationality), "推理力"));
        list.add(new e_2(Integer.valueOf(bean.selfControl), "自控力"));
        list.add(new e_2(Integer.valueOf(bean.reaction), "反应力"));
        list.add(new e_2(Integer.valueOf(bean.creativity), "创造力"));
        list.add(new e_2(Integer.valueOf(bean.expressive), "表现力"));
        return list;
    }

    public String getLearnTime(String time){
        final int scc = b_2.k().m(time);
        h.a("==getLearnTime===>" + scc);
        // Splits the count into whole minutes and a remainder, e.g. 125 gives 2分5秒; the time
        // parameter shadows the field, which is not read here.
        return ((long)(scc / 60)) + "分" +  (scc % 60) + "秒";
    }
}
