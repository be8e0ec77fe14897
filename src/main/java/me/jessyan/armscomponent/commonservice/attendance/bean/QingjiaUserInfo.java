/*
 * Holds one approver entry as plain fields. Two getters shape their result: the department id
 * comes back as text, and the list is never returned as null.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

import java.util.ArrayList;
import java.util.List;

public class QingjiaUserInfo {

    private int auditDeptId;
    private String auditMobile;
    private String auditName;
    private int auditStep;
    private String imgUrl;
    private boolean isShwoNextAudit;
    private String nextAuditDeptName;
    private String position;
    private List<Object> list;

    /**
     * Converts the stored int with String.valueOf, so 12 becomes "12" and an unset id becomes "0".
     * setAuditDeptId still takes an int.
     */
    public String getAuditDeptId() {
        return String.valueOf(auditDeptId);
    }

    public String getAuditMobile() {
        return auditMobile;
    }

    public String getAuditName() {
        return auditName;
    }

    public int getAuditStep() {
        return auditStep;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * When list is null this returns a new empty ArrayList on each call, and that list is not
     * kept, so adding to it leaves the object unchanged. Otherwise it returns the stored list
     * itself.
     */
    public List<Object> getList() {
        return list==null?new ArrayList<>():list;
    }

    public String getNextAuditDeptName() {
        return nextAuditDeptName;
    }

    public String getPosition() {
        return position;
    }

    public boolean isShwoNextAudit() {
        return isShwoNextAudit;
    }

    public void setAuditDeptId(int auditDeptId) {
        this.auditDeptId = auditDeptId;
    }

    public void setAuditMobile(String auditMobile) {
        this.auditMobile = auditMobile;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public void setAuditStep(int auditStep) {
        this.auditStep = auditStep;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public void setNextAuditDeptName(String nextAuditDeptName) {
        this.nextAuditDeptName = nextAuditDeptName;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setShwoNextAudit(boolean shwoNextAudit) {
        isShwoNextAudit = shwoNextAudit;
    }
}
