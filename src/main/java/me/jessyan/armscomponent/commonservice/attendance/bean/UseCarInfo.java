/*
 * Holds one use-car record as a flat mutable bean, without a nested detail list but with an isRent
 * flag and a type code. Each getter returns its field unchanged and each setter overwrites it with
 * no checks. Unset object fields read as null, numbers read as 0, and isRent reads as false.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

public class UseCarInfo {
    /**
     * The field is named isRent, but its accessors are isRent() and setRent(), so under JavaBeans
     * naming the property is rent. A tool that maps by property name sees rent, while one that
     * maps by field name sees isRent.
     */
    private boolean isRent;
    private String arrivePlace;
    private String beginTime;
    private String brandNumber;
    private String createTime;
    private long departId;
    private String departName;
    private String endTime;
    private long govId;
    private long id;
    /**
     * The underscore carries into getImg_url and setImg_url, so the bean property name includes it
     * as well.
     */
    private String img_url;
    private int limitNumber;
    private String passengers;
    private String remark;
    private String startPlace;
    private int status;
    private String statusName;
    private long userId;
    private String userName;
    /**
     * vehicleId is a long, while VechicleInfoBean holds its id as an int. Copying one into the
     * other needs a narrowing cast, which drops the high bits of values above Integer.MAX_VALUE.
     */
    private long vehicleId;
    /**
     * A bare int with no range check and no link to status or statusName. 0 is both the default
     * and a value that can be stored.
     */
    private int type;

    public String getArrivePlace() {return arrivePlace;}

    public String getBeginTime() {return beginTime;}

    public String getBrandNumber() {return brandNumber;}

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

    public String getStartPlace() {return startPlace;}

    public int getStatus() {return status;}

    public String getStatusName() {return statusName;}

    public int getType() { return type; }

    public long getUserId() {return userId;}

    public String getUserName() {return userName;}

    public long getVehicleId() {return vehicleId;}

    public boolean isRent() {
        return isRent;
    }

    public void setArrivePlace(String arrivePlace) {this.arrivePlace = arrivePlace;}

    public void setBeginTime(String beginTime) {this.beginTime = beginTime;}

    public void setBrandNumber(String brandNumber) {this.brandNumber = brandNumber;}

    public void setCreateTime(String createTime) {this.createTime = createTime;}

    public void setDepartId(long departId) {this.departId = departId;}

    public void setDepartName(String departName) {this.departName = departName;}

    public void setEndTime(String endTime) {this.endTime = endTime;}

    public void setGovId(long govId) {this.govId = govId;}

    public void setId(long id) {this.id = id;}

    public void setImg_url(String img_url) {this.img_url = img_url;}

    public void setLimitNumber(int limitNumber) {this.limitNumber = limitNumber;}

    public void setPassengers(String passengers) {this.passengers = passengers;}

    public void setRemark(String remark) {this.remark = remark;}

    public void setRent(boolean rent) {
        isRent = rent;
    }

    public void setStartPlace(String startPlace) {this.startPlace = startPlace;}

    public void setStatus(int status) {this.status = status;}

    public void setStatusName(String statusName) {this.statusName = statusName;}

    public void setType(int type) { this.type = type; }

    public void setUserId(long userId) {this.userId = userId;}

    public void setUserName(String userName) {this.userName = userName;}

    public void setVehicleId(long vehicleId) {this.vehicleId = vehicleId;}

}
