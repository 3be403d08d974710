package com.lanritra.jiuyou;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanritra.jiuyou";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "";
  // Field from default config.
  public static final int VERSION_CODE = -1;
}
