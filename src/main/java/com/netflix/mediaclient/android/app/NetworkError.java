/*
 * The plain Status of a code and a message. valueOf is the OK status.
 */
package com.netflix.mediaclient.android.app;

public final class NetworkError implements Status {
    public static final NetworkError valueOf = new NetworkError(Code.OK, null);

    private final Code code;
    private final String message;

    public NetworkError(Code code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public Code valueOf() {
        return code;
    }

    @Override
    public boolean NoConnectionError() {
        return code != Code.OK;
    }

    @Override
    public String values() {
        return message;
    }
}
