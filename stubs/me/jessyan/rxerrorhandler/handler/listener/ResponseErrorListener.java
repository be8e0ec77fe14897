/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), which no registry serves: the members this app calls. */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/** The app's one place that tells the user what went wrong with a request. */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
