/*
 * Build constants for the library's release build of the local flavor, inlined where code reads
 * them.
 */
package welritec;

public final class WelriTecBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pririnor.welritec.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "local";
  public static final String VERSION_NAME = "1.23.1";
}
