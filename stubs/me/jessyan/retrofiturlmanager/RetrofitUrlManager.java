/* Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager), which no registry serves: the members this app calls. */
package me.jessyan.retrofiturlmanager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Changes the server of requests at run time. Once a global domain is set, every request is sent to
 * its scheme, host and port (its path, if it has one, goes in front of the request's path), except a
 * request whose address ends in {@code #url_ignore}, which goes where its address says.
 */
public final class RetrofitUrlManager {
    public static final String IDENTIFICATION_IGNORE = "#url_ignore";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> domains = new HashMap<>();
    private volatile HttpUrl globalDomain;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    public void setGlobalDomain(String globalDomain) {
        this.globalDomain = HttpUrl.get(globalDomain);
    }

    public HttpUrl getGlobalDomain() {
        return globalDomain;
    }

    public void putDomain(String domainName, String domainUrl) {
        synchronized (domains) {
            domains.put(domainName, HttpUrl.get(domainUrl));
        }
    }

    public HttpUrl fetchDomain(String domainName) {
        synchronized (domains) {
            return domains.get(domainName);
        }
    }

    public Request processRequest(Request request) {
        HttpUrl url = request.url();
        if (IDENTIFICATION_IGNORE.substring(1).equals(url.fragment())) {
            return request.newBuilder().url(url.newBuilder().fragment(null).build()).build();
        }
        HttpUrl domain = globalDomain;
        if (domain == null) {
            return request;
        }
        HttpUrl.Builder to = url.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port());
        if (!domain.encodedPath().equals("/")) {
            to.encodedPath(domain.encodedPath().replaceAll("/$", "") + url.encodedPath());
        }
        return request.newBuilder().url(to.build()).build();
    }
}
