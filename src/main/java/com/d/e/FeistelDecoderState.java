/* Shared state of the string decoders: a lock and the loop fields that the decoders use while they hold it. */
package com.d.e;

public final class FeistelDecoderState {
    public static final Object LOCK = new Object();
    public static int index;
    public static int left;
    public static int right;

    /** A step of the decoder's key schedule; it decodes nothing and leaves the key as it is. */
    public static void scheduleKey(int[] key) {
    }

    /** The decoder's round function; it decodes nothing and gives its argument back. */
    public static int round(int value) {
        return value;
    }
}
