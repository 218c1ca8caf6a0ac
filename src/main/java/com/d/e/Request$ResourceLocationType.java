/* Shared state of the string decoders: a lock and the loop fields that the decoders use while they hold it. */
package com.d.e;

public final class Request$ResourceLocationType {
    public static final Object AuthFailureError = new Object();
    public static int NetworkError;
}
