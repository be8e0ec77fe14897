/* Stand-in for RxCache (io.rx_cache2), which no registry serves: the one builder option the app sets. */
package io.rx_cache2.internal;

/** The framework keeps no response cache; the option is only recorded. */
public final class RxCache {
    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredData) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredData;
            return this;
        }
    }
}
