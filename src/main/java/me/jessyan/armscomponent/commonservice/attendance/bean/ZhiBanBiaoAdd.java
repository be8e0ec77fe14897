/*
 * Holds a workday, govid and target list without id, week or workday_mounth. Unlike ZhiBanBiao, it
 * does not implement Serializable.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

import java.util.ArrayList;

public class ZhiBanBiaoAdd {

    /**
     * workday : 2017-10-03
     * govid : 1
     */

    private int govid;
    private String workday;
    /**
     * Stored by reference, and null until setTarget is called.
     */
    private ArrayList<ZhiBanBiaoTarget> target;

    public int getGovid() {
        return govid;
    }


    public String getWorkday() {
        return workday;
    }

    public ArrayList<ZhiBanBiaoTarget> getTarget() {
        return target;
    }


    public void setGovid(int govid) {
        this.govid = govid;
    }

    public void setWorkday(String workday) {
        this.workday = workday;
    }


    public void setTarget(ArrayList<ZhiBanBiaoTarget> target) {
        this.target = target;
    }
}
