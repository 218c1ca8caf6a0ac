package com.netflix.mediaclient.util;

import android.util.Base64;

public final class AuthFailureError {
  /**
   * Returns the bytes as Base64 text without line breaks.
   */
  public static String JSONException(byte[] data) {
    return Base64.encodeToString(data, Base64.NO_WRAP);
  }
}
