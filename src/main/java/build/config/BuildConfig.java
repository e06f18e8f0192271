package build.config;

public final class BuildConfig {
  public static final boolean DEBUG_ENABLED = false;
  public static final String APPLICATION_ID = "com.pririnor.payapp.feature.lens.core";
  public static final String FLAVOR = "market";
  public static final String BUILD_TYPE = "real";
}
