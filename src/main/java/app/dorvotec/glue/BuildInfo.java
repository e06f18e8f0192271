/*
 * Holds fixed compile-time build flags and identifiers for a non-debug, non-developer release
 * build.
 */
package app.dorvotec.glue;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.navercorp.nid.login";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "8.6.0";
    public static final boolean DEVELOPER_BUILD = false;
}
