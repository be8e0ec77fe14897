/*
 * Holds the image record for the current office area: an address string, a creation time kept as
 * text, and numeric govId and userId. The time is not parsed here, and both ints default to 0 when
 * absent.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

/**
 * 当前办公区域图片
 */
public class CurrentServiceImage {
    /**
     * address : string
     * createTime : 2019-01-30T03:26:59.731Z
     * govId : 0
     * userId : 0
     */

    private String address;
    private String createTime;
    private int govId;
    private int userId;

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGovId() {
        return govId;
    }

    public int getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGovId(int govId) {
        this.govId = govId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
