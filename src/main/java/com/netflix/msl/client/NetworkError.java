package com.netflix.msl.client;

/**
 * The message-security URL.
 */
public final class NetworkError {
    private final String url;

    public NetworkError(String url) {
        this.url = url;
    }

    /**
     * Returns the URL's text.
     */
    public String values() {
        return url;
    }

    /**
     * The message-security channel.
     */
    public static final class NetworkError_2 {
        /**
         * The channel's URL, null when not known.
         */
        public final NetworkError values;

        public NetworkError_2(NetworkError values) {
            this.values = values;
        }
    }
}
