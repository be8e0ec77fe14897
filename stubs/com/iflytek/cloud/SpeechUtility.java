/* Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: the members this app calls; there is no speech engine. */
package com.iflytek.cloud;

import android.content.Context;

/** The SDK's start with the app id; there is no engine to start. */
public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
