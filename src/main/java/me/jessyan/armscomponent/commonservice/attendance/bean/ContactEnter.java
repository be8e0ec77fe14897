/*
 * Serializable holder for one contact record, with capitalized field names and a getter and setter
 * for each. Only getDeptName and getPosition turn null or empty values into an empty string. Every
 * other getter returns the stored value, null included.
 */
package me.jessyan.armscomponent.commonservice.attendance.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ContactEnter implements Serializable {

    private String ContactId;
    private String ContactName;
    private String CreateTime;
    private String DeptId;
    private String DeptName;
    private String GovId;
    private String GovName;
    private String Id;
    private String JobNum;
    private String Phone;
    private String PhotoAddress;
    /**
     * PhotoStatus is the only int field and reads 0 when unset; all the others are strings.
     */
    private int PhotoStatus;
    private String PhotoType;
    private String PhotoUrl;
    private String Position;

    /**
     * Uses TextUtils.isEmpty, so null and "" both give "", while " " or "Sales" come back
     * unchanged.
     */
    private String formatNullToStr(String str) {
        if (TextUtils.isEmpty(str)) return "";
        return str;
    }

    public String getContactId() {
        return ContactId;
    }

    /**
     * The parameter has the field's capitalized name and shadows it, so this. is required; the
     * same holds for every setter in this class.
     */
    public void setContactId(String ContactId) {
        this.ContactId = ContactId;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String ContactName) {
        this.ContactName = ContactName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String DeptId) {
        this.DeptId = DeptId;
    }

    public String getDeptName() {
        // After setDeptName(null), this returns "" instead of null, so callers can append it
        // without checking for null.
        return formatNullToStr(DeptName);
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    /**
     * GovId, Id and the other id fields are strings, so comparing them needs equals, not ==.
     */
    public String getGovId() {
        return GovId;
    }

    public void setGovId(String GovId) {
        this.GovId = GovId;
    }

    public String getGovName() {
        return GovName;
    }

    public void setGovName(String GovName) {
        this.GovName = GovName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getJobNum() {
        return JobNum;
    }

    public void setJobNum(String JobNum) {
        this.JobNum = JobNum;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getPhotoAddress() {
        return PhotoAddress;
    }

    public void setPhotoAddress(String PhotoAddress) {
        this.PhotoAddress = PhotoAddress;
    }

    public int getPhotoStatus() {
        return PhotoStatus;
    }

    public void setPhotoStatus(int PhotoStatus) {
        this.PhotoStatus = PhotoStatus;
    }

    public String getPhotoType() {
        return PhotoType;
    }

    public void setPhotoType(String PhotoType) {
        this.PhotoType = PhotoType;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String PhotoUrl) {
        this.PhotoUrl = PhotoUrl;
    }

    /**
     * Same empty-string rule as getDeptName; the setter still stores null exactly as given.
     */
    public String getPosition() {
        return formatNullToStr(Position);
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }
}
