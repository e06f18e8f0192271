/*
 * Checks that text encrypted on the device is decrypted to the same text by the backend. One
 * BFFEncryptionHelper is built per instance, with a public key provider over a local
 * PublicKeyStore and a remote store over BFFPublicKeyApi. checkEncryption encrypts the input
 * inside the helper's composite cipher suite. It then sends the key versions, wrapped DEK and
 * ciphertext to CheckWrappedDekApi and compares the returned plain text with the input. Exceptions
 * inside that block are caught and only logged, so the caller gets neither a result nor an error
 * from them.
 */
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
        bffPublicKeyProvider = BFFPublicKeyProvider(
            dispatcherProvider = dispatcherProvider,
            publicKeyLocalStore = PublicKeyStore(appContext),
            publicKeyRemoteStore = BFFPublicKeyRemoteStore(bffPublicKeyApi = bffPublicKeyApi)
        )
    )

    suspend fun checkEncryption(plainText: String) {
        encryptionHelper.withCompositeCipherSuite {
            runCatching {
                Logger.info(TAG, "Encryption check started.")
                // The versions and wrapped DEK come from the same suite that encrypts below, so
                // the request describes the key actually used.
                val cryptoKey = it.getEncryptionKey()
                val cipherText = it.encrypt(plainText)
                val result = bffToolsApi.checkWrappedDek(
                    request = BFFCheckWrappedDekRequest(
                        dekVersion = cryptoKey.dekVersion,
                        kekVersion = cryptoKey.kekVersion,
                        wrappedDek = cryptoKey.wrappedDek,
                        encryptedText = cipherText
                    )
                )
                // Any code other than "00", or any non-null failCode, fails the check even if
                // a plain text came back.
                if (result.code != "00" || result.result?.failCode != null) {
                    throw RuntimeException("Failed to check encryption: code = ${result.code} message = ${result.message}")
                }
                // A missing result or plain text fails the check just as a bad code does.
                val decrypted = result.result?.plainText ?: throw RuntimeException("Decrypted text is null.")
                // The comparison is exact and case-sensitive, so "abc" against "abc " fails.
                if (plainText != decrypted) {
                    throw RuntimeException("Decrypted text does not match the original plain text.")
                }
            }.onSuccess {
                Logger.info(TAG, "Encryption check passed.")
            }.onFailure {
                // Here it is the caught Throwable, logged through its string form.
                Logger.error(TAG, "Encryption check failed: $it")
            }
        }
    }
}
