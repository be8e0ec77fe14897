/*
 * Holds one approval-list entry for a leave as plain fields with getters and setters. It resembles
 * QingjiaDetailInfo.UserListBean, but carries leaveType and leaveTypeText plus the leave's begin
 * and end times and department name instead of fields such as mobile and opinion. The two types
 * share no code.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

public class ShenpiQingjiaInfo {

    /**
     * All time fields are unparsed strings, so comparing them relies on their text format.
     */
    private String beginTime;
    private String createTime;
    private String deptName;
    private String endTime;
    private long id;
    /**
     * isRead and isReadText are independent, and setIsRead does not update the text. The getter is
     * spelled isIsRead.
     */
    private boolean isRead;
    private String isReadText;
    /**
     * id and leaveId are separate primitive longs. Unset values read 0, and nothing checks that
     * leaveId refers to an existing leave.
     */
    private long leaveId;
    /**
     * leaveType and type are two distinct int codes, and only leaveType has a text form here;
     * status has none.
     */
    private int leaveType;
    private String leaveTypeText;
    private String name;
    private int status;
    private String transitTime;
    private int type;

    public String getBeginTime() {
        return beginTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public String getIsReadText() {
        return isReadText;
    }

    public long getLeaveId() {
        return leaveId;
    }

    public int getLeaveType() {
        return leaveType;
    }

    public String getLeaveTypeText() {
        return leaveTypeText;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getTransitTime() {
        return transitTime;
    }

    public int getType() {
        return type;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setIsReadText(String isReadText) {
        this.isReadText = isReadText;
    }

    public void setLeaveId(long leaveId) {
        this.leaveId = leaveId;
    }

    public void setLeaveType(int leaveType) {
        this.leaveType = leaveType;
    }

    public void setLeaveTypeText(String leaveTypeText) {
        this.leaveTypeText = leaveTypeText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransitTime(String transitTime) {
        this.transitTime = transitTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
