/* Shared state of the string decoders: a lock and the loop fields that the decoders use while they hold it. */
package com.d.e;

public final class TeaDecoderState {
    public static final Object LOCK = new Object();
    public static int index;
}
