package torrerix.zhiqiong.cc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "torrerix.zhiqiong.cc";
  public static final String BUILD_TYPE = "release";
  public static final String UTSVersion = "38434546413538";
  public static final String OAK = "YOUR_OAK";
  public static final String VERSION_NAME = "1.1.8";
  public static final int VERSION_CODE = 118;
}
