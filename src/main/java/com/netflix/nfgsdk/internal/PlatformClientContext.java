package com.netflix.nfgsdk.internal;

/**
 * What the host platform tells the library about itself.
 */
public final class PlatformClientContext {
    private final String clientType;

    public PlatformClientContext(String clientType) {
        this.clientType = clientType;
    }

    /**
     * Returns the client type.
     */
    public String getClientType() {
        return clientType;
    }
}
