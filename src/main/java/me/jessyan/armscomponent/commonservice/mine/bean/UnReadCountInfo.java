/*
 * Holds unread counts mapped by Gson. Three fields take their JSON key from @SerializedName, and
 * every other field uses its own Java name as the key. The items list holds further instances of
 * this same class, so one answer is a top-level object whose Items each carry one unit's counts.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

import com.google.gson.annotations.SerializedName;

/** The unread counts of a unit, as the server sends them; the answer holds one per unit in Items. */
public class UnReadCountInfo {
    /**
     * Every count is a primitive int, so a key missing from the JSON leaves 0 rather than null.
     */
    @SerializedName("GovId")
    private int govId;
    private int messageCount;
    private int noticeNum;
    private int fileCirculationCount;
    /**
     * The field name is the JSON key here, so it must keep exactly this spelling; renaming it, or
     * vehiceCount below, makes Gson leave the count at 0 without any error.
     */
    private int paperCirculationCoune;
    private int receiveOfficialDocumentsCount;
    private int sendOfficialDocumentsCount;
    private int petitionOfficialDocumentsCount;
    /**
     * This field is read from the JSON key gongzuobaogao, so the Java name can change freely as
     * long as the annotation stays.
     */
    @SerializedName("gongzuobaogao")
    private int workReport;
    private int vehiceCount;
    private int leaveCount;
    /**
     * items is null when the JSON has no Items key, so check it before iterating; its entries are
     * of this same type and could carry Items of their own.
     */
    @SerializedName("Items")
    private java.util.List<UnReadCountInfo> items;

    public int getGovId() {
        return govId;
    }

    public void setGovId(int govId) {
        this.govId = govId;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }

    public int getFileCirculationCount() {
        return fileCirculationCount;
    }

    public void setFileCirculationCount(int fileCirculationCount) {
        this.fileCirculationCount = fileCirculationCount;
    }

    public int getPaperCirculationCoune() {
        return paperCirculationCoune;
    }

    public void setPaperCirculationCoune(int paperCirculationCoune) {
        this.paperCirculationCoune = paperCirculationCoune;
    }

    public int getReceiveOfficialDocumentsCount() {
        return receiveOfficialDocumentsCount;
    }

    public void setReceiveOfficialDocumentsCount(int receiveOfficialDocumentsCount) {
        this.receiveOfficialDocumentsCount = receiveOfficialDocumentsCount;
    }

    public int getSendOfficialDocumentsCount() {
        return sendOfficialDocumentsCount;
    }

    public void setSendOfficialDocumentsCount(int sendOfficialDocumentsCount) {
        this.sendOfficialDocumentsCount = sendOfficialDocumentsCount;
    }

    public int getPetitionOfficialDocumentsCount() {
        return petitionOfficialDocumentsCount;
    }

    public void setPetitionOfficialDocumentsCount(int petitionOfficialDocumentsCount) {
        this.petitionOfficialDocumentsCount = petitionOfficialDocumentsCount;
    }

    public int getWorkReport() {
        return workReport;
    }

    public void setWorkReport(int workReport) {
        this.workReport = workReport;
    }

    public int getVehiceCount() {
        return vehiceCount;
    }

    public void setVehiceCount(int vehiceCount) {
        this.vehiceCount = vehiceCount;
    }

    public int getLeaveCount() {
        return leaveCount;
    }

    public void setLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

    public java.util.List<UnReadCountInfo> getItems() {
        return items;
    }

    public void setItems(java.util.List<UnReadCountInfo> items) {
        this.items = items;
    }
}
