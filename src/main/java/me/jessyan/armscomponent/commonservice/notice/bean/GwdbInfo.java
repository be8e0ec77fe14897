/*
 * Holds one summary record as a flat mutable bean: each getter returns its field exactly as
 * stored, and each setter overwrites it without checks. Unlike GwdbDetailInfo, none of its getters
 * turn null into "", so Strings such as title or deadLine come back null when unset. The private
 * formatNullToStr helper is not reached by any getter shown. isSelect is a plain in-memory flag
 * next to the record data.
 */
package me.jessyan.armscomponent.commonservice.notice.bean;

import android.text.TextUtils;

public class GwdbInfo {

    /**
     * id, originatorsId, govId, status and type are primitives, so a value that was never set
     * cannot be told apart from 0.
     */
    private int id;
    private String name;
    /**
     * img and imgUrl are separate fields with separate accessors; setting one leaves the other as
     * it was.
     */
    private String img;
    private String imgUrl;
    private int status;
    private String statusText;
    private String receiveTime;
    private String statusTime;
    private String title;
    private String originatorsName;
    private String createTime;
    private int originatorsId;
    private int govId;
    private int type;
    private String sendName;
    private String textNo;
    private String attachFiles;
    private String deadLine;
    /**
     * isSelect starts false. setSelect writes it directly from its select parameter.
     */
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getStatusTime() {
        return statusTime;
    }

    public String getTitle() {
        return title;
    }

    public String getOriginatorsName() {
        return originatorsName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getOriginatorsId() {
        return originatorsId;
    }

    public int getGovId() {
        return govId;
    }

    public int getType() {
        return type;
    }

    public String getSendName() {
        return sendName;
    }

    public String getTextNo() {
        return textNo;
    }

    public String getAttachFiles() {
        return attachFiles;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOriginatorsName(String originatorsName) {
        this.originatorsName = originatorsName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOriginatorsId(int originatorsId) {
        this.originatorsId = originatorsId;
    }

    public void setGovId(int govId) {
        this.govId = govId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setTextNo(String textNo) {
        this.textNo = textNo;
    }

    public void setAttachFiles(String attachFiles) {
        this.attachFiles = attachFiles;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private String formatNullToStr(String string) {
        return TextUtils.isEmpty(string) ? "" : string;
    }
}
