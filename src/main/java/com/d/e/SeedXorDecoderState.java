/* Shared state of the string decoders: a lock and the loop fields that the decoders use while they hold it. */
package com.d.e;

public final class SeedXorDecoderState {
    public static final Object LOCK = new Object();
    public static int index;
    public static int offset;

    /** The decoders' first step; it decodes nothing and gives a copy of the chars. */
    public static char[] prepare(long key, char[] chars, int length) {
        return chars.clone();
    }
}
