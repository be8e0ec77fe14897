/*
 * Overrides the client's timeouts for every call that passes through, using the three values held
 * here in seconds, 10 by default; a setter affects only requests that reach intercept after it.
 */
package me.jessyan.armscomponent.commonsdk.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Gives each request the connect, read and write timeouts set here, in seconds. */
public class TimeoutInterceptor implements Interceptor {
    private int connectTimeout = 10;
    private int readTimeout = 10;
    private int writeTimeout = 10;

    public void setConnectTimeout(int seconds) {
        this.connectTimeout = seconds;
    }

    public void setReadTimeout(int seconds) {
        this.readTimeout = seconds;
    }

    public void setWriteTimeout(int seconds) {
        this.writeTimeout = seconds;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Each with call returns a new chain, so these timeouts apply to this request only and the
        // client's own settings stay unchanged.
        return chain.withConnectTimeout(connectTimeout, TimeUnit.SECONDS)
                .withReadTimeout(readTimeout, TimeUnit.SECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.SECONDS)
                .proceed(chain.request());
    }
}
