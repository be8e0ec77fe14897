/*
 * Holds one vehicle-use entry as plain fields with getters and setters: trip places and times, the
 * requesting user and department, the vehicle, and its state flags. Most fields are primitives or
 * strings that default to 0, false or null. isSelectCar is a boxed Boolean and so has a third,
 * null state. The boolean setters drop the is prefix of their fields, and isSelectCar is read
 * through a get method.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

public class ShenpiUseCarInfo {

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
     * isRead and isRent are primitive and read false when unset. Their accessors are
     * isRead/setRead and isRent/setRent.
     */
    private boolean isRead;
    private boolean isRent;
    /**
     * Boxed Boolean, so it stays null until set. Unboxing getSelectCar into a boolean while it is
     * null throws a NullPointerException.
     */
    private Boolean isSelectCar;
    /**
     * Primitive int, so an unset limit reads 0.
     */
    private int limitNumber;
    /**
     * A single string, not a list. Nothing here splits it or counts passengers against
     * limitNumber.
     */
    private String passengers;
    private String remark;
    private String startPlace;
    /**
     * status is a raw int with statusName as a separate label, and setting one does not change the
     * other.
     */
    private int status;
    private String statusName;
    private int type;
    /**
     * userId, vehicleId, govId, departId and id are primitive longs, so a missing value reads 0.
     */
    private long userId;
    private String userName;
    private long vehicleId;
    /**
     * The only snake_case field; its accessors are getImg_url and setImg_url.
     */
    private String img_url;

    public String getArrivePlace() {
        return arrivePlace;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getBrandNumber() {
        return brandNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getDepartId() {
        return departId;
    }

    public String getDepartName() {
        return departName;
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

    public String getImg_url() {
        return img_url;
    }

    public int getLimitNumber() {
        return limitNumber;
    }

    public String getPassengers() {
        return passengers;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the boxed value as is. A caller needing a boolean must treat null explicitly, for
     * example with Boolean.TRUE.equals(getSelectCar()).
     */
    public Boolean getSelectCar() {
        return isSelectCar;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isRent() {
        return isRent;
    }

    public void setArrivePlace(String arrivePlace) {
        this.arrivePlace = arrivePlace;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setBrandNumber(String brandNumber) {
        this.brandNumber = brandNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepartId(long departId) {
        this.departId = departId;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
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

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setLimitNumber(int limitNumber) {
        this.limitNumber = limitNumber;
    }

    public void setPassengers(String passengers) {
        this.passengers = passengers;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRent(boolean rent) {
        isRent = rent;
    }

    public void setSelectCar(Boolean selectCar) {
        isSelectCar = selectCar;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }
}
