/*
 * The outcome of a request: its code, whether it is an error, and its message.
 */
package com.netflix.mediaclient.android.app;

public interface Status {
    Code valueOf();

    boolean NoConnectionError();

    /** The message, null where there is none. */
    String values();

    /** Status codes, each with its numeric code. */
    enum Code {
        OK(0),
        PROFILE_SWITCH_FAILED(-1);

        private final int code;

        Code(int code) {
            this.code = code;
        }

        public int NetworkError() {
            return code;
        }
    }
}
