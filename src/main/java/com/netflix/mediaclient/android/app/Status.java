/*
 * The outcome of a request: its code, whether it is an error, and its message.
 */
package com.netflix.mediaclient.android.app;

public interface Status {
    Code getStatusCode();

    boolean isError();

    /** The message, null where there is none. */
    String getMessage();

    /** Status codes, each with its numeric code. */
    enum Code {
        OK(0),
        PROFILE_SWITCH_FAILED(-1);

        private final int code;

        Code(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }
}
