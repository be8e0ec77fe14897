/*
 * Carries one manager book's details as a mutable data holder: scalar fields for the book itself,
 * plus a list of department managers, each of which holds its own list of ListBean rows. Every
 * accessor reads or writes its field with no checks or defaults. Unset object fields therefore
 * come back null, ints 0 and booleans false.
 */
package me.jessyan.armscomponent.commonservice.contacts.bean;

import java.util.List;

public class ManagerBookInfo {

    private int contactsCount;
    private String createTime;
    private int createUser;
    /**
     * The id is numeric here, while Group keeps its id as a String.
     */
    private int id;
    private String name;
    /**
     * Held as a single String. Nothing in this class splits or parses it.
     */
    private String teamList;
    private int version;
    /**
     * An int here, whereas ListBean.role is a String, so the two cannot be compared directly.
     */
    private int role;
    /**
     * Null until setDepartmanagerlist runs, with no empty-list default. Callers iterating it need
     * a null check.
     */
    private List<DepartmanagerlistBean> departmanagerlist;

    private String deptManagerName;// 管理员姓名
    private boolean isDeptGovRelational;// 是否开启绑定企业

    private String logo;// 小组logo
    private String managerMobile;// 联系人电话
    private boolean isShareGov;// 是否分享企业
    private boolean isStealth;// 是否隐藏
    /**
     * The department id list is one String, not a collection. Any splitting into separate ids
     * happens outside this class.
     */
    private String deptList;// 部门id列表
    /**
     * Typed as Object, so any value can be stored and callers must check its type before using it.
     * Group holds its partentids as a String.
     */
    private Object partentids;// 上级id

    private String expirationTime;// 过期时间
    private String institutionName;// 机构名称
    private String managerName;// 联系人姓名

    public int getContactsCount() {
        return contactsCount;
    }

    public void setContactsCount(int contactsCount) {
        this.contactsCount = contactsCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeamList() {
        return teamList;
    }

    public void setTeamList(String teamList) {
        this.teamList = teamList;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }


    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public List<DepartmanagerlistBean> getDepartmanagerlist() {
        return departmanagerlist;
    }

    public void setDepartmanagerlist(List<DepartmanagerlistBean> departmanagerlist) {
        this.departmanagerlist = departmanagerlist;
    }

    public String getDeptManagerName() {
        return deptManagerName;
    }

    public void setDeptManagerName(String deptManagerName) {
        this.deptManagerName = deptManagerName;
    }

    /**
     * The boolean accessors keep the field's "is" prefix, giving pairs such as
     * isIsDeptGovRelational and setIsDeptGovRelational. Code that looks them up by name must use
     * these exact spellings.
     */
    public boolean isIsDeptGovRelational() {
        return isDeptGovRelational;
    }

    public void setIsDeptGovRelational(boolean isDeptGovRelational) {
        this.isDeptGovRelational = isDeptGovRelational;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getManagerMobile() {
        return managerMobile;
    }

    public void setManagerMobile(String managerMobile) {
        this.managerMobile = managerMobile;
    }

    public boolean isIsShareGov() {
        return isShareGov;
    }

    public void setIsShareGov(boolean isShareGov) {
        this.isShareGov = isShareGov;
    }

    public boolean isIsStealth() {
        return isStealth;
    }

    public void setIsStealth(boolean isStealth) {
        this.isStealth = isStealth;
    }

    public String getDeptList() {
        return deptList;
    }

    public void setDeptList(String deptList) {
        this.deptList = deptList;
    }

    public Object getPartentids() {
        return partentids;
    }

    public void setPartentids(Object partentids) {
        this.partentids = partentids;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    /**
     * One department manager: id, mobile, name and position, plus a list of ListBean rows. That
     * list is null until setList runs.
     */
    public static class DepartmanagerlistBean {

        private int id;
        private String mobile;
        private String name;
        private String position;
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row under a manager. departid and govid are ints and default to 0 when unset, while
         * role and tophone stay as text.
         */
        public static class ListBean {

            private int departid;
            private int govid;
            private String name;
            private String role;
            private String tophone;

            public int getDepartid() {
                return departid;
            }

            public void setDepartid(int departid) {
                this.departid = departid;
            }

            public int getGovid() {
                return govid;
            }

            public void setGovid(int govid) {
                this.govid = govid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getTophone() {
                return tophone;
            }

            public void setTophone(String tophone) {
                this.tophone = tophone;
            }
        }
    }
}
