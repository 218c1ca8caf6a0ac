/* Shared state of the string decoders: a lock and the loop fields that the decoders use while they hold it. */
package com.d.e;

public final class ParseError {
    public static final Object ParseError = new Object();
    public static int AuthFailureError;
    public static byte valueOf;
    public static char values;
    public static char NetworkError;
    public static int JSONException;
}
