// Stand-in for RxCache (io.rx_cache2, JitPack only, not served by any registry): only the builder
// call this app's GlobalConfiguration makes in its rxCacheConfiguration lambda.
package io.rx_cache2.internal;

/**
 * The cache the rxCacheConfiguration lambda may return. This app obtains no cache service, so
 * none is ever built; the type and its builder setting are all the app names.
 */
public final class RxCache {

    private RxCache() {
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        /**
         * Whether expired cached data may be returned when the network loader fails.
         */
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }
    }
}
