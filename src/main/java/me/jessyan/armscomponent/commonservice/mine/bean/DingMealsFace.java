/*
 * Records one registered recognition entry for a user; the type field says whether it is a face or
 * a car. The creation, deletion and key-update times are kept as unparsed strings. is_Delete marks
 * the entry inactive, and its getter isIs_Delete is formed by prefixing "is" to that raw field
 * name, so renaming the field changes the accessor too.
 */
package me.jessyan.armscomponent.commonservice.mine.bean;

public class DingMealsFace {
    /**
     * address : string 车辆识别码
     * consumeKey : string
     * createTime : 2019-02-12T06:35:46.953Z
     * delTime : 2019-02-12T06:35:46.953Z
     * govId : 0
     * id : 0
     * is_Delete : true
     * keyUpdateTime : 2019-02-12T06:35:46.953Z
     * type : 0
     * userId : 0
     */

    private String address;
    /**
     * Object rather than String, so its runtime type must be checked before use, and it may be
     * null.
     */
    private Object consumeKey;
    private String createTime;
    private String delTime;
    private int govId;
    /**
     * Ids and govId/userId are ints, so a missing value reads as 0 rather than null and cannot be
     * told apart from a real 0.
     */
    private int id;
    private boolean is_Delete;  // 是否失效
    private String keyUpdateTime;// 恢复时间
    private int type;  // 0:我的脸 1:我的车
    private int userId;

    public String getAddress() {
        return address;
    }

    public Object getConsumeKey() {
        return consumeKey;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDelTime() {
        return delTime;
    }

    public int getGovId() {
        return govId;
    }

    public int getId() {
        return id;
    }

    public String getKeyUpdateTime() {
        return keyUpdateTime;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isIs_Delete() {
        return is_Delete;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConsumeKey(Object consumeKey) {
        this.consumeKey = consumeKey;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelTime(String delTime) {
        this.delTime = delTime;
    }

    public void setGovId(int govId) {
        this.govId = govId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_Delete(boolean is_Delete) {
        this.is_Delete = is_Delete;
    }

    public void setKeyUpdateTime(String keyUpdateTime) {
        this.keyUpdateTime = keyUpdateTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
