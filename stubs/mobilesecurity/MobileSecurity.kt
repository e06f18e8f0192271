// Stand-in for the vendor mobile-security SDK (device-integrity check and malicious-app scan),
// which no public registry serves. It scans nothing: the device check reports code 0, and the app
// scan reports result 0 (safe) with no detected apps, or result 1 with [MobileSecurity.detectedApps].
package mobilesecurity

import android.content.Context
import android.os.SystemClock

object MobileSecurity {
    const val RESULT_SAFE = 0
    const val RESULT_MALICIOUS = 1

    /** The installed apps the scan finds harmful, as the engine reports them; empty: it finds none. */
    var detectedApps: List<DetectedApp> = emptyList()

    /** Device check (rooting, emulator, debugging, tampering, remote control). */
    fun checkDevice(context: Context): MssResult = MssResult(code = RESULT_SAFE, resultJson = "{}")

    /** Scans the installed packages and reports through [callback]. */
    fun checkAllPackages(context: Context, callback: PackageCheckCallback): MssResult {
        val start = SystemClock.elapsedRealtime()
        val total = context.packageManager.getInstalledPackages(0).size
        val found = detectedApps
        callback.checkAllPackagesCompletedCallback(if (found.isEmpty()) RESULT_SAFE else RESULT_MALICIOUS, found, total, (SystemClock.elapsedRealtime() - start).toInt())
        return MssResult(code = RESULT_SAFE, resultJson = "{}")
    }

    /** Single device checks; status 0 means the check found nothing. */
    fun integrityTamperedResult(): MssResult = MssResult(code = RESULT_SAFE, resultJson = "{}")
    fun debuggingResult(): MssResult = MssResult(code = RESULT_SAFE, resultJson = "{}")
    fun emulatorResult(): MssResult = MssResult(code = RESULT_SAFE, resultJson = "{}")
    fun memoryTamperedResult(): MssResult = MssResult(code = RESULT_SAFE, resultJson = "{}")
    fun rootingResult(): MssResult = MssResult(code = RESULT_SAFE, resultJson = "{}")
    fun remoteResult(): MssResult? = MssResult(code = RESULT_SAFE, resultJson = "{}")

    /** Compares the app's signing certificate hash with [hash]; status 0 means it matches. */
    fun verifySignatureHash(hash: String): MssResult = MssResult(code = RESULT_SAFE, resultJson = "{}")
}
