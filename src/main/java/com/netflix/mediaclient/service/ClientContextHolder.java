package com.netflix.mediaclient.service;

import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * Holds the PlatformClientContext the library was set up with.
 */
public final class ClientContextHolder {
    private static PlatformClientContext clientContext;

    /**
     * Returns the client context, null until one is set.
     */
    public static PlatformClientContext getClientContext() {
        return clientContext;
    }

    public static void setClientContext(PlatformClientContext context) {
        clientContext = context;
    }
}
