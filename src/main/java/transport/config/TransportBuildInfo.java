/*
 * Fixed build constants; as compile-time constants, they are copied into any code that reads them.
 */
package transport.config;

/**
 * Build parameters of the library.
 */
public final class TransportBuildInfo {

  public static final String libraryPackageName = "com.google.android.datatransport.backend.cct";
  public static final String buildType = "release";
  public static final boolean debug = false;
  public static final String versionName = "3.2.0";
}
