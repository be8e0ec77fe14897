/*
 * Holds one selectable entry with a numeric id, a display name and a mutable checked flag.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the JVM derives one from the class shape. Changing the
 * fields then breaks reading of previously serialized copies.
 */
public class TongXunLu implements Serializable {

    private int govid;
    private String govname;
    private boolean ischecked;

    public int getGovid() {
        return govid;
    }

    public String getGovname() {
        return govname;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setGovid(int govid) {
        this.govid = govid;
    }

    public void setGovname(String govname) {
        this.govname = govname;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
