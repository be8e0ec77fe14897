/*
 * Holds one contact-correction request: the proposed contact fields, the unit and department it
 * belongs to, who filed it, and how it was reviewed. Each of its 31 fields has both a getter and a
 * setter, so an instance can be built empty and filled field by field. Almost every field is text,
 * age and dates included; only status and isWarn are ints.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

/** A contact-correction request: the proposed contact fields, the unit, the applicant, its review status (1 reviewing, 2 agreed, 3 refused) and oldInfo, the JSON of the fields before the change. */
public class UserErrorRecord {
    private String id;
    /**
     * govId is text here, while UnReadCountInfo keeps its unit id as an int, so convert one side
     * before comparing the two.
     */
    private String govId;
    private String govName;
    private String departId;
    /**
     * departName and deptName are two separate fields with separate accessors, and neither is
     * filled from the other, so a screen must pick the one its data actually provides.
     */
    private String departName;
    private String deptName;
    private String name;
    private String mobile;
    private String position;
    private String telephone;
    /**
     * telephone and telephone1 are independent fields, and nothing here orders or merges them.
     */
    private String telephone1;
    private String fax;
    private String email;
    private String address;
    private String homeAddress;
    private String identityCard;
    /**
     * Age is kept as text, so parse it before comparing or computing, and expect null when it was
     * never set.
     */
    private String age;
    private String sex;
    private String workUnit;
    private String political;
    /**
     * Its getter is named isVeteran yet returns this String, so test it by string comparison
     * rather than as a boolean.
     */
    private String veteran;
    private String veteranType;
    private String remark;
    /**
     * JsonMap.parse reads this text without throwing and gives an empty map when it does not
     * parse. Its getString then returns "" for a missing key, so an old-versus-new comparison can
     * run field by field even on partial data.
     */
    private String oldInfo;
    private String createName;
    private String createContactName;
    private String createTime;
    private String auditTime;
    private String auditRemark;
    /**
     * A new instance starts at 0, which is none of the three review states, so code must not read
     * the default as reviewing; auditTime and auditRemark are likewise null until set.
     */
    private int status;
    /**
     * isWarn is an int flag with no named constants here, and it reads 0 until set.
     */
    private int isWarn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGovId() {
        return govId;
    }

    public void setGovId(String govId) {
        this.govId = govId;
    }

    public String getGovName() {
        return govName;
    }

    public void setGovName(String govName) {
        this.govName = govName;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTelephone1() {
        return telephone1;
    }

    public void setTelephone1(String telephone1) {
        this.telephone1 = telephone1;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getPolitical() {
        return political;
    }

    public void setPolitical(String political) {
        this.political = political;
    }

    public String isVeteran() {
        return veteran;
    }

    public void setVeteran(String veteran) {
        this.veteran = veteran;
    }

    public String getVeteranType() {
        return veteranType;
    }

    public void setVeteranType(String veteranType) {
        this.veteranType = veteranType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOldInfo() {
        return oldInfo;
    }

    public void setOldInfo(String oldInfo) {
        this.oldInfo = oldInfo;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateContactName() {
        return createContactName;
    }

    public void setCreateContactName(String createContactName) {
        this.createContactName = createContactName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsWarn() {
        return isWarn;
    }

    public void setIsWarn(int isWarn) {
        this.isWarn = isWarn;
    }
}
