/*
 * Holds targetname, targetmobile and contactId as strings in a Java-serializable bean. This lets
 * it sit in the target lists of ZhiBanBiao and ZhiBanBiaoNew when those are serialized.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

import java.io.Serializable;

public class ZhiBanBiaoTarget implements Serializable {

    private String targetmobile;
    private String targetname;
    private String contactId;

    public String getContactId() {return contactId;}

    public String getTargetmobile() {
        return targetmobile;
    }

    public String getTargetname() {
        return targetname;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setTargetmobile(String targetmobile) {
        this.targetmobile = targetmobile;
    }

    public void setTargetname(String targetname) {
        this.targetname = targetname;
    }

}
