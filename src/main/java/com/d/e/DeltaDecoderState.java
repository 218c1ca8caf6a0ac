/* Shared state of the string decoders: a lock and the loop fields that the decoders use while they hold it. */
package com.d.e;

public final class DeltaDecoderState {
    public static final Object LOCK = new Object();
    public static int position;
    public static byte mask;
    public static char current;
    public static char previous;
    public static int count;
}
