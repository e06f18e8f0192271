/*
 * Derives a hex identifier by hashing the device's ANDROID_ID with MD5. It returns "00000000" when
 * the ID is null or empty, or when hashing fails.
 */
package com.navercorp.nid.utils

import android.provider.Settings
import androidx.annotation.Keep
import com.navercorp.nid.NidAppContext
import java.math.BigInteger
import java.security.MessageDigest

@Keep
object NidAceClient {

    fun create(): String {
        val androidId = Settings.Secure.getString(NidAppContext.ctx.contentResolver, Settings.Secure.ANDROID_ID)
        return if (androidId.isNullOrEmpty()) {
            "00000000"
        } else {
            kotlin.runCatching {
                val md5 = MessageDigest.getInstance("MD5")
                md5.update(androidId.toByteArray(), 0, androidId.length)
                // Signum 1 keeps the value positive, and toString(16) drops leading zeros, so the
                // result can be shorter than 32 characters.
                BigInteger(1, md5.digest()).toString(16)
            }.getOrDefault("00000000")
        }
    }
}
