package com.netflix.mediaclient.util;

import android.util.Base64;

public final class Base64Utils {
  /**
   * Returns the bytes as Base64 text without line breaks.
   */
  public static String encodeToString(byte[] data) {
    return Base64.encodeToString(data, Base64.NO_WRAP);
  }
}
