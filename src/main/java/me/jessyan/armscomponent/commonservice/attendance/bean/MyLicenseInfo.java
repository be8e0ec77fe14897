/*
 * Mutable holder for one license entry, with only getters and setters. It has two int ids and
 * string fields for the license, card number, name and a begin/end period, each stored and
 * returned exactly as set.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

public class MyLicenseInfo {

    /**
     * id and userId are ints and read 0 when never set.
     */
    private int id;
    private int userId;
    private String drivingLicense;  // license
    private String cardNum;    // 身份证号码
    private String beginTime;   //  开始时间
    private String endTime;     //  结束时间
    /**
     * The Show pair is stored apart from beginTime and endTime. Nothing fills or checks one pair
     * from the other, so each must be set by the caller.
     */
    private String beginTimeShow;   //  开始时间
    private String endTimeShow;     //  结束时间
    /**
     * userName may be null; no getter here supplies a default.
     */
    private String userName;    //  姓名

    public String getBeginTime() {
        return beginTime;
    }

    public String getBeginTimeShow() {
        return beginTimeShow;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndTimeShow() {
        return endTimeShow;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setBeginTimeShow(String beginTimeShow) {
        this.beginTimeShow = beginTimeShow;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeShow(String endTimeShow) {
        this.endTimeShow = endTimeShow;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
