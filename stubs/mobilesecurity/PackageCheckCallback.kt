// Stand-in for the vendor mobile-security SDK's scan callback (see MobileSecurity.kt).
package mobilesecurity

interface PackageCheckCallback {
    fun checkAllPackagesCompletedCallback(result: Int, detectInfoList: List<DetectedApp>?, totalCount: Int, elapsedTimeMs: Int)
    fun checkPackageProgressCallback(result: Int, totalCount: Int, count: Int, packageName: String?)
}
