/*
 * Stores two payment preferences in a SharedPreferences file built by SecurePreferenceFactory. The
 * file is opened lazily, so constructing the repository does not touch storage. Each setter opens
 * an editor, writes one key and calls apply, which saves in the background. Getters fall back to
 * null and false when a key is absent.
 */
package com.pririnor.welritec.payments.core.cache

import android.content.Context
import android.content.SharedPreferences
import secure.prefs.SecurePreferenceFactory

class WelriTecPaymentsPreferencesRepositoryImpl @javax.inject.Inject constructor(
    private val context: Context,
) : WelriTecPaymentsPreferencesRepository {
    /**
     * Kotlin's lazy is synchronized by default, so the file is created once even when first
     * reached from several threads.
     */
    private val sharedPreferencesLazy: Lazy<SharedPreferences> = lazy {
        SecurePreferenceFactory.create(
            context,
            PREFERENCES_NAME,
        )
    }

    private val sharedPreferences: SharedPreferences
        get() = sharedPreferencesLazy.value

    /**
     * Writing a null cid removes its key, so the getter returns null again. The flag is stored as
     * false rather than removed.
     */
    override fun clear() {
        setLastPaymentMethodCid(null)
        setPowerOptimizationNotificationShown(false)
    }

    override fun setLastPaymentMethodCid(cid: String?) {
        sharedPreferences.edit().also {
            it.putString(KEY_LAST_PAYMENT_METHOD_CID, cid)
        }.apply()
    }

    override fun getLastPaymentMethodCid(): String? =
        sharedPreferences.getString(KEY_LAST_PAYMENT_METHOD_CID, null)

    override fun isPowerOptimizationNotificationShown(): Boolean =
        sharedPreferences.getBoolean(KEY_POWER_OPTIMIZATION_NOTIFICATION_SHOWN, false)

    override fun setPowerOptimizationNotificationShown(isShown: Boolean) {
        sharedPreferences.edit().also {
            it.putBoolean(KEY_POWER_OPTIMIZATION_NOTIFICATION_SHOWN, isShown)
        }.apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "welritec_payments_mpm_preferences"
        private const val KEY_LAST_PAYMENT_METHOD_CID = "key_last_payment_method_cid"
        private const val KEY_POWER_OPTIMIZATION_NOTIFICATION_SHOWN =
            "key_power_optimization_setting_notification_shown"
    }
}
