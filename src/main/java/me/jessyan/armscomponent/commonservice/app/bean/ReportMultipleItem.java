/*
 * Wraps one row of the report form for a multi-type list: getItemType lets the adapter pick the
 * row's layout, and getSpanSize says how many grid columns it fills. Ids and the question type are
 * stored as Strings and turned into ints only when read, through number(). Only data and select
 * can change after construction; select starts false.
 */
package me.jessyan.armscomponent.commonservice.app.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the report form: a question (type 1), an option (type 2) or a remark (type 3), with the
 * report and question it belongs to and how many grid columns it spans.
 */
public class ReportMultipleItem implements MultiItemEntity {
    private final int itemType;
    private final int spanSize;
    private final String reportId;
    private final String reportTitle;
    private final String reportVersion;
    private final String questionId;
    private final String questionType;
    /**
     * Typed as Object because the row's content differs by itemType; setData can replace it later.
     */
    private Object data;
    private boolean select;

    public ReportMultipleItem(int itemType, int spanSize, String reportId, String reportTitle, String reportVersion,
                              String questionId, String questionType, Object data) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.reportId = reportId;
        this.reportTitle = reportTitle;
        this.reportVersion = reportVersion;
        this.questionId = questionId;
        this.questionType = questionType;
        this.data = data;
    }

    /**
     * Null or "" gives 0, and "39001" gives 39001. Text that is not a whole number, such as "3a",
     * throws NumberFormatException from Integer.parseInt.
     */
    private static int number(String text) {
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    /**
     * Parsed again on every call, so an empty id reads as 0.
     */
    public int getReportId() {
        return number(reportId);
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public int getQuestionId() {
        return number(questionId);
    }

    /**
     * Parsed from the stored String, so "39001" comes back as the int 39001.
     */
    public int getQuestionType() {
        return number(questionType);
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
