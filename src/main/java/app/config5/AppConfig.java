/*
 * Holds build constants; as compile-time constants they are inlined into any code that reads them.
 */
package app.config5;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pririnor.payapp.feature.vaccine";
  public static final String FLAVOR = "market";
  public static final String BUILD_TYPE = "real";
  public static final String VERSION_NAME = "3.7.1";
}
