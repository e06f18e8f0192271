package com.navercorp.nid.legacy.util

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import com.navercorp.nid.preference.DorvoTecPreferenceManager
import com.navercorp.nid.utils.NidAceClient
import java.util.Locale
import java.util.UUID

/**
 * Device values sent with login requests.
 */
@Keep
object DeviceUtil {
    private const val PREF_NAME = "NidDeviceUtil"
    private const val KEY_UNIQUE_DEVICE_ID = "uniqueDeviceId"

    /** The app's language as "language_COUNTRY", e.g. "ko_KR". */
    @JvmStatic
    fun getLocale(context: Context): String {
        val locale = context.resources.configuration.locales.get(0) ?: Locale.getDefault()
        return if (locale.country.isNullOrEmpty()) locale.language else "${locale.language}_${locale.country}"
    }

    @JvmStatic
    fun isKorean(context: Context): Boolean = getLocale(context).startsWith(Locale.KOREAN.language)

    /** Id of this installation, made once and kept until the app's data is cleared. */
    @JvmStatic
    @Synchronized
    fun getUniqueDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        prefs.getString(KEY_UNIQUE_DEVICE_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString().replace("-", "")
        prefs.edit().putString(KEY_UNIQUE_DEVICE_ID, id).apply()
        return id
    }

    /** Id of the device derived from its Android id, the same for every app of the signer. */
    @JvmStatic
    fun getUniqueDeviceIdAceClient(context: Context): String = NidAceClient.create()

    /**
     * Device time in epoch seconds, moved by the offset between the login server's and the
     * device's clocks seen at the last login.
     */
    @JvmStatic
    fun getCorrectedTimeStamp(context: Context): String {
        val now = System.currentTimeMillis() / 1000
        val server = DorvoTecPreferenceManager.loginResultInfoServerTimestamp?.toLongOrNull()
        val device = DorvoTecPreferenceManager.loginResultInfoDeviceTimestamp?.toLongOrNull()
        val offset = if (server != null && device != null) server - device else 0L
        return (now + offset).toString()
    }

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL
}
