/* Shared state of the string decoders: a lock and the loop fields that the decoders use while they hold it. */
package com.d.e;

public final class send {
    public static final Object valueOf = new Object();
    public static int values;
    public static int JSONException;
}
