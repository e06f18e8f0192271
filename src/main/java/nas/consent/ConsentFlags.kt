/*
 * Keeps one process-wide SharedPreferences handle and reads and writes consent values through it:
 * cached TFCD and TFUA booleans, a limited ID tracking flag, and IAB GDPR, TC and US privacy
 * entries. init, or setPreferences, must run before any getter returns stored data. Until then, or
 * when opening the file fails, getters fall back to null, NONE or false, and setters do nothing.
 * setPreferences replaces whatever handle init opened.
 */
package nas.consent

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger

object ConsentFlags {
    const val TAG = "NasConsentFlags"

    @VisibleForTesting
    const val KEY_CACHED_TFCD = "com.naver.ads.cached.tfcd"

    @VisibleForTesting
    const val KEY_CACHED_TFUA = "com.naver.ads.cached.tfua"

    /**
     * limited id tracking 활성화 여부
     */
    @VisibleForTesting
    const val KEY_CACHED_LIMITED_ID = "com.naver.ads.cached.limitedId"

    @VisibleForTesting
    const val KEY_GDPR_APPLIES = "IABTCF_gdprApplies"

    /**
     * IAB TCF String
     */
    @VisibleForTesting
    const val KEY_TC_STRING = "IABTCF_TCString"

    /**
     * IABUSPrivacy String
     */
    @VisibleForTesting
    const val KEY_US_PRIVACY = "IABUSPrivacy_String"

    // Note: ConsentFlags store preferences in '${application package_name}_preferences'
    @VisibleForTesting
    private var preferences: SharedPreferences? = null

    @JvmStatic
    fun getCachedTfcd(): Boolean? {
        // Checking contains first makes an absent key read as null instead of getBoolean's false,
        // which keeps unset apart from false.
        return preferences?.takeIf { it.contains(KEY_CACHED_TFCD) }?.getBoolean(KEY_CACHED_TFCD, false)
    }

    @JvmStatic
    fun getCachedTfua(): Boolean? {
        return preferences?.takeIf { it.contains(KEY_CACHED_TFUA) }?.getBoolean(KEY_CACHED_TFUA, false)
    }

    @JvmStatic
    fun getGdprApplies(): Int {
        // Returns NONE (-1) both when no preferences are open and when the key is missing, so
        // callers cannot tell those cases apart.
        return preferences?.getInt(KEY_GDPR_APPLIES, NONE) ?: NONE
    }

    /**
     * IAB TCF String 가져오기
     *
     * @return IAB TCF String
     */
    @JvmStatic
    fun getTcString(): String? {
        return preferences?.getString(KEY_TC_STRING, null)
    }

    /**
     * IABUSPrivacy String 가져오기
     *
     * @return IABUSPrivacy String
     */
    @JvmStatic
    fun getUsPrivacyString(): String? {
        return preferences?.getString(KEY_US_PRIVACY, null)
    }

    /**
     * preference 초기화
     *
     * @param context your application context
     */
    @JvmStatic
    fun init(context: Context) {
        // Only the first successful call opens a file; later calls keep the existing handle.
        // Example: package com.example gives the file com.example_preferences.
        if (preferences == null) {
            val cacheFileName = "${context.packageName}$PREFERENCES_SUFFIX"
            try {
                preferences = context.getSharedPreferences(cacheFileName, Context.MODE_PRIVATE)
            } catch (e: Exception) {
                // On failure the handle stays null, so a later init call can try again.
                NasLogger.error(TAG, "Couldn't get SharedPreferences ${e.message}")
            }
        }
    }

    /**
     * A flag that is unset or null counts as not granted.
     */
    @JvmStatic
    fun isConsentGranted() = getCachedTfcd() == true || getCachedTfua() == true

    /**
     * limited id tracking 활성화 여부 확인
     *
     * @return limited id tracking 활성화 여부
     */
    internal fun isLimitedIdTracking() =
        preferences?.takeIf { it.contains(KEY_CACHED_LIMITED_ID) }?.getBoolean(KEY_CACHED_LIMITED_ID, false) ?: false

    /**
     * limited id tracking 활성화 여부 설정
     *
     * @param limitedIdTracking limited id tracking 활성화 여부
     */
    @JvmStatic
    internal fun setLimitedIdTracking(limitedIdTracking: Boolean) {
        preferences?.edit()?.let { editor ->
            editor.putBoolean(KEY_CACHED_LIMITED_ID, limitedIdTracking)
            // apply writes to disk asynchronously, but getters see the new value at once.
            editor.apply()
        }
    }

    internal fun getPreferences() = preferences

    /**
     * True when limited ID tracking is on or either cached TFCD or TFUA flag is true.
     */
    internal fun isTrackingRestricted() = isLimitedIdTracking() || isConsentGranted()

    internal fun setPreferences(preferences: SharedPreferences?) {
        this.preferences = preferences
    }

    @JvmStatic
    fun setCachedTfcd(tfcd: Boolean?) {
        preferences?.edit()?.let { editor ->
            if (tfcd == null || editor.putBoolean(KEY_CACHED_TFCD, tfcd) == null) {
                editor.remove(KEY_CACHED_TFCD)
            }
            editor.apply()
        }
    }

    @JvmStatic
    fun setCachedTfua(tfua: Boolean?) {
        preferences?.edit()?.let { editor ->
            if (tfua == null || editor.putBoolean(KEY_CACHED_TFUA, tfua) == null) {
                editor.remove(KEY_CACHED_TFUA)
            }
            editor.apply()
        }
    }

    const val PREFERENCES_SUFFIX = "_preferences"

    /**
     * Sentinel that getGdprApplies returns when no value is available.
     */
    const val NONE = -1
}
