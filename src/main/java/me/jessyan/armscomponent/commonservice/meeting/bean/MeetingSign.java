/*
 * Describes one attendee's sign-in entry for a meeting: department, position, sign-in state and
 * time, plus a local flag for whether an IM call is offered. getDeptName and getPosition pass
 * through formatNullToStr and so return "" for null or empty values. The other string getters can
 * return null.
 */
package me.jessyan.armscomponent.commonservice.meeting.bean;

import android.text.TextUtils;

public class MeetingSign {
    /**
     * DeptName : 部门名称
     * Id : 1
     * IsSignIn : 1
     * IsSignInName : 选择选项
     * Position : 职位信息
     * SignTime : 2019-02-27
     */
    private String DeptName;
    private String Id;
    private String IsSignIn; // 1:已签到  0:未签到  -1:请假
    private String IsSignInName; // 已签到/未签到/请假
    private String Name;
    private String Phone;
    private String Position;
    private String SignTime;
    /**
     * Package-private and initialised to false, unlike the other fields. It is not among the
     * listed keys, so it changes only through setIMCallEnable or code in the same package.
     */
    boolean isIMCallEnable = false;

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so both become "". A
     * string made only of spaces is returned unchanged.
     */
    private String formatNullToStr(String oldValue) {
        return TextUtils.isEmpty(oldValue) ? "" : oldValue;
    }

    public String getDeptName() {
        return formatNullToStr(DeptName);
    }

    public String getId() {
        return Id;
    }

    public String getIsSignIn() {
        return IsSignIn;
    }

    public String getIsSignInName() {
        return IsSignInName;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getPosition() {
        return formatNullToStr(Position);
    }

    public String getSignTime() {
        return SignTime;
    }

    public boolean isIMCallEnable() {
        return isIMCallEnable;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public void setIMCallEnable(boolean IMCallEnable) {
        isIMCallEnable = IMCallEnable;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsSignIn(String isSignIn) {
        IsSignIn = isSignIn;
    }

    public void setIsSignInName(String isSignInName) {
        IsSignInName = isSignInName;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public void setSignTime(String signTime) {
        SignTime = signTime;
    }
}
