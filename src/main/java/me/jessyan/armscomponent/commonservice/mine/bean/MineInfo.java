/*
 * Serializable model that pairs one user record with a list of government entries, each a bean of
 * plain strings. The getters return the same list and objects that were set, so a caller's edits
 * show up here. The capitalised field names match capitalised keys under field-based JSON mapping.
 * Each nested class also implements Serializable, so the whole graph can be written out as long as
 * the list passed in is itself serializable.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or renaming a field stops copies serialized before the change from being read back.
 */
public class MineInfo implements Serializable {


    /**
     * Null until set; null and an empty list stay distinct states, since nothing here turns one
     * into the other.
     */
    private List<GovernmentListBean> GovernmentList;
    private UserModelBean UserModel;

    public List<GovernmentListBean> getGovernmentList() {
        return GovernmentList;
    }

    public UserModelBean getUserModel() {
        return UserModel;
    }

    /**
     * Stores the caller's list as given, null included, with no copy or check.
     */
    public void setGovernmentList(List<GovernmentListBean> GovernmentList) {
        this.GovernmentList = GovernmentList;
    }

    public void setUserModel(UserModelBean UserModel) {
        this.UserModel = UserModel;
    }

    /**
     * Every field is a String, including Id and GovCreateTime, so ids and times pass through as
     * text with no parsing or validation.
     */
    public static class GovernmentListBean implements Serializable {

        /**
         * The fields form three parallel groups, DeptManager*, Manager* and User*, and each group
         * carries a department name and a position. Only the first two groups carry a name, and
         * only User* carries a telephone.
         */
        private String DeptManagerDeptName;
        private String DeptManagerName;
        private String DeptManagerPosition;
        private String GovCreateTime;
        private String GovName;
        private String Id;
        private String Management;
        private String ManagerDeptName;
        private String ManagerName;
        private String ManagerPosition;
        private String RoleType;
        private String UserDeptName;
        private String UserPosition;
        private String UserTelephone;

        public String getDeptManagerDeptName() {
            return DeptManagerDeptName;
        }

        public String getDeptManagerName() {
            return DeptManagerName;
        }

        public String getDeptManagerPosition() {
            return DeptManagerPosition;
        }

        public String getGovCreateTime() {
            return GovCreateTime;
        }

        public String getGovName() {
            return GovName;
        }

        public String getId() {
            return Id;
        }

        public String getManagement() {
            return Management;
        }

        public String getManagerDeptName() {
            return ManagerDeptName;
        }

        public String getManagerName() {
            return ManagerName;
        }

        public String getManagerPosition() {
            return ManagerPosition;
        }

        public String getRoleType() {
            return RoleType;
        }

        public String getUserDeptName() {
            return UserDeptName;
        }

        public String getUserPosition() {
            return UserPosition;
        }

        public String getUserTelephone() {
            return UserTelephone;
        }

        public void setDeptManagerDeptName(String DeptManagerDeptName) {
            this.DeptManagerDeptName = DeptManagerDeptName;
        }

        public void setDeptManagerName(String DeptManagerName) {
            this.DeptManagerName = DeptManagerName;
        }

        public void setDeptManagerPosition(String DeptManagerPosition) {
            this.DeptManagerPosition = DeptManagerPosition;
        }

        public void setGovCreateTime(String GovCreateTime) {
            this.GovCreateTime = GovCreateTime;
        }

        public void setGovName(String GovName) {
            this.GovName = GovName;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setManagement(String Management) {
            this.Management = Management;
        }

        public void setManagerDeptName(String ManagerDeptName) {
            this.ManagerDeptName = ManagerDeptName;
        }

        public void setManagerName(String ManagerName) {
            this.ManagerName = ManagerName;
        }

        public void setManagerPosition(String ManagerPosition) {
            this.ManagerPosition = ManagerPosition;
        }

        public void setRoleType(String RoleType) {
            this.RoleType = RoleType;
        }

        public void setUserDeptName(String UserDeptName) {
            this.UserDeptName = UserDeptName;
        }

        public void setUserPosition(String UserPosition) {
            this.UserPosition = UserPosition;
        }

        public void setUserTelephone(String UserTelephone) {
            this.UserTelephone = UserTelephone;
        }


    }

    /**
     * Must be Serializable because MineInfo holds one in a field, and Java serialization fails on
     * any non-serializable object reachable from the root.
     */
    public static class UserModelBean implements Serializable {


        private String Id;
        private String Mobile;
        private String Name;
        private String Photo;

        public String getId() {
            return Id;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getName() {
            return Name;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

    }
}
