/* Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: the members this app calls; there is no speech engine. */
package com.iflytek.cloud;

/** Told whether the recognizer could start (0) or not (an error code). */
public interface InitListener {
    void onInit(int code);
}
