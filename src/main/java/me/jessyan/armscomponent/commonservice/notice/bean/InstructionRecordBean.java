/*
 * Stores one instruction record as a plain mutable bean with paired getters and setters and no
 * logic of its own. Times are kept as Strings. auditTime and auditTimeText are held apart and
 * never derived from each other, so each must be set on its own. processId, oaType, userId and
 * createUser are ints that read 0 until set.
 */
package me.jessyan.armscomponent.commonservice.notice.bean;

public class InstructionRecordBean {

    private String name;
    private String instruction;
    private String signature;
    private String auditTime;
    private String mobile;
    /**
     * processId and oaType are stored as given; nothing here checks their range or meaning.
     */
    private int processId;
    private int oaType;
    private int userId;
    private String createTime;
    private int createUser;
    private String auditTimeText;

    public String getName() {
        return name;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getSignature() {
        return signature;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getMobile() {
        return mobile;
    }

    public int getProcessId() {
        return processId;
    }

    public int getOaType() {
        return oaType;
    }

    public int getUserId() {
        return userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public String getAuditTimeText() {
        return auditTimeText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProcessId(int processId) {
        this.processId = processId;
    }

    public void setOaType(int oaType) {
        this.oaType = oaType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setAuditTimeText(String auditTimeText) {
        this.auditTimeText = auditTimeText;
    }
}
