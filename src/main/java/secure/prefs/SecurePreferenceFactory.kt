/*
 * Creates encrypted SharedPreferences under an AES256-GCM master key. If that first attempt
 * throws, the error is offered to each recovery workaround in list order, and the first one that
 * reports a recovery triggers exactly one more creation attempt. If no workaround applies, or the
 * retry also fails, the error is logged and rethrown.
 */
package secure.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import logging.Logger

object SecurePreferenceFactory {
    /**
     * Supports to create secure prefs with multiple recovery workarounds ([PrefsRecoveryWorkaround] implementations).
     */
    fun create(appContext: Context, name: String, ext: String = "spref"): SharedPreferences {
        // With the default extension, the name "user" gives "user.spref". A blank ext gives just
        // "user".
        val prefsName = name + if (ext.isNotBlank()) ".$ext" else ""
        val mainKey: MasterKey = MasterKey.Builder(appContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        return try { createEncrypted(appContext, prefsName, mainKey) } catch (t1: Throwable) {
            try {
                // firstOrNull stops at the first workaround that returns true, so later ones never
                // run. The list belongs to this singleton, so ProtoTagRecoveryWorkaround's record
                // of applied names lasts for the process, and a second failure for the same file
                // is not recovered.
                val appliedWorkAround = workarounds.firstOrNull { it.recover(appContext, prefsName, t1) }
                if (appliedWorkAround != null) {
                    Logger.info("Workaround(${appliedWorkAround::class.simpleName}) is applied to handle error $t1 (file = $prefsName)")
                    // There is only one retry. If this call throws, the exception goes to the
                    // outer catch and is logged and rethrown without consulting the workarounds
                    // again.
                    createEncrypted(appContext, prefsName, mainKey)
                } else {
                    // This rethrow happens inside the inner try, so the original error is also
                    // logged by the catch below before it propagates.
                    throw t1
                }
            } catch (t2: Throwable) {
                Logger.error("Failed to create secure shared preference. $t2")
                throw t2
            }
        }
    }

    /**
     * Keys are encrypted deterministically with AES256-SIV so that lookups by key still work,
     * while values use AES256-GCM.
     */
    fun createEncrypted(appContext: Context, fileName: String, mainKey: MasterKey): SharedPreferences {
        return EncryptedSharedPreferences.create(
            appContext, fileName, mainKey,
            /* prefKeyEncryptionScheme = */ EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            /* prefValueEncryptionScheme = */ EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     *  Recovery workarounds, tried in order when creating the prefs fails.
     */
    val workarounds = listOf<PrefsRecoveryWorkaround>(
        ProtoTagRecoveryWorkaround(),
    )
}
