// Stand-in for the vendor mobile-security SDK's check result (see MobileSecurity.kt).
package mobilesecurity

data class MssResult(val code: Int, val resultJson: String, val status: Int = 0)
