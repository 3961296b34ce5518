package com.almedor.businesssimulator;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.almedor.businesssimulator";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 365;
  public static final String VERSION_NAME = "1.25.02";
}
