/* Shared state of the string decoders: a lock and the loop fields that the decoders use while they hold it. */
package com.d.e;

public final class valueOf {
    public static final Object values = new Object();
    public static int valueOf;
    public static int AuthFailureError;
    public static int JSONException_3;

    /** A step of the decoder's key schedule; it decodes nothing and leaves the key as it is. */
    public static void JSONException(int[] key) {
    }

    /** The decoder's round function; it decodes nothing and gives its argument back. */
    public static int NetworkError(int value) {
        return value;
    }
}
