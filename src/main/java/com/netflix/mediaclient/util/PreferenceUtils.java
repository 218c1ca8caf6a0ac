package com.netflix.mediaclient.util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PreferenceUtils {
  /**
   * Returns the string preference of that name in the app's shared preferences, else the
   * default given.
   */
  public static String getStringPref(Context context, String name, String defaultValue) {
    return PreferenceManager.getDefaultSharedPreferences(context).getString(name, defaultValue);
  }
}
