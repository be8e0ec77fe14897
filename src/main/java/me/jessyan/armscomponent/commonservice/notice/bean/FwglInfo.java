/*
 * Document list item with an id, a status, a creation time, a confidentiality level, a title, an
 * urgency and a selection flag. The four string getters pass their fields through formatNullToStr,
 * so they never return null, while the setters store values unchanged.
 */
package me.jessyan.armscomponent.commonservice.notice.bean;

import android.text.TextUtils;

public class FwglInfo {

    private String createTime;
    private int id;
    private String levelOfConfidentiality;
    /**
     * Plain int, 0 until setStatus is called. Its values are not interpreted here.
     */
    private int status;
    private String title;
    private String urgency;
    private boolean isSelect;

    /**
     * Null or "" gives "". For example, setUrgency(null) followed by getUrgency() returns "". Any
     * non-empty string passes through untouched.
     */
    private String formatNullToStr(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        return s;
    }

    public String getCreateTime() {
        return formatNullToStr(createTime);
    }

    public int getId() {
        return id;
    }

    public String getLevelOfConfidentiality() {
        return formatNullToStr(levelOfConfidentiality);
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return formatNullToStr(title);
    }

    public String getUrgency() {
        return formatNullToStr(urgency);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevelOfConfidentiality(String levelOfConfidentiality) {
        this.levelOfConfidentiality = levelOfConfidentiality;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrgency(String urgency) {
        this.urgency = urgency;
    }
}
