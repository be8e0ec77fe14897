/*
 * Node for filter choices: a title, a code, a selection flag and a list of child FilterInfo nodes
 * of the same type, so filters can nest to any depth.
 */
package me.jessyan.armscomponent.commonservice.notice.bean;

import java.util.List;

public class FilterInfo {
    /**
     * Public as well as behind getChild and setChild. It stays null until assigned, including on
     * leaf nodes.
     */
    public List<FilterInfo> child ;
    private String title;
    private String code;
    private boolean isSelect;

    /**
     * The only constructor, so every node starts with a title and code. child stays null and
     * isSelect stays false.
     */
    public FilterInfo(String title, String code) {
        this.title = title;
        this.code = code;
    }

    public List<FilterInfo> getChild() {
        return child;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChild(List<FilterInfo> child) {
        this.child = child;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
