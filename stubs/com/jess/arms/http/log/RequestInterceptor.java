/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import timber.log.Timber;

/**
 * Hands each request and response to the app's {@link GlobalHttpHandler} and logs them at the chosen
 * level. The body is read from a copy of the buffer, so the response stays readable for the caller.
 */
public class RequestInterceptor implements Interceptor {
    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private final GlobalHttpHandler handler;
    private final Level level;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.handler = handler;
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (handler != null) {
            request = handler.onHttpRequestBefore(chain, request);
        }
        if (level == Level.ALL || level == Level.REQUEST) {
            Timber.tag("RequestInterceptor").d("%s %s", request.method(), request.url());
        }
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        String text = "";
        MediaType type = body.contentType();
        if (type == null || "json".equals(type.subtype()) || "text".equals(type.type())) {
            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = type == null ? null : type.charset();
            text = buffer.clone().readString(charset == null ? Charset.forName("UTF-8") : charset);
        }
        if (level == Level.ALL || level == Level.RESPONSE) {
            Timber.tag("RequestInterceptor").d("%s %s -> %d %s", request.method(), request.url(), response.code(), text);
        }
        return handler == null ? response : handler.onHttpResultResponse(text, chain, response);
    }
}
