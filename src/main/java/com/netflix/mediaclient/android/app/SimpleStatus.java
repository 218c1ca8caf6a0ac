/*
 * The plain Status of a code and a message. OK is the OK status.
 */
package com.netflix.mediaclient.android.app;

public final class SimpleStatus implements Status {
    public static final SimpleStatus OK = new SimpleStatus(Code.OK, null);

    private final Code code;
    private final String message;

    public SimpleStatus(Code code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public Code getStatusCode() {
        return code;
    }

    @Override
    public boolean isError() {
        return code != Code.OK;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
