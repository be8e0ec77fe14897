/*
 * Holds a govname and govid pair as strings in a Java-serializable bean.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

import java.io.Serializable;

public class ZhiBanBiaoTongXunLu implements Serializable {

    /**
     * govname : 测试市
     * govid : 400
     */

    private String govname;
    /**
     * govid is a String here but an int in ZhiBanBiao, so matching the two needs Integer.parseInt
     * or String.valueOf. parseInt throws on a non-numeric value.
     */
    private String govid;

    public String getGovid() {
        return govid;
    }

    public String getGovname() {
        return govname;
    }

    public void setGovid(String govid) {
        this.govid = govid;
    }

    public void setGovname(String govname) {
        this.govname = govname;
    }
}
