/*
 * Nullable package name, app ID, name and version of an app.
 */
package appinfo

interface PackageInfo2 {
    val packageName: String?
    val appId: String?
    val name: String?
    val version: String?
}
