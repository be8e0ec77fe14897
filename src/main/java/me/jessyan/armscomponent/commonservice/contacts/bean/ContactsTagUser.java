/*
 * Mutable bean for one contact under a tag, with a getter and setter for every field, so a screen
 * can fill or change it field by field. Every identifier is kept as a String, including userId,
 * deptId and govId. checked is the only state that is not read in from outside; it starts false,
 * and the edit mode of the tag screen sets or clears it.
 */
package me.jessyan.armscomponent.commonservice.contacts.bean;

/** A contact filed under a contact tag; checked marks it in the edit mode of the tag screen. */
public class ContactsTagUser {
    /**
     * id and userId are separate fields, so one cannot be used in place of the other.
     */
    private String id;
    private String userId;
    private String name;
    private String mobile;
    private String position;
    private String deptId;
    private String deptName;
    private String govId;
    /**
     * Kept as text, so any value the data gives is stored unchanged.
     */
    private String roomNum;
    private String imgUrl;
    /**
     * Not marked transient, unlike ContactOften.select, so a serializer that skips transient
     * fields would still write it out.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getGovId() {
        return govId;
    }

    public void setGovId(String govId) {
        this.govId = govId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
