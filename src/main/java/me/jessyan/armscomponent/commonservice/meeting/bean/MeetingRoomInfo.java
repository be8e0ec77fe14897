/*
 * Describes one meeting room and its equipment. The nested equipment class is Serializable as
 * well, so a whole room, equipment list included, can go through Java serialization. Fields with
 * setters can be changed after the object is built; fields with getters only cannot.
 */
package me.jessyan.armscomponent.commonservice.meeting.bean;

import java.io.Serializable;
import java.util.List;

/** A meeting room with its equipment. */
public class MeetingRoomInfo implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding or
     * removing fields changes it, and rooms serialized before the change no longer deserialize.
     */
    private String id;
    private String name;
    private String describe;
    private String seats;
    private String address;
    // comma-separated picture addresses
    private String imgUrl;
    /**
     * Check for null before splitting imgUrl on commas, since an unset String field reads null.
     */
    private String principalUser;
    private String principalUserName;
    private String principalMobile;
    private String equipmentPrincipalUserName;
    private String equipmentPrincipalUserMobile;
    // names of the room's equipment, comma-separated
    private String equNames;
    /**
     * equJsonStr is kept apart from equNames, and setting either leaves the other unchanged, so
     * code that edits the equipment must update both wherever both are shown.
     */
    private List<EquJsonStrBean> equJsonStr;
    private int regionId;
    private String regionName;
    // 0 open for booking, 1 closed
    private int status;
    private String statusText;
    // "true" while a meeting runs in the room
    private String isUsing;
    private String attachment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPrincipalUser() {
        return principalUser;
    }

    public void setPrincipalUser(String principalUser) {
        this.principalUser = principalUser;
    }

    public String getPrincipalUserName() {
        return principalUserName;
    }

    public void setPrincipalUserName(String principalUserName) {
        this.principalUserName = principalUserName;
    }

    public String getPrincipalMobile() {
        return principalMobile;
    }

    public String getEquipmentPrincipalUserName() {
        return equipmentPrincipalUserName;
    }

    public String getEquipmentPrincipalUserMobile() {
        return equipmentPrincipalUserMobile;
    }

    public String getEquNames() {
        return equNames;
    }

    public void setEquNames(String equNames) {
        this.equNames = equNames;
    }

    public List<EquJsonStrBean> getEquJsonStr() {
        return equJsonStr;
    }

    public void setEquJsonStr(List<EquJsonStrBean> equJsonStr) {
        this.equJsonStr = equJsonStr;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getIsUsing() {
        return isUsing;
    }

    public String getAttachment() {
        return attachment;
    }

    /** One piece of equipment; select marks it chosen in a list. */
    public static class EquJsonStrBean implements Serializable {
        private String id;
        private String name;
        private String imgUrl;
        /**
         * select starts false and is the only field of this class with a setter, so toggling a
         * piece of equipment changes the object held in the room's equipment list.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
