/*
 * Describes one cell in a grid: a count and a title shown together, how many cells it spans, and
 * which borders and side margins it draws. The constructors fill progressively more of these
 * fields, and any field a constructor skips keeps its Java default.
 */
package me.jessyan.armscomponent.commonservice.businessplatform.bean;

/**
 * 未办件Entity
 */

public class PlatformUnreadEntity {
    /**
     * The count is kept as a String and shown as given, so any formatting has to happen before it
     * is passed in.
     */
    private String unReadCount;
    private String title;
    /**
     * 占几个格子
     */
    private int spanSize;
    /**
     * 是否有右边框
     */
    private boolean haveRightBorder;
    /**
     * 是否有底边框
     */
    private boolean haveBottomBorder;

    /**
     * 是否有左边距
     */
    private boolean haveLeftMargin;

    /**
     * 是否有右边距
     */
    private boolean haveRightMargin;

    /**
     * Leaves spanSize at 0 and all four border and margin flags false, so a grid that relies on
     * spanSize needs setSpanSize before layout.
     */
    public PlatformUnreadEntity(String unReadCount, String title) {
        this.unReadCount = unReadCount;
        this.title = title;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getTitle() {
        return title;
    }

    public String getUnReadCount() {
        return unReadCount;
    }

    public boolean isHaveBottomBorder() {
        return haveBottomBorder;
    }

    public boolean isHaveLeftMargin() {
        return haveLeftMargin;
    }

    public boolean isHaveRightBorder() {
        return haveRightBorder;
    }

    public boolean isHaveRightMargin() {
        return haveRightMargin;
    }

    public void setHaveBottomBorder(boolean haveBottomBorder) {
        this.haveBottomBorder = haveBottomBorder;
    }

    public void setHaveLeftMargin(boolean haveLeftMargin) {
        this.haveLeftMargin = haveLeftMargin;
    }

    public void setHaveRightBorder(boolean haveRightBorder) {
        this.haveRightBorder = haveRightBorder;
    }

    public void setHaveRightMargin(boolean haveRightMargin) {
        this.haveRightMargin = haveRightMargin;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnReadCount(String unReadCount) {
        this.unReadCount = unReadCount;
    }

    public PlatformUnreadEntity(String unReadCount, String title, int spanSize) {
        this.unReadCount = unReadCount;
        this.title = title;
        this.spanSize = spanSize;
    }

    /**
     * Leaves both margin flags false; only the seven-argument constructor sets them.
     */
    public PlatformUnreadEntity(String unReadCount, String title, int spanSize, boolean haveRightBorder, boolean haveBottomBorder) {
        this.unReadCount = unReadCount;
        this.title = title;
        this.spanSize = spanSize;
        this.haveRightBorder = haveRightBorder;
        this.haveBottomBorder = haveBottomBorder;
    }

    /**
     * Sets every field. For example, ("3", title, 2, true, false, false, true) spans two cells and
     * draws a right border and a right margin, but no bottom border and no left margin.
     */
    public PlatformUnreadEntity(String unReadCount, String title, int spanSize, boolean haveRightBorder, boolean haveBottomBorder, boolean haveLeftMargin, boolean haveRightMargin) {
        this.unReadCount = unReadCount;
        this.title = title;
        this.spanSize = spanSize;
        this.haveRightBorder = haveRightBorder;
        this.haveBottomBorder = haveBottomBorder;
        this.haveLeftMargin = haveLeftMargin;
        this.haveRightMargin = haveRightMargin;
    }


}
