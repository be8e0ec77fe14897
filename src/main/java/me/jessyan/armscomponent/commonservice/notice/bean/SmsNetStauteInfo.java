/*
 * Holds four counters and a MessageList as a plain bean. FailNum, ReplyNum, SendNum and SuccessNum
 * are stored independently, so no sum or ratio among them is derived or checked here. MessageList
 * is returned by reference and is null until set.
 */
package me.jessyan.armscomponent.commonservice.notice.bean;

import java.util.List;

public class SmsNetStauteInfo{

    private int FailNum;
    private int ReplyNum;
    private int SendNum;
    private int SuccessNum;
    private List<SmsNetInfo> MessageList;

    public int getFailNum() {
        return FailNum;
    }

    public List<SmsNetInfo> getMessageList() {
        return MessageList;
    }

    public int getReplyNum() {
        return ReplyNum;
    }

    public int getSendNum() {
        return SendNum;
    }

    public int getSuccessNum() {
        return SuccessNum;
    }

    public void setFailNum(int FailNum) {
        this.FailNum = FailNum;
    }

    public void setMessageList(List<SmsNetInfo> MessageList) {
        this.MessageList = MessageList;
    }

    public void setReplyNum(int ReplyNum) {
        this.ReplyNum = ReplyNum;
    }

    public void setSendNum(int SendNum) {
        this.SendNum = SendNum;
    }

    public void setSuccessNum(int SuccessNum) {
        this.SuccessNum = SuccessNum;
    }
   }
