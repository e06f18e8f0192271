package com.navercorp.nid.legacy.util

import android.content.Context
import androidx.annotation.Keep
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Time-based one-time value of this installation (RFC 6238, HMAC-SHA1, 30 s steps, 8 digits),
 * sent with a login so that the server can tie it to the device.
 */
@Keep
object OTPUtil {
    private const val STEP_SECONDS = 30L
    private const val DIGITS = 8

    @JvmStatic
    fun getOTP(context: Context): String {
        val key = DeviceUtil.getUniqueDeviceId(context).toByteArray(Charsets.UTF_8)
        val counter = DeviceUtil.getCorrectedTimeStamp(context).toLong() / STEP_SECONDS
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(key, "HmacSHA1"))
        val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array())
        val offset = hash[hash.size - 1].toInt() and 0x0f
        val binary = ((hash[offset].toInt() and 0x7f) shl 24) or
            ((hash[offset + 1].toInt() and 0xff) shl 16) or
            ((hash[offset + 2].toInt() and 0xff) shl 8) or
            (hash[offset + 3].toInt() and 0xff)
        var modulus = 1
        repeat(DIGITS) { modulus *= 10 }
        return (binary % modulus).toString().padStart(DIGITS, '0')
    }
}
