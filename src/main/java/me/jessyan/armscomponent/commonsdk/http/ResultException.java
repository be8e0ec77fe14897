package me.jessyan.armscomponent.commonsdk.http;

import java.io.IOException;

/**
 * A business error of the server (success false with code "-1"), thrown by the converter and shown
 * by {@link ResponseErrorHandler}. requestUrl is the address that answered it, when known.
 */
public class ResultException extends IOException {
    public final String code;
    public final String msg;
    public final String requestUrl;

    public ResultException(String code, String msg) {
        this(code, msg, null);
    }

    public ResultException(String code, String msg, String requestUrl) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.requestUrl = requestUrl;
    }
}
