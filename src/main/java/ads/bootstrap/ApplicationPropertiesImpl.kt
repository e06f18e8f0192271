/*
 * Gathers the app's name, version name, package name and installer package name from DeviceUtils
 * into one PackageInfo2 value at the moment create is called. Any lookup that returns null leaves
 * its field null. The installer package name stays private and is exposed only as appId.
 */
package ads.bootstrap

import android.content.Context
import app.device.DeviceUtils
import appinfo.PackageInfo2

internal data class ApplicationPropertiesImpl(
    override val name: String? = null,
    override val version: String? = null,
    override val packageName: String? = null,
    private val installerPackageName: String? = null,
) : PackageInfo2 {

    override val appId: String? get() = installerPackageName

    companion object Factory {

        fun create(context: Context): ApplicationPropertiesImpl {

            val name = DeviceUtils.getAppName(context)

            // When getPackageInfo returns null, version and packageName both fall back to null
            // together through the null pair.
            val (version, packageName) = DeviceUtils.getPackageInfo(context)?.run {
                versionName to packageName
            } ?: (null to null)

            val installerPackageName = DeviceUtils.getInstallerPackageName(context)

            return ApplicationPropertiesImpl(
                name = name,
                version = version,
                packageName = packageName,
                installerPackageName = installerPackageName
            )
        }
    }
}
