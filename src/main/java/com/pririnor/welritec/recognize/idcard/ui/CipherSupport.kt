package com.pririnor.welritec.recognize.idcard.ui

import android.content.Context
import com.pririnor.welritec.core.bff.cipher.BFFEncryptionHelper
import com.pririnor.welritec.core.bff.cipher.asymmetric.BFFPublicKeyProvider
import com.pririnor.welritec.core.bff.cipher.asymmetric.remote.BFFCheckWrappedDekRequest
import com.pririnor.welritec.core.bff.cipher.asymmetric.remote.BFFPublicKeyApi
import com.pririnor.welritec.core.bff.cipher.asymmetric.remote.BFFPublicKeyRemoteStore
import com.pririnor.welritec.core.bff.cipher.asymmetric.remote.CheckWrappedDekApi
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import javax.inject.Inject
import app.keystore.PublicKeyStore
import logging.Logger

private const val TAG = "CipherSupport"

internal class CipherSupport @Inject constructor(
    appContext: Context,
    dispatcherProvider: DispatcherProvider,
    private val bffPublicKeyApi: BFFPublicKeyApi,
    private val bffToolsApi: CheckWrappedDekApi
) {

    private val encryptionHelper = BFFEncryptionHelper(
        dispatcherProvider = dispatcherProvider,
        publicKeyProvider = BFFPublicKeyProvider(
            dispatcherProvider = dispatcherProvider,
            publicKeyStore = PublicKeyStore(appContext),
            publicKeyRemoteStore = BFFPublicKeyRemoteStore(api = bffPublicKeyApi)
        )
    )

    /**
     * Round-trip check: encrypts plainText, has the server decrypt it with the same key
     * references, and compares the two. runCatching catches every failure, including the ones
     * thrown below, so this only logs and never throws to the caller.
     */
    suspend fun checkEncryption(plainText: String) {
        encryptionHelper.withCompositeCipherSuite {
            runCatching {
                Logger.info(TAG, "Encryption check started.")
                val cryptoKey = getEncryptionKey()
                val cipherText = encrypt(plainText)
                val result = bffToolsApi.checkWrappedDek(
                    body = BFFCheckWrappedDekRequest(
                        dekVersionRef = cryptoKey.dekVersionRef,
                        kekVersionRef = cryptoKey.kekVersionRef,
                        wrappedDekRef = cryptoKey.wrappedDekRef,
                        cipherText = cipherText
                    )
                )
                // Any code other than "00", or any non-null failCodeValue, fails the check even if
                // a plain text came back.
                if (result.codeValue != "00" || result.resultValue?.failCodeValue != null) {
                    throw RuntimeException("Failed to check encryption: code = ${result.codeValue} message = ${result.messageValue}")
                }
                val decrypted = result.resultValue?.plainTextValue ?: throw RuntimeException("Decrypted text is null.")
                // Exact string comparison, so a case or whitespace difference also fails.
                if (plainText != decrypted) {
                    throw RuntimeException("Decrypted text does not match the original plain text.")
                }
            }.onSuccess {
                Logger.info(TAG, "Encryption check passed.")
            }.onFailure {
                Logger.error(TAG, "Encryption check failed: $it")
            }
        }
    }
}
