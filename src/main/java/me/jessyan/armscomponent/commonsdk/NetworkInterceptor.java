package me.jessyan.armscomponent.commonsdk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/** Logs each request that goes out on the network, with its answer's code and time. */
public class NetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        Timber.tag("Network").d("%s %s -> %d in %d ms", request.method(), request.url(), response.code(),
                (System.nanoTime() - start) / 1000000);
        return response;
    }
}
