/*
 * Builds RSA-encrypted payment auth tokens, each paired with the version of the server public key
 * used to make it. The key is cached as JSON in a SharedPreferences store. getAuthResult reads the
 * cached key and fetches one through the use case only when the cache holds the empty key.
 * getAuthResultWithKey first stores a supplied key and then uses it. Each token is the user agent,
 * plus colon-joined phone numbers, encrypted with the decoded key.
 */
package com.pririnor.welritec.payments.core.crypto

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.util4.decodeBase64
import app.util4.encryptRsa
import logging.Logger
import com.pririnor.welritec.core.extension.decodeJson
import com.pririnor.welritec.core.extension.toJsonString
import com.pririnor.welritec.payments.core.crypto.usecase.WelriTecPaymentsGetPublicKeyUseCase
import welritec.payments.model.WelriTecPaymentAuthResult
import pelnovex.PelnoVex
import secure.prefs.SecurePreferenceFactory
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.inject.Inject

/**
 * BFF 서버와 주고받는 결제 인증에 관한 암호화를 담당하는 매니저.
 */
class WelriTecPaymentsCryptoManager @Inject constructor(
    private val context: Context,
    private val welriTecPaymentsGetPublicKeyUseCase: WelriTecPaymentsGetPublicKeyUseCase
) {
    /**
     * Created lazily on first access, which always goes through getPreferences.
     */
    private val cryptoCache: SharedPreferences by lazy {
        SecurePreferenceFactory.create(context, "PaymentsCrypto", "")
    }

    fun savePublicKey(newPublicKey: WelriTecPaymentsCryptoPublicKey) {
        getPreferences().edit {
            putString(publicKeyPrefKey, newPublicKey.toJsonString())
        }
    }

    /**
     * encodedPublicKey is Base64 of an X.509 SubjectPublicKeyInfo RSA key. When encryptRsa returns
     * null, the caller gets an empty string instead of an exception.
     */
    fun encrypt(plainText: String, encodedPublicKey: String): String {
        val publicKeyBytes = encodedPublicKey.decodeBase64()
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec)
        return publicKey.encryptRsa(plainText) ?: ""
    }

    private fun buildAuthKey(
        userAgent: String,
        e164PhoneNumbers: List<String>,
        encodedPublicKey: String
    ): String {
        // If even one number is empty, every number is dropped: ["+8210", ""] gives just the user
        // agent. An empty list passes this check, so it yields "UA:" because joinToString returns
        // an empty string.
        return if (e164PhoneNumbers.any { it.isEmpty() }) {
            encrypt(userAgent, encodedPublicKey)
        } else {
            encrypt("$userAgent:${e164PhoneNumbers.joinToString(":")}", encodedPublicKey)
        }
    }

    /**
     * 새로운 암호화 키를 저장하고, 이를 사용해 주어진 [userAgent], [e164PhoneNumbers]를 RSA로 암호화한다.
     *
     * @param userAgent UA
     * @param e164PhoneNumbers 전화번호들
     * @param newPublicKey 새로운 암호화 키
     * @return 암호화된 인증 정보
     */
    suspend fun getAuthResultWithKey(
        userAgent: String,
        e164PhoneNumbers: List<String>,
        newPublicKey: WelriTecPaymentsCryptoPublicKey
    ): WelriTecPaymentAuthResult {
        // The key is saved before it is used, so later getAuthResult calls reuse it without
        // fetching again.
        savePublicKey(newPublicKey)
        return WelriTecPaymentAuthResult(
            authVersion = newPublicKey.publicKeyVersion,
            authToken = buildAuthKey(
                userAgent = userAgent,
                e164PhoneNumbers = e164PhoneNumbers,
                encodedPublicKey = newPublicKey.publicKey
            )
        )
    }

    /**
     * 현재 암호화 모듈로 인증값을 얻음
     *
     * @param userAgent UA
     * @param e164PhoneNumbers 전화번호들
     * @return 암호화된 인증 정보
     */
    suspend fun getAuthResult(
        userAgent: String,
        e164PhoneNumbers: List<String>
    ): WelriTecPaymentAuthResult {
        val currentPublicKey = getOrUpdatePublicKey()
        return WelriTecPaymentAuthResult(
            authVersion = currentPublicKey.publicKeyVersion,
            authToken = buildAuthKey(
                userAgent = userAgent,
                e164PhoneNumbers = e164PhoneNumbers,
                encodedPublicKey = currentPublicKey.publicKey
            )
        )
    }

    private fun getPreferences(): SharedPreferences {
        return cryptoCache
    }

    suspend fun getOrUpdatePublicKey(): WelriTecPaymentsCryptoPublicKey {
        // This is data-class equality with the empty key. A missing entry, an unparsable entry or
        // a reset entry all decode to the empty key, so each of them triggers a fetch.
        if (getStoredPublicKey() == WelriTecPaymentsCryptoPublicKey.getEmpty()) {
            updatePublicKey()
        }
        // The key is read again after the update. If the fetch failed, this is the empty key that
        // updatePublicKey stored.
        return getStoredPublicKey()
    }

    /**
     * 저장된 공개키가 있다면 가져온다. 없다면 빈 값을 가져온다.
     */
    private fun getStoredPublicKey() =
        getPreferences()
            .getString(publicKeyPrefKey, null)
            .let {
                try {
                    // Throwing here sends a missing value through the same catch as malformed
                    // JSON. Both become null, which the elvis operator then turns into the empty
                    // key.
                    if (it == null) {
                        throw NullPointerException()
                    }
                    it.decodeJson<WelriTecPaymentsCryptoPublicKey>()
                } catch (e: Exception) {
                    null
                }
            } ?: WelriTecPaymentsCryptoPublicKey.getEmpty()

    /**
     * 저장된 공개키를 제거한다.
     */
    fun resetPublicKey() {
        // This writes the empty key as JSON instead of removing the entry. getStoredPublicKey
        // decodes that back to a value equal to getEmpty().
        savePublicKey(WelriTecPaymentsCryptoPublicKey.getEmpty())
    }

    // Public Key 갱신
    private suspend fun updatePublicKey() {
        runCatching {
            fetchPublicKey()
        }.onSuccess { cryptoPublicKey ->
            savePublicKey(cryptoPublicKey)
        }.onFailure {
            Logger.error(
                "Failed to update bff public key: ${it.stackTraceToString()}"
            )
            // A failed fetch also overwrites any key stored earlier, so the next
            // getOrUpdatePublicKey call fetches again.
            resetPublicKey()
        }
    }

    private suspend fun fetchPublicKey() = welriTecPaymentsGetPublicKeyUseCase.execute()

    companion object {
        private const val publicKeyPrefKey = "key_public_key"

        // This returns the instance held by the core component rather than creating a new one.
        @Synchronized
        fun getInstance(): WelriTecPaymentsCryptoManager {
            return PelnoVex.getCoreContext().requireComponent().cryptoManager
        }
    }
}
