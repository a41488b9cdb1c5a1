/*
 * Learning report for one lesson that turns two sets of ability scores into radar chart entries.
 * Both lists use the same order, so entries line up by index between before and after.
 */
package com.syvelio.treector.business.lesson.data;

import app.common.lib.bean.RadarEntry;

import java.util.ArrayList;
import java.util.List;

public class LearnReportBean {
    public String lessonName;
    public String time;
    public String content;
    public AbilityBean beforeValues;
    public AbilityBean afterValues;

    /**
     * Builds nine entries in a fixed order, each a score paired with a fixed Chinese label. A null
     * ability throws NullPointerException on the first field read.
     */
    private List<RadarEntry> getList( AbilityBean ability ) {
        List<RadarEntry> list = new ArrayList<>();
        list.add( new RadarEntry( Integer.valueOf( ability.concentration ), "专注力" ) );
        list.add( new RadarEntry( Integer.valueOf( ability.discernment ), "观察力" ) );
        list.add( new RadarEntry( Integer.valueOf( ability.perception ), "感知力" ) );
        list.add( new RadarEntry( Integer.valueOf( ability.memory ), "记忆力" ) );
        list.add( new RadarEntry( Integer.valueOf( ability.rationality ), "推理力" ) );
        list.add( new RadarEntry( Integer.valueOf( ability.selfControl ), "自控力" ) );
        list.add( new RadarEntry( Integer.valueOf( ability.reaction ), "反应力" ) );
        list.add( new RadarEntry( Integer.valueOf( ability.creativity ), "创造力" ) );
        list.add( new RadarEntry( Integer.valueOf( ability.expressive ), "表现力" ) );

        return list;
    }

    /**
     * Uses beforeValues; the matching after list comes from getScoreList.
     */
    public List<RadarEntry> getBeforeScoreList() {
        return getList( beforeValues );
    }

    public List<RadarEntry> getScoreList() {
        return getList( afterValues );
    }
}
