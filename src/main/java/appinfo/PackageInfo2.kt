package appinfo

/**
 * Every getter may return null, so callers must handle missing values.
 */
interface PackageInfo2 {
    fun getPackageName(): String?
    fun getAppId(): String?
    fun getName(): String?
    fun getVersion(): String?
}
