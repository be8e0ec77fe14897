package me.jessyan.armscomponent.commonsdk.http.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * The envelope of every answer of the server: success, a code and a message, and the payload in
 * result (or, for paged lists, in rows, with their total).
 */
public class BaseResponse<T> implements Serializable {
    private boolean success;
    private String code;
    private String msg;
    private T result;
    private T rows;
    /** A value the app attaches to an answer for its callers (an order number, the units to refresh). */
    private Object obj;
    /** What the app notes on an answer about the request that produced it (its area key and url). */
    private transient Map<String, String> customData;
    /** Addresses the version check hands out with its answer. */
    private String bookmarkUrl;
    private String filePreviewUrl;
    private int total;
    private Map<String, Integer> totalCount;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public T getRows() {
        return rows;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setRows(T rows) {
        this.rows = rows;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public void setCustomData(Map<String, String> customData) {
        this.customData = customData;
    }

    public String getBookmarkUrl() {
        return bookmarkUrl;
    }

    public String getFilePreviewUrl() {
        return filePreviewUrl;
    }

    /** For paged lists: the number of rows in all pages. */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /** For the document lists: the number of documents under each tab, by the tab's type. */
    public Map<String, Integer> getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Map<String, Integer> totalCount) {
        this.totalCount = totalCount;
    }
}
