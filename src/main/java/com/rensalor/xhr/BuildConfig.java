package com.rensalor.xhr;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rensalor.xhr";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "3.5.3";
  // Fields from build type: release
  public static final boolean IS_DEBUG = false;
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
}
