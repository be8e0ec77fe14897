/*
 * Represents one dining purchase: its time, shop, amount and ids. It also carries years and
 * isSelect, which are not among the listed keys and start as null and false.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

public class DiningConsumeRecord {

    /**
     * createTime : 2019-02-12T02:29:17.391Z
     * "govId": 0,
     * id : 0
     * money : 0
     * userId : 0
     * shopName:''
     *
     */

    private String createTime;
    private String years; // 年份
    private int govId;
    private int id;
    /**
     * A double, so amounts such as 0.1 and 0.2 add up to 0.30000000000000004, and sums need
     * rounding before display or comparison.
     */
    private double money;
    private String shopName;
    private int userId;
    private boolean isSelect; // 是否选中

    public String getCreateTime() {
        return createTime;
    }

    public int getGovId() {
        return govId;
    }

    public int getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public String getShopName() {
        return shopName;
    }

    public int getUserId() {
        return userId;
    }

    public String getYears() {
        return years;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGovId(int govId) {
        this.govId = govId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setYears(String years) {
        this.years = years;
    }
}
