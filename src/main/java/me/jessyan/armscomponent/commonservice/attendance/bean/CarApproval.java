/*
 * Mutable bean for one approver, with a getter and setter for each of its four fields.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

/**
 * A default approver of a vehicle request, as /v1/VehiceManager/GetAuditList lists them.
 */
public class CarApproval {

    private String name;
    private String departmentName;
    /**
     * Department and user ids are long here, not String, so a caller must match them as numbers.
     */
    private long departId;
    private long userId;

    public String getName() {
        return name;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public long getDepartId() {
        return departId;
    }

    public long getUserId() {
        return userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDepartId(long departId) {
        this.departId = departId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
