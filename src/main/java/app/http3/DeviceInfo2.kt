/*
 * Derives a device identifier for cookies. It reads the Secure ANDROID_ID setting, hashes it with
 * MD5 into a hex string, and offers that hash both as deviceIdHash and as the cookie text
 * "NAPP_DI=<hash>". The companion builds a second, paired-device cookie from an id the caller
 * supplies.
 */
package app.http3

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import javax.inject.Inject
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext

@SuppressLint("HardwareIds")
class DeviceInfo2 @Inject constructor(@ApplicationContext private val context: Context) {
    private val androidIdLazy = lazy { readAndroidId() }
    private val deviceIdHashLazy = lazy { computeDeviceIdHash() }

    private val androidId: String
        get() = androidIdLazy.value

    val deviceIdHash: String
        get() = deviceIdHashLazy.value

    /**
     * This is initialized at construction, so creating the object already reads ANDROID_ID and
     * computes the hash; the lazies then return the cached value.
     */
    private val deviceCookie = "$DI_KEY=$deviceIdHash"

    private fun readAndroidId() =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    // ANDROID_ID의 MD5 해시를 16진수 문자열로 반환
    private fun computeDeviceIdHash(): String {
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(androidId.toByteArray(), 0, androidId.length)
            val bigInteger = BigInteger(1, digest.digest())
            // Leading zero hex digits are dropped, so a digest whose first byte is 0x0a gives a
            // string that begins with "a" and is shorter than 32 characters.
            return bigInteger.toString(16)
        } catch (e: NoSuchAlgorithmException) {
            Logger.error("Failed to get uniqueDeviceId: $e")
        }
        return ""
    }

    fun getDeviceCookie(): String = deviceCookie

    companion object {
        const val DI_KEY = "NAPP_DI"
        const val PAIRED_DI_KEY = "NAPP_PAIRED_DI"

        fun buildPairedCookie(pairedDeviceId: String): String {
            if (pairedDeviceId.isNullOrBlank()) return ""
            return "$PAIRED_DI_KEY=$pairedDeviceId"
        }
    }
}
