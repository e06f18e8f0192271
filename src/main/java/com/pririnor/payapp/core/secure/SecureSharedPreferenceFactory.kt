/*
 * Builds encrypted SharedPreferences under an AES-256-GCM master key, with preference keys
 * encrypted by AES256_SIV and values by AES256_GCM. If creation throws, the registered workarounds
 * are asked in order, and the first one that reports recovery ends the search. Creation is then
 * retried once with a freshly built master key. When no workaround applies, or the retry fails,
 * the error is logged and rethrown.
 */
package com.pririnor.payapp.core.secure

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import logging.Logger

object SecureSharedPreferenceFactory {

    val workarounds: MutableList<ErrorWorkaround> = mutableListOf(
        ProtoErrorWorkaround(),
        InvalidKeyWorkaround(),
    )

    fun getSharedPreferences(
        appContext: Context,
        name: String,
        ext: String = "spref",
    ): SharedPreferences {
        // Example: name "wallet" with the default ext gives "wallet.spref", while a blank ext
        // gives just "wallet".
        val fileName = name + if (ext.isNotBlank()) ".$ext" else ""
        val key =
            MasterKey.Builder(appContext)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
        return try {
            createEncryptedPrefs(appContext, fileName, key)
        } catch (error: Throwable) {
            try {
                val appliedWorkaround =
                    workarounds.firstOrNull { it.recover(appContext, fileName, error) }
                if (appliedWorkaround != null) {
                    Logger.info(
                        "Workaround(${appliedWorkaround::class.simpleName}) is applied to handle error ${error.toString()} (file = $fileName)",
                    )
                } else {
                    // there is no workaround for given issue
                    throw error
                }
                // retry storage initialization after recovery resolution
                val key =
                    MasterKey.Builder(appContext)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()
                // The master key is rebuilt because a workaround may have deleted the keystore
                // entry that the earlier key referred to.
                createEncryptedPrefs(appContext, fileName, key)
            } catch (finalError: Throwable) {
                Logger.error("Failed to create secure shared preference. ${finalError.toString()}")
                // final error means that we cannot recover from
                throw finalError
            }
        }
    }

    fun createEncryptedPrefs(
        appContext: Context,
        fileName: String,
        mainKey: MasterKey,
    ): SharedPreferences {
        return EncryptedSharedPreferences.create(
            appContext,
            fileName,
            mainKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }
}
