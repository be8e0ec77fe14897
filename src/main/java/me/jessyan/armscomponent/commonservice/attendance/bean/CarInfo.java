/*
 * Mutable data holder for one vehicle record, with a getter and a setter per field and no other
 * logic. Nothing validates or relates the fields, so unset ones stay null or 0.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

public class CarInfo {

    private String brandNumber;
    /**
     * Every time field here, delTime included, is a string stored exactly as set, with no parsing
     * or format check.
     */
    private String createTime;
    private int createUser;
    private String delTime;
    private int delUser;
    /**
     * govId and id are long, while createUser, delUser and updateUser are int, so moving a value
     * between them needs a cast.
     */
    private long govId;
    private long id;
    /**
     * is_delete is an int, not a boolean; what each value means is left to the code that reads it.
     */
    private int is_delete;
    /**
     * limitNumber reads 0 when it was never set.
     */
    private int limitNumber;
    private String remark;
    /**
     * status holds a code and statusName a separate text; setting one does not update the other.
     */
    private int status;
    private String statusName;
    private String updateTime;
    private int updateUser;

    public String getBrandNumber() {
        return brandNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public String getDelTime() {
        return delTime;
    }

    public int getDelUser() {
        return delUser;
    }

    public long getGovId() {
        return govId;
    }

    public long getId() {
        return id;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getLimitNumber() {
        return limitNumber;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    public void setBrandNumber(String brandNumber) {
        this.brandNumber = brandNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setDelTime(String delTime) {
        this.delTime = delTime;
    }

    public void setDelUser(int delUser) {
        this.delUser = delUser;
    }

    public void setGovId(long govId) {
        this.govId = govId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setLimitNumber(int limitNumber) {
        this.limitNumber = limitNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }
}
