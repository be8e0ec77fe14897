/*
 * A plain holder for a page answer's success flag, code, message and typed result. Only success
 * and result have setters, so code and msg are filled only by reflective parsing and otherwise
 * stay null.
 */
package me.jessyan.armscomponent.commonsdk.http.entity;

import java.io.Serializable;

/** The envelope of the file-circulation pages, checked by the converter like {@link BaseResponse}. */
public class BaseResponseFileCirculated<T> implements Serializable {
    private boolean success;
    private String code;
    private String msg;
    private T result;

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
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
