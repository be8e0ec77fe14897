/*
 * Carries the outcome of a recharge: creation time, amount, payment string and trade number,
 * through plain accessors. money is a double, so sums of fractional amounts can pick up binary
 * rounding error.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

public class RechargeResult {

    private String createTime;
    private double money;
    private String payment;
    private String tradeNo;


    public String getCreateTime() {
        return createTime;
    }

    public double getMoney() {
        return money;
    }

    public String getPayment() {
        return payment;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
