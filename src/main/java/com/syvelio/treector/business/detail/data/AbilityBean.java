package com.syvelio.treector.business.detail.data;

/**
 * Nine ability scores, one per field. LearnReportBean lists them in this field order.
 */
public class AbilityBean {
    public int concentration;//专注力

    public int discernment;//观察力

    public int perception;//感知力

    public int memory;//记忆力

    public int rationality;//推理力

    public int selfControl;//自控力

    public int reaction;//反应力

    public int creativity;//创造力

    public int expressive;//表现力
}
