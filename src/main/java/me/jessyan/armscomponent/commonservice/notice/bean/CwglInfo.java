/*
 * List item with an id, a status, a creation time, an organizer, a title and a selection flag. The
 * three string getters run through formatNullToStr, so callers get "" instead of null, while the
 * setters store whatever they receive.
 */
package me.jessyan.armscomponent.commonservice.notice.bean;

import android.text.TextUtils;

public class CwglInfo {

    private String createTime;
    private int id;
    private String organizer;
    /**
     * Plain int, 0 until setStatus is called. No mapping of its values is defined here.
     */
    private int status;
    private String title;
    private boolean isSelect;

    /**
     * TextUtils.isEmpty is true for both null and "", so either comes back as "". Any other string
     * is returned unchanged, even one of spaces, so " " stays " ".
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

    public String getOrganizer() {
        return formatNullToStr(organizer);
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return formatNullToStr(title);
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

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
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
}
