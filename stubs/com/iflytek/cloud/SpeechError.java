/* Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: the members this app calls; there is no speech engine. */
package com.iflytek.cloud;

/** A recognition failure: its code and description. */
public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + errorCode + ")" : getMessage();
    }
}
