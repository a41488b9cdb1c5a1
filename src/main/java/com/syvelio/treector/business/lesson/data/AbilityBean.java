/*
 * Nine integer ability scores; LearnReportBean turns each instance into radar chart entries in a
 * fixed order.
 */
package com.syvelio.treector.business.lesson.data;

public class AbilityBean {

    public int concentration;
    public int discernment;
    public int perception;
    public int memory;
    public int rationality;
    public int selfControl;
    public int reaction;
    public int creativity;
    public int expressive;
}
