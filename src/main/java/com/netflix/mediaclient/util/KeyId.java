/*
 * Combines package-metadata lookups, hex and PKCS#7 byte helpers, request-header population, and a
 * key-set identifier held both as Base64 text and raw bytes. The static helpers are independent of
 * one another. addHeaders fills a caller-supplied map and then delegates to addCommonHeaders,
 * which pulls values from device, screen and build-configuration sources. Each KeyId constructor
 * that takes a value accepts one form and derives the other, so both fields are set whenever it
 * returns normally.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.netflix.mediaclient.service.ClientContextHolder;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.unity.BuildConfig;

import java.util.Map;

public final class KeyId {
  private String keyIdString;
  private byte[] keyIdBytes;

  /**
   * Any failure, including a missing package, yields null rather than an exception; only a null
   * context throws.
   */
  public static String getAppVersionName(final Context context) {
    if (context == null) {
      throw new IllegalArgumentException("Context cannot be null!");
    }
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
          0);
      if (packageInfo == null) {
        return null;
      }
      return packageInfo.versionName;
    } catch (Throwable e) {
      return null;
    }
  }

  /**
   * Returns -1 when the package manager cannot find this package, so callers must treat a negative
   * value as unknown.
   */
  public static long getFirstInstallTime(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
    } catch (PackageManager.NameNotFoundException e) {
      return -1;
    }
  }

  public static long getLastUpdateTime(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
    } catch (PackageManager.NameNotFoundException e) {
      return -1;
    }
  }

  /**
   * Returns null when the package is not found or the platform reports no launch entry for it.
   */
  public static Intent getLaunchIntent(Context context) {
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      if (packageInfo == null) {
        return null;
      }
      return context.getPackageManager().getLaunchIntentForPackage(packageInfo.packageName);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  /**
   * Reads two hex digits per byte and drops an odd trailing character. For example, "FF0" gives
   * one byte: "FF" parses as 255 and narrows to -1.
   */
  public static byte[] hexToBytes(String hex) {
    int len = hex.length() / 2;
    byte[] ret = new byte[len];
    for (int i = 0; i < len; i++) {
      ret[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).byteValue();
    }
    return ret;
  }

  public static String bytesToHex(byte[] data) {
    String hexValue = "0123456789ABCDEF";
    if (data == null)
      return "";
    StringBuilder sb = new StringBuilder(data.length * 2);
    for (int i = 0; i < data.length; i++) {
      // Masking after the sign-extending shift keeps the index in 0..15, so byte -1 becomes "FF".
      sb.append(hexValue.charAt((data[i] >> 4) & 0x0f));
      sb.append(hexValue.charAt(data[i] & 0x0f));
    }

    return sb.toString();
  }

  public static byte[] padPkcs7(byte[] inputBytes) {
    if (inputBytes == null) {
      throw new IllegalArgumentException("Input array is null!");
    }
    // Always adds 1 to 16 bytes. A 20-byte input grows to 32 bytes with twelve bytes of value 12,
    // and a 16-byte input gains a full block of 16s.
    byte[] paddedArray = new byte[inputBytes.length + 16 - (inputBytes.length % 16)];
    for (int i = 0; i < inputBytes.length; i++) {
      paddedArray[i] = inputBytes[i];
    }
    byte b = (byte) (16 - (inputBytes.length % 16));
    for (int i = 0; i < b; i++) {
      paddedArray[inputBytes.length + i] = b;
    }
    return paddedArray;
  }

  public KeyId() {
  }

  /**
   * Mutates and returns the same map. The client type falls back to a fixed SDK label when no
   * client context or type is available.
   */
  public static Map<String, String> addHeaders(final Context context, final Map<String, String> outHeaders,
                                               final String currentEsnPrefix) {
    final PlatformClientContext clientContext = ClientContextHolder.getClientContext();
    final String clientType = clientContext == null ? null : clientContext.getClientType();
    outHeaders.put("X-Netflix.esnPrefix", currentEsnPrefix);
    outHeaders.put("X-Netflix.clientType", clientType == null ? "gamingSdk" : clientType);
    addCommonHeaders(context, outHeaders);
    return outHeaders;
  }

  /**
   * Puts version, API level, form factor and memory level entries, overwriting any existing values
   * under those keys.
   */
  public static void addCommonHeaders(final Context context, final Map<String, String> outHeaders) {
    outHeaders.put("X-Netflix.appVer", getVersion());
    outHeaders.put("X-Netflix.androidApi", DeviceUtils.getAndroidApiLevel());
    outHeaders.put("X-Netflix.deviceFormFactor",
        ScreenUtils.isTablet(context) ? "TABLET" : "PHONE");

    outHeaders.put("", "");
    outHeaders.put("X-Netflix.deviceMemoryLevel",
        DeviceUtils.getMemoryLevel());
  }

  /**
   * Creates KeyId
   *
   * @param keyId base64 encoded key
   */
  public KeyId(String keyId) {

    // Blank text and text that decodes to zero bytes are both rejected with IllegalStateException.
    if (keyId == null || "".equals(keyId.trim())) {
      throw new IllegalStateException("Key Set ID can not be empty!");
    }

    this.keyIdString = keyId;
    this.keyIdBytes = Base64.decode(keyId, Base64.DEFAULT);

    if (this.keyIdBytes == null || this.keyIdBytes.length == 0) {
      throw new IllegalStateException("Key Set ID can not be empty!");
    }
  }

  public KeyId(byte[] keyIdBytes) {

    // The given array is kept by reference. Its Base64 form is encoded without line breaks, while
    // string input is decoded with the DEFAULT flag.
    this.keyIdBytes = keyIdBytes;

    if (this.keyIdBytes == null || this.keyIdBytes.length == 0) {
      throw new IllegalStateException("Key Set ID can not be empty!");
    }
    this.keyIdString = Base64.encodeToString(keyIdBytes, Base64.NO_WRAP);
  }

  public final String getKeyId() {
    return this.keyIdString;
  }

  public final String toString() {
    return "KeyId{" + this.keyIdString + '}';
  }

  /**
   * Returns the stored array itself, so changes made by the caller alter this key id's bytes
   * without updating its string form.
   */
  public final byte[] getKeyIdBytes() {
    return this.keyIdBytes;
  }

  public static String getVersion() {
    return BuildConfig.UNITY_SDK_VERSION;
  }
}
