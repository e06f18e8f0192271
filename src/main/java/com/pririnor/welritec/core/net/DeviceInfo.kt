/*
 * Derives a device cookie from ANDROID_ID: the id is read lazily, hashed with MD5 into a hex
 * string, and formatted as a NAPP_DI name=value pair.
 */
package com.pririnor.welritec.core.net

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import logging.Logger
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

@SuppressLint("HardwareIds")
internal class DeviceInfo(private val context: Context) {

    companion object {
        const val KEY_PREFIX = "NAPP_DI"
    }

    private val androidIdLazy = lazy {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private val androidId by androidIdLazy

    private val uniqueIdLazy = lazy {
        try {
            val digester = MessageDigest.getInstance("MD5")
            digester.update(androidId.toByteArray(), 0, androidId.length)
            // Signum 1 keeps the hash positive; toString(16) omits leading zeros, so the hex may
            // be shorter than 32 characters.
            BigInteger(1, digester.digest()).toString(16)
        } catch (e: NoSuchAlgorithmException) {
            Logger.error("Failed to get uniqueDeviceId: $e")
            ""
        }
    }

    /**
     * 쿠키생성용
     */
    val uniqueDeviceId by uniqueIdLazy

    /**
     * Initialized eagerly, so constructing the object reads ANDROID_ID and computes the hash.
     */
    val cookieHeader = "$KEY_PREFIX=${uniqueDeviceId}"
}
