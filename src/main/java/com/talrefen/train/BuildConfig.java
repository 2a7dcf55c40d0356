package com.talrefen.train;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.butel.kangaroo.auntservice";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "formal";
  public static final String URL = "https://api.example/";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final boolean USE_CANARY = Boolean.parseBoolean("false");

  /**
   * 是否开启日志输出
   */
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
  /**
   * 服务器地址
   */
  public static final String IP = "https://api.example/hms/";
}
