package com.netflix.mediaclient.util;

import android.os.Build;

/**
 * Device facts sent in the request headers.
 */
public final class DeviceUtils {
  /**
   * Returns the Android API level as text.
   */
  public static String getAndroidApiLevel() {
    return String.valueOf(Build.VERSION.SDK_INT);
  }

  /**
   * Returns the device memory level: "low" under 256 MB of heap the runtime may use, "mid"
   * under 512 MB, else "high".
   */
  public static String getMemoryLevel() {
    long megabytes = Runtime.getRuntime().maxMemory() / (1024 * 1024);
    return megabytes < 256 ? "low" : megabytes < 512 ? "mid" : "high";
  }
}
