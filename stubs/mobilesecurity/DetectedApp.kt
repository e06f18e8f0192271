// Stand-in for the vendor mobile-security SDK's detected-app entry (see MobileSecurity.kt).
package mobilesecurity

data class DetectedApp(
    val id: String,
    val malwareName: String,
    val sourceName: String,
    val level: String,
)
