/*
 * Carries one platform SMS: its text and signature, several send times, delivery and reply
 * figures, the receiver and the reply itself. It also holds two flags that screens can toggle.
 * Each field has both a getter and a setter. Because it implements Serializable, the whole object
 * goes through Java serialization, userList included, which works only if that list and its
 * ContactInfo elements are serializable too.
 */
package me.jessyan.armscomponent.commonservice.notice.bean;

import java.io.Serializable;
import java.util.List;

/** One platform SMS, as the server sends it. */
public class SmsNetInfo implements Serializable {
    private String id;
    private String content;
    private String sign;
    /**
     * sendTime, appointmentSendTime and agreedSendTime are three independent strings; nothing here
     * chooses between them or parses them, so each screen decides which one to show and in what
     * format.
     */
    private String sendTime;
    private String appointmentSendTime;
    private String agreedSendTime;
    /**
     * status holds a code whose text is kept separately in statusName, and setting one does not
     * update the other.
     */
    private int status;
    private String statusName;
    /**
     * ratio is a plain int with no scale given here, and a new instance holds 0.
     */
    private int ratio;
    private int replyNum;
    private int failNum;
    /**
     * Unlike the other counts, sumNum is a boxed Integer and can be null. Assigning getSumNum() to
     * an int unboxes it and throws NullPointerException when it is null, while replyNum and
     * failNum simply read 0 when absent.
     */
    private Integer sumNum;
    private String receiverName;
    private String receiverPhone;
    private String returnTime;
    private String sendResult;
    private String replyMessage;
    private String replyContent;
    private String replyTime;
    private int replyType;
    /**
     * isRead is an int rather than a boolean, and it reads 0 until set.
     */
    private int isRead;
    /**
     * showReply and select start false and change only through their setters; they are not
     * transient, so they travel with the object when it is serialized.
     */
    private boolean showReply;
    /**
     * userList is null until set, so check it before iterating.
     */
    private List<ContactInfo> userList;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getAppointmentSendTime() {
        return appointmentSendTime;
    }

    public void setAppointmentSendTime(String appointmentSendTime) {
        this.appointmentSendTime = appointmentSendTime;
    }

    public String getAgreedSendTime() {
        return agreedSendTime;
    }

    public void setAgreedSendTime(String agreedSendTime) {
        this.agreedSendTime = agreedSendTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getFailNum() {
        return failNum;
    }

    public void setFailNum(int failNum) {
        this.failNum = failNum;
    }

    public Integer getSumNum() {
        return sumNum;
    }

    public void setSumNum(Integer sumNum) {
        this.sumNum = sumNum;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getSendResult() {
        return sendResult;
    }

    public void setSendResult(String sendResult) {
        this.sendResult = sendResult;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    public void setReplyMessage(String replyMessage) {
        this.replyMessage = replyMessage;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public boolean isShowReply() {
        return showReply;
    }

    public void setShowReply(boolean showReply) {
        this.showReply = showReply;
    }

    public List<ContactInfo> getUserList() {
        return userList;
    }

    public void setUserList(List<ContactInfo> userList) {
        this.userList = userList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
