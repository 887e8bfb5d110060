package com.cynodex.youshiyun;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.cynodex.youshiyun";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cynodex";
  public static final int VERSION_CODE = 58;
  public static final String VERSION_NAME = "1.0.3.1优师云";
  public static final int BuildType = 2;
}
