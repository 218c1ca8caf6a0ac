/* Shared state of the string decoders: a lock and the loop fields that the decoders use while they hold it. */
package com.d.e;

public final class ServerError {
    public static final Object valueOf = new Object();
    public static int AuthFailureError;
    public static int NetworkError;

    /** The decoders' first step; it decodes nothing and gives a copy of the chars. */
    public static char[] AuthFailureError(long key, char[] chars, int length) {
        return chars.clone();
    }
}
