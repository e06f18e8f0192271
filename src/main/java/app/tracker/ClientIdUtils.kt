/*
 * Builds a client identifier as the MD5 hex of the device's ANDROID_ID setting, with fixed
 * fallback strings for a null context or an empty result. It also maps a hex device id onto a
 * bucket from 0 to 99.
 */
package app.tracker

import android.content.Context
import android.provider.Settings

object ClientIdUtils {
    private val TAG = ClientIdUtils::class.java.simpleName

    /**
     * The !! throws NullPointerException if the settings lookup returns null.
     */
    private fun getHashedAndroidId(context: Context): String {
        return StringCodec.md5Hex(
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )!!
        )
    }


    /**
     * 클라이언트 아이디 조회
     *
     * @return 클라이언트 아이디
     */
    fun getClientId(ctx: Context?): String {
        if (ctx == null) {
            return "INVALID-CLIENT-ID"
        }
        val clientId = getHashedAndroidId(ctx)
        if (clientId.isEmpty()) {
            return "CLIENT-ID_GENERATION-FAIL"
        }
        return clientId
    }

    /**
     * device ID로 0 ~ 99까지의 구간으로 계산
     *
     * @return bucket
     */
    fun computeBucket(deviceId: String): Int {
        // Int.MAX_VALUE stays as the result for an empty id or a non-hex tail, so it lies outside
        // 0..99.
        var bucket = 2147483647
        if (deviceId.isNotEmpty()) {
            try {
                // Uses the last three hex digits (at most 4095). For example, an id ending in
                // "0ff" parses to 255, and 255 % 100 = 55. A tail that is not hex throws
                // NumberFormatException, which leaves the default.
                bucket = Integer.parseInt(deviceId.takeLast(3), 16) % 100
            } catch (ignore: RuntimeException) {

            }
        }
        return bucket
    }
}
