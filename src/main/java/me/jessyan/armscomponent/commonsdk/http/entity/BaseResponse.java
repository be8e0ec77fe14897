package me.jessyan.armscomponent.commonsdk.http.entity;

import java.io.Serializable;

/**
 * The envelope of every answer of the server: success, a code and a message, and the payload in
 * result (or, for paged lists, in rows).
 */
public class BaseResponse<T> implements Serializable {
    private boolean success;
    private String code;
    private String msg;
    private T result;
    private T rows;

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
}
