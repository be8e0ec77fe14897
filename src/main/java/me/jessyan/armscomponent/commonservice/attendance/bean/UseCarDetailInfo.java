/*
 * Holds one use-car record with a list of DetailsBean entries as a mutable bean. Each getter
 * returns its field unchanged and each setter overwrites it, with no checks, parsing or derived
 * values. Until they are set, object fields read as null and numeric fields read as 0.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

import java.util.List;

public class UseCarDetailInfo {

    /**
     * Holds the caller's list itself, not a copy. setDetails stores the reference and getDetails
     * hands it back, so adding to or clearing the returned list changes this bean. The field is
     * null until setDetails is called, and the entries keep whatever order the list had.
     */
    private List<DetailsBean> details;
    private String arrivePlace;
    /**
     * Begin, end and create times are raw strings with no format check. Comparing two of them with
     * String.compareTo orders them character by character, which matches time order only if every
     * value uses one fixed-width layout.
     */
    private String beginTime;
    private String brandNumber;
    private String carModel;
    private String createTime;
    /**
     * The id fields here are long, so values beyond the int range are kept without loss. An unset
     * id reads as 0, so an id of 0 cannot be told apart from one that was never set.
     */
    private long departId;
    private String departName;
    private String endTime;
    private long govId;
    private long id;
    private String img_url;
    private int limitNumber;
    private String passengers;
    /**
     * remark and remarks are two separate fields with their own accessors, and setting one leaves
     * the other untouched.
     */
    private String remark;
    private String remarks;
    private String startPlace;
    private int status;
    /**
     * Nothing keeps statusName in step with status, so a caller that changes one must set the
     * other itself.
     */
    private String statusName;
    private long userId;
    private String userName;
    private long vehicleId;

    public List<DetailsBean> getDetails() {return details;}

    public String getArrivePlace() {return arrivePlace;}

    public String getBeginTime() {return beginTime;}

    public String getBrandNumber() {return brandNumber;}

    public String getCarModel() {return carModel;}

    public String getCreateTime() {return createTime;}

    public long getDepartId() {return departId;}

    public String getDepartName() {return departName;}

    public String getEndTime() {return endTime;}

    public long getGovId() {return govId;}

    public long getId() {return id;}

    public String getImg_url() {return img_url;}

    public int getLimitNumber() {return limitNumber;}

    public String getPassengers() {return passengers;}

    public String getRemark() {return remark;}

    public String getRemarks() {return remarks;}

    public String getStartPlace() {return startPlace;}

    public int getStatus() {return status;}

    public String getStatusName() {return statusName;}

    public long getUserId() {return userId;}

    public String getUserName() {return userName;}

    public long getVehicleId() {return vehicleId;}

    public void setArrivePlace(String arrivePlace) {this.arrivePlace = arrivePlace;}

    public void setBeginTime(String beginTime) {this.beginTime = beginTime;}

    public void setBrandNumber(String brandNumber) {this.brandNumber = brandNumber;}

    public void setCarModel(String carModel) {this.carModel = carModel;}

    public void setCreateTime(String createTime) {this.createTime = createTime;}

    public void setDepartId(long departId) {this.departId = departId;}

    public void setDepartName(String departName) {this.departName = departName;}

    public void setDetails(
        List<DetailsBean> details) {this.details = details;}

    public void setEndTime(String endTime) {this.endTime = endTime;}

    public void setGovId(long govId) {this.govId = govId;}

    public void setId(long id) {this.id = id;}

    public void setImg_url(String img_url) {this.img_url = img_url;}

    public void setLimitNumber(int limitNumber) {this.limitNumber = limitNumber;}

    public void setPassengers(String passengers) {this.passengers = passengers;}

    public void setRemark(String remark) {this.remark = remark;}

    public void setRemarks(String remarks) {this.remarks = remarks;}

    public void setStartPlace(String startPlace) {this.startPlace = startPlace;}

    public void setStatus(int status) {this.status = status;}

    public void setStatusName(String statusName) {this.statusName = statusName;}

    public void setUserId(long userId) {this.userId = userId;}

    public void setUserName(String userName) {this.userName = userName;}

    public void setVehicleId(long vehicleId) {this.vehicleId = vehicleId;}

    /**
     * Being static, a DetailsBean can be created without an enclosing UseCarDetailInfo. Its
     * departId, userId, status and createTime are independent of the outer fields with the same
     * names unless a caller copies them across.
     */
    public static class DetailsBean {

        private String completeTime;
        private long departId;
        private String departName;
        private long id;
        private int status;
        private int type;
        /**
         * The accessors use the same spelling, vehiceManagerId, so any code that looks this
         * property up by name must match it exactly.
         */
        private long vehiceManagerId;
        private String createTime;
        /**
         * Stored as given. The details list does not sort itself by this value, so a caller that
         * wants entries in approvalIndex order must sort the list.
         */
        private int approvalIndex;
        private String remark;
        private long userId;
        private String statusName;
        private String userName;

        public String getCompleteTime() {return completeTime;}

        public long getDepartId() {return departId;}

        public String getDepartName() {return departName;}

        public long getId() {return id;}

        public int getStatus() {return status;}

        public int getType() { return type; }

        public long getVehiceManagerId() {return vehiceManagerId;}

        public String getCreateTime() {return createTime;}

        public int getApprovalIndex() { return approvalIndex; }

        public String getRemark() { return remark; }

        public long getUserId() {return userId;}

        public String getStatusName() {return statusName;}

        public String getUserName() {return userName;}

        public void setCompleteTime(String completeTime) {this.completeTime = completeTime;}

        public void setDepartId(long departId) {this.departId = departId;}

        public void setDepartName(String departName) {this.departName = departName;}

        public void setId(long id) {this.id = id;}

        public void setStatus(int status) {this.status = status;}

        public void setType(int type) { this.type = type; }

        public void setVehiceManagerId(long vehiceManagerId) {this.vehiceManagerId = vehiceManagerId;}

        public void setCreateTime(String createTime) {this.createTime = createTime;}

        public void setApprovalIndex(int approvalIndex) { this.approvalIndex = approvalIndex; }

        public void setRemark(String remark) { this.remark = remark; }

        public void setUserId(long userId) {this.userId = userId;}

        public void setStatusName(String statusName) {this.statusName = statusName;}

        public void setUserName(String userName) {this.userName = userName;}

    }
}
