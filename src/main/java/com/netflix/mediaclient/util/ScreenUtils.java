package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.res.Configuration;

public final class ScreenUtils {
  /**
   * Returns true on a tablet, a screen layout size of large or more.
   */
  public static boolean isTablet(Context context) {
    int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }
}
