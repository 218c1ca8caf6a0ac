package com.netflix.msl.client;

/**
 * The message-security URL.
 */
public final class MslUrl {
    private final String url;

    public MslUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the URL's text.
     */
    public String getUrl() {
        return url;
    }

    /**
     * The message-security channel.
     */
    public static final class Channel {
        /**
         * The channel's URL, null when not known.
         */
        public final MslUrl url;

        public Channel(MslUrl url) {
            this.url = url;
        }
    }
}
