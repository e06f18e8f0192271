package payments.transport.res;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.welritec.payments.transport";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_CODE = "1022716963";
  public static final String FLAVOR = "local";
  public static final String VERSION_NAME = "1.23.1";
}
