/*
 * Exposes read-only app metadata: version code, debuggable flag and application id.
 */
package app.bridge

interface AppInfo2 {
    val versionCode: Int
    val isDebuggable: Boolean
    val applicationId: String
}
