/*
 * Groups the data for one leave entry: a LeaveInfoBean with the leave itself and two lists,
 * approvalList and lookList, that share the UserListBean person type. All members are plain fields
 * with getters and setters, so whatever builds the object fills it in and callers read it back. No
 * method links the parts, and nothing keeps the lists, the leave info or their ids consistent with
 * one another.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

import java.util.List;

public class QingjiaDetailInfo {

    /**
     * Both lists are returned as stored, so they are null until set. Unlike
     * QingjiaUserInfo.getList there is no empty-list fallback, so callers must null-check before
     * iterating.
     */
    private List<UserListBean> approvalList;
    /**
     * Null until setLeaveInfo is called, and no field of the outer class copies any of its values.
     */
    private LeaveInfoBean leaveInfo;
    private List<UserListBean> lookList;

    public List<UserListBean> getApprovalList() {
        return approvalList;
    }

    public LeaveInfoBean getLeaveInfo() {
        return leaveInfo;
    }

    public List<UserListBean> getLookList() {
        return lookList;
    }

    public void setApprovalList(List<UserListBean> approvalList) {
        this.approvalList = approvalList;
    }

    public void setLeaveInfo(LeaveInfoBean leaveInfo) {
        this.leaveInfo = leaveInfo;
    }

    public void setLookList(List<UserListBean> lookList) {
        this.lookList = lookList;
    }

    /**
     * Static nested, so it can be created without an outer QingjiaDetailInfo. The same type
     * describes entries in both approvalList and lookList.
     */
    public static class UserListBean {

        private String createTime;
        private long departId;
        private long id;
        /**
         * The flag and isReadText are separate fields, and setting one never updates the other.
         * The same holds for status with statusText and type with typeText.
         */
        private boolean isRead;
        private String isReadText;
        /**
         * Plain number with no check against LeaveInfoBean.getId; an unset value reads 0.
         */
        private long leaveId;
        private String mobile;
        private String name;
        private String opinion;
        /**
         * Times such as createTime, readTime and transitTime are kept as unparsed strings, so any
         * format or time zone handling belongs to the caller.
         */
        private String readTime;
        private int status;
        private String statusText;
        /**
         * Primitive int, so an entry without a step value reads 0 rather than null.
         */
        private int steps;
        private String transitTime;
        private int type;
        private String typeText;

        public String getCreateTime() {
            return createTime;
        }

        public long getDepartId() {
            return departId;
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

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getOpinion() {
            return opinion;
        }

        public String getReadTime() {
            return readTime;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusText() {
            return statusText;
        }

        public int getSteps() {
            return steps;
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

        /**
         * The boolean getter is spelled isIsRead, pairing with setIsRead, because the field name
         * itself begins with is.
         */
        public boolean isIsRead() {
            return isRead;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDepartId(long departId) {
            this.departId = departId;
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

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpinion(String opinion) {
            this.opinion = opinion;
        }

        public void setReadTime(String readTime) {
            this.readTime = readTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public void setSteps(int steps) {
            this.steps = steps;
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

    /**
     * Static nested. It carries the same fields as QingjiaInfo plus workAgentName, but the two
     * types share no code and nothing converts between them.
     */
    public static class LeaveInfoBean {

        private String accessoryUrl;
        private String beginTime;
        private String createTime;
        private long departId;
        private String deptName;
        private String endTime;
        /**
         * govId, id and departId are primitive longs, so missing values read 0 and cannot be told
         * apart from a real 0.
         */
        private long govId;
        private long id;
        /**
         * Float, so a value like 7.5 hours is stored exactly while one like 0.1 is only
         * approximated. Compare values with a tolerance rather than ==.
         */
        private float leaveHours;
        private String mobile;
        private String name;
        private String remark;
        /**
         * status and type are raw codes, with statusText and typeText as separate labels. Nothing
         * here maps a code to its text.
         */
        private int status;
        private String statusText;
        private String transitTime;
        private int type;
        private String typeText;
        /**
         * Only this bean has workAgentName. QingjiaInfo lacks it, so copying from this type into
         * QingjiaInfo drops it.
         */
        private String workAgentName;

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

        public String getWorkAgentName() {
            return workAgentName;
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

        public void setWorkAgentName(String workAgentName) {
            this.workAgentName = workAgentName;
        }
    }
}
