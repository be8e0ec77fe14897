/*
 * Serializable record of one recharge entry: identifiers, creation and payment times, amounts,
 * status and a selection flag, behind plain accessors with no logic. Several values come in raw
 * and display forms side by side, such as createTime with createTimeShow and status with
 * statusText. The class never derives one form from the other, so whoever fills it sets each form.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID, any field change makes previously serialized copies unreadable.
 */
public class RechargeItemBean implements Serializable {

    /**
     * Declared as Object, so any value fits; readers must check the runtime type before casting,
     * and serialization fails if the stored object is not Serializable.
     */
    private Object body;
    private String createTime;
    private String createTimeShow;
    private int govId;
    private String id;
    private boolean isSelect;
    private String mobile;
    /**
     * money is a double and totalAmount an int, and nothing here relates them; a double cannot
     * hold every decimal exactly, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double money;
    private String months;
    private String outTradeNo;
    private String paymentChannelText;
    private String status;
    private String statusText;
    private String subject;
    private String timeofPayment;
    private int totalAmount;

    public Object getBody() {
        return body;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeShow() {
        return createTimeShow;
    }

    public int getGovId() {
        return govId;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public double getMoney() {
        return money;
    }

    public String getMonths() {
        return months;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPaymentChannelText() {
        return paymentChannelText;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getSubject() {
        return subject;
    }

    public String getTimeofPayment() {
        return timeofPayment;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    /**
     * Starts false; it is read through isSelect() and written through setSelect(), so
     * accessor-based mappers name this property "select".
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeShow(String createTimeShow) {
        this.createTimeShow = createTimeShow;
    }

    public void setGovId(int govId) {
        this.govId = govId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPaymentChannelText(String paymentChannelText) {
        this.paymentChannelText = paymentChannelText;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTimeofPayment(String timeofPayment) {
        this.timeofPayment = timeofPayment;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }
}
