/*
 * Holds one list row with an int id, an int status, four text fields and a selection flag. Getters
 * for the text fields never return null: a null or empty value comes back as "". This needs
 * Android's TextUtils at runtime.
 */
package me.jessyan.armscomponent.commonservice.notice.bean;

import android.text.TextUtils;

public class SwglInfo {
    private int id;
    private String title;
    private String textNo;
    private String receiveTime;
    private String sendName;
    private int status;

    /**
     * Not touched by any other member. It starts false, and only setSelect changes it.
     */
    private boolean isSelect;

    public String getReceiveTime() {
        return formatNullToStr(receiveTime);
    }

    public String getSendName() {
        return formatNullToStr(sendName);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return formatNullToStr(title);
    }

    public int getStatus() {
        return status;
    }

    public String getTextNo() {
        return formatNullToStr(textNo);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTextNo(String textNo) {
        this.textNo = textNo;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Swaps null and zero-length strings for "" via TextUtils.isEmpty. For example, null gives "",
     * "" gives "", and " " stays " " because whitespace has length 1.
     */
    private String formatNullToStr(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }
}
