package me.jessyan.armscomponent.commonsdk.http.entity;

/** The envelope's status fields alone, read before the payload's own type is parsed. */
public class ErrorResponse {
    private boolean success;
    private String code;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
