/*
 * Carries the same fields as ZhiBanBiao plus an isSelected flag, and is Java-serializable. The two
 * classes share no type, so moving data between them means copying each field.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ZhiBanBiaoNew implements Serializable {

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
    private ArrayList<ZhiBanBiaoTarget> target;
    /**
     * The flag is not transient, so Java serialization writes and restores it with the rest of the
     * bean. It defaults to false.
     */
    private boolean isSelected;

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

    public boolean isSelected() {
        return isSelected;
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

    /**
     * Stores the caller's list itself. A ZhiBanBiaoNew filled from a ZhiBanBiao's getTarget
     * therefore shares one list with it, and each sees the other's changes.
     */
    public void setTarget(ArrayList<ZhiBanBiaoTarget> target) {
        this.target = target;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
