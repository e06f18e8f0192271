/*
 * Compile-time constants of a release build of the Kinesis library package, inlined wherever code
 * reads them.
 */
package kinesis2;

public final class KinesisBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.amazonaws.services.kinesis";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "2.76.1";
}
