/*
 * Holds one dated entry with its govid, week text and a list of ZhiBanBiaoTarget entries, as a
 * mutable Java-serializable bean with plain accessors.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java serialization uses one computed from the class shape.
 * Adding, removing or retyping a field makes streams written before the change fail to read.
 */
public class ZhiBanBiao implements Serializable {

    /**
     * workday : 2017-10-03
     * govid : 1
     * week : 周二
     * workday_mounth : 2周2日
     */

    private int id;
    private int govid;
    private String workday;
    private String week;
    private String workday_mounth;
    /**
     * Every element is a Serializable ZhiBanBiaoTarget, so the whole list serializes with the
     * bean. setTarget keeps the caller's list itself, and getTarget returns null until it is set.
     */
    private ArrayList<ZhiBanBiaoTarget> target;

    public int getId() {return id;}

    public int getGovid() {
        return govid;
    }

    public String getWorkday() {
        return workday;
    }

    public String getWeek() {
        return week;
    }

    public String getWorkday_mounth() {
        return workday_mounth;
    }

    public ArrayList<ZhiBanBiaoTarget> getTarget() {
        return target;
    }


    public void setId(int id) {this.id = id;}

    public void setGovid(int govid) {
        this.govid = govid;
    }

    public void setWorkday(String workday) {
        this.workday = workday;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setWorkday_mounth(String workday_mounth) {
        this.workday_mounth = workday_mounth;
    }

    public void setTarget(ArrayList<ZhiBanBiaoTarget> target) {
        this.target = target;
    }

}
