package com.allatia.yaqi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final boolean isRelease = true;
  public static final boolean LOG_DEBUG = true;
  public static final String APPLICATION_ID = "com.allatia.yaqi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1007;
  public static final String VERSION_NAME = "2.3.4";
}
