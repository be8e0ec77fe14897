/*
 * Holds one vehicle's fields as a mutable bean, with an isSelected flag kept beside the data. All
 * access goes through plain getters and setters that store and return values unchanged, with no
 * checks.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

public class VechicleInfoBean {

    /**
     * id : 2
     * status : 0
     * statusName : 正常
     */
    private boolean isSelected;
    private String brandNumber;
    private String carModel;
    /**
     * Kept as a string rather than a number, so any arithmetic on it requires the caller to parse
     * it first.
     */
    private String oilQuantity;
    private String picture;
    /**
     * id and govId are int here, while UseCarInfo keeps govId and vehicleId as long, so values
     * taken from there need an explicit cast.
     */
    private int id;
    private int status;
    private String statusName;
    /**
     * Nothing here derives finishTimeShow from finishTime. A caller that changes finishTime must
     * also set finishTimeShow if both are read.
     */
    private String finishTime;
    private String finishTimeShow;
    private String vehiceInfo;
    private int limitNumber;
    private int govId;

    public String getBrandNumber() {return brandNumber;}

    public String getCarModel() {return carModel;}

    public String getFinishTime() {return finishTime;}

    public String getFinishTimeShow() {return finishTimeShow;}

    public int getGovId() {return govId;}

    public int getId() {return id;}

    public int getLimitNumber() {return limitNumber;}

    public String getOilQuantity() {return oilQuantity;}

    public String getPicture() {return picture;}

    public int getStatus() {return status;}

    public String getStatusName() {return statusName;}

    public String getVehiceInfo() {return vehiceInfo;}

    /**
     * isSelected starts as false and changes only through setSelected. Under JavaBeans naming its
     * property is selected, not isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setBrandNumber(String brandNumber) {
        this.brandNumber = brandNumber;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setFinishTimeShow(String finishTimeShow) {
        this.finishTimeShow = finishTimeShow;
    }

    public void setGovId(int govId) {
        this.govId = govId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimitNumber(int limitNumber) {
        this.limitNumber = limitNumber;
    }

    public void setOilQuantity(String oilQuantity) {this.oilQuantity = oilQuantity;}

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setVehiceInfo(String vehiceInfo) {this.vehiceInfo = vehiceInfo;}
}
