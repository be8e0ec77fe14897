/*
 * Holds a balance, a payee name and payee reminder text, all as Strings; the balance is never
 * parsed here, so arithmetic or formatting must convert it first and handle null.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

public class MineBalance {

    private String balance;
    private String payeeName;
    private String payeeReminder;

    public String getBalance() {
        return balance;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayeeReminder() {
        return payeeReminder;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setPayeeReminder(String payeeReminder) {
        this.payeeReminder = payeeReminder;
    }
}
