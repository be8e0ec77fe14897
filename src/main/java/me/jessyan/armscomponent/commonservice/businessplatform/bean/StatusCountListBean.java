/*
 * Carries one list entry as plain data: an id, a title, type and status codes with their display
 * texts, and creation and deadline times as preformatted strings. It also holds an image path,
 * originator details, a document number, an overdue level and a web link. No method here derives
 * or checks any value.
 */
package me.jessyan.armscomponent.commonservice.businessplatform.bean;

public class StatusCountListBean {

    /**
     * id : 26
     * title : 关于公开征求《郑州市文物保护管理条例（草案）》、《郑州市燃气管理办法（征求意见稿）》、《郑州市公园管理条例（草案送审稿）》、《郑州市动物防疫条例（征求意见稿）》意见的通知
     * createTime : 2018年08月27日 下午 04:36
     * status : 1
     * sendName
     * deadLine : 2018年08月31日 下午 08:0
     * createTimeShow : 2018年08月27日 下午 04:
     * type : 1
     * typeName : 通知
     * statusText : 待查阅
     * img_url : /file/notice/14c62550-ad36-49bf-af59-3a01c0992dc3.jpg
     * overdue_type: 0未逾期 1 一般逾期 2严重逾期 3特别严重逾期
     * webUrl : https://www.baidu.com/
     */

    private int id;
    /**
     * Field names follow the keys in the sample above exactly, underscores included, so renaming a
     * field breaks any mapping done by name.
     */
    private String title;
    /**
     * Time fields are plain strings and are never parsed here, so sorting or comparing them by
     * time needs parsing elsewhere.
     */
    private String createTime;
    private String createTimeShow;
    /**
     * status is the numeric code and statusText is its display text. Nothing here keeps the two in
     * step, so set both together.
     */
    private int status;
    private String sendName;
    private String deadLine;
    /**
     * type and typeName form the same code-and-text pair as status and statusText.
     */
    private int type;
    private String typeName;
    private String statusText;
    /**
     * In the sample this is a server path beginning with a slash, not a full address, so a base
     * address must be added in front before loading.
     */
    private String img_url;
    private String originatorsName;
    private String originatorsMobile;
    private String textNo;
    /**
     * A primitive int, so a missing value reads as 0, which is the first level in the list above.
     */
    private int overdue_type;
    private String webUrl;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeShow() {
        return createTimeShow;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public int getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getOriginatorsMobile() {
        return originatorsMobile;
    }

    public String getOriginatorsName() {
        return originatorsName;
    }

    public int getOverdue_type() {
        return overdue_type;
    }

    public String getSendName() {
        return sendName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTextNo() {
        return textNo;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeShow(String createTimeShow) {
        this.createTimeShow = createTimeShow;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setOriginatorsMobile(String originatorsMobile) {
        this.originatorsMobile = originatorsMobile;
    }

    public void setOriginatorsName(String originatorsName) {
        this.originatorsName = originatorsName;
    }

    public void setOverdue_type(int overdue_type) {
        this.overdue_type = overdue_type;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTextNo(String textNo) {
        this.textNo = textNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setWebUrl(String webUrl) {
    }
}
