/*
 * Holds one leave entry as plain fields with getters and setters and no behaviour of its own. Its
 * fields match QingjiaDetailInfo.LeaveInfoBean except that it has no workAgentName, and nothing
 * converts between the two types.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

public class QingjiaInfo {

    /**
     * Plain string with no validation; null when absent.
     */
    private String accessoryUrl;
    /**
     * beginTime, endTime, createTime and transitTime are unparsed strings, so ordering or
     * comparing them depends on their text format.
     */
    private String beginTime;
    private String createTime;
    /**
     * departId, govId and id are primitive longs, so an unset value reads 0, the same as a real 0.
     */
    private long departId;
    private String deptName;
    private String endTime;
    private long govId;
    private long id;
    /**
     * Float hours: 1.5 is exact, but sums of values like 0.1 pick up rounding error, so totals may
     * need rounding before display.
     */
    private float leaveHours;
    private String mobile;
    private String name;
    private String remark;
    /**
     * The numeric status and type travel with statusText and typeText as independent fields, so
     * changing a code does not change its text.
     */
    private int status;
    private String statusText;
    private String transitTime;
    private int type;
    private String typeText;

    public String getAccessoryUrl() {
        return accessoryUrl;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getDepartId() {
        return departId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getGovId() {
        return govId;
    }

    public long getId() {
        return id;
    }

    public float getLeaveHours() {
        return leaveHours;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTransitTime() {
        return transitTime;
    }

    public int getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setAccessoryUrl(String accessoryUrl) {
        this.accessoryUrl = accessoryUrl;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepartId(long departId) {
        this.departId = departId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGovId(long govId) {
        this.govId = govId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLeaveHours(float leaveHours) {
        this.leaveHours = leaveHours;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTransitTime(String transitTime) {
        this.transitTime = transitTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }
}
