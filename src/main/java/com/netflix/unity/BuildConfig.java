package com.netflix.unity;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.netflix.unity";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLE_RELEASE_LOGS = false;
  public static final String UNITY_SDK_VERSION = "0.9.2";
}
