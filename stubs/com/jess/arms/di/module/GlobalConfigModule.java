/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.di.module;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/** The options that the ConfigModules give through {@link Builder}; later calls replace earlier ones. */
public final class GlobalConfigModule {
    public String baseUrl;
    public BaseImageLoaderStrategy loaderStrategy;
    public GlobalHttpHandler handler;
    public ResponseErrorListener responseErrorListener;
    public AppModule.GsonConfiguration gsonConfiguration;
    public final List<ClientModule.RetrofitConfiguration> retrofitConfigurations = new ArrayList<>();
    public final List<ClientModule.OkhttpConfiguration> okhttpConfigurations = new ArrayList<>();
    /**
     * Nothing in this stub reads this field, so no response cache is built from it, whereas
     * MVPArms hands the configuration its RxCache builder and uses the result, or a default when
     * it returns null.
     */
    public ClientModule.RxCacheConfiguration rxCacheConfiguration;
    public RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.ALL;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final GlobalConfigModule module = new GlobalConfigModule();

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            module.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            module.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            module.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            module.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            module.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration configuration) {
            module.retrofitConfigurations.add(configuration);
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration configuration) {
            module.okhttpConfigurations.add(configuration);
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration configuration) {
            module.rxCacheConfiguration = configuration;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            module.printHttpLogLevel = level;
            return this;
        }

        public GlobalConfigModule build() {
            return module;
        }
    }
}
