/* Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: the members this app calls; there is no speech engine. */
package com.iflytek.cloud;

/** One piece of a recognition, as the JSON text the engine gives. */
public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
