/*
 * Wraps an app version string as the NLog parameter keyed app_ver.
 */
package nlog

data class NLogParamAppVersion(
    val appVersions: String,
) : NLogParam {
    override val key: String = "app_ver"
    override val value: Any
        get() = appVersions
}
