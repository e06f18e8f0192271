/*
 * Builds cipher suites for BFF traffic on the IO dispatcher and hands each to the caller's block.
 * Asymmetric and composite suites wrap a BFF public key from the provider. If the block throws the
 * stale-key exception, a refreshed key is fetched and the block runs a second time, so a block may
 * run twice. Symmetric suites get a newly generated key on every call.
 */
package com.pririnor.welritec.core.bff.cipher

import com.pririnor.welritec.core.bff.BFFPublicKeyNotFoundException
import com.pririnor.welritec.core.bff.BFFPublicKeyStaleException
import com.pririnor.welritec.core.bff.cipher.asymmetric.AsymmetricCipherSuite
import com.pririnor.welritec.core.bff.cipher.asymmetric.BFFPublicKey
import com.pririnor.welritec.core.bff.cipher.asymmetric.BFFPublicKeyProvider
import com.pririnor.welritec.core.bff.cipher.composite.CompositeCipherSuite
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import crypto3.SymmetricCipher
import crypto3.SymmetricEncryptionKey
import kotlinx.coroutines.withContext
import logging.Logger

class BFFEncryptionHelper(
    private val dispatcherProvider: DispatcherProvider,
    private val bffPublicKeyProvider: BFFPublicKeyProvider,
) {

    suspend fun <T> withAsymmetricCipherSuite(
        block: suspend (AsymmetricCipherSuite) -> T
    ): T = withContext(dispatcherProvider.io) {
        try {
            block(getAsymmetricCipherSuite(false))
        } catch (e: BFFPublicKeyStaleException) {
            Logger.log("BFF public key is stale, refreshing and retrying...")
            // The retry is not wrapped in its own catch, so a second stale-key exception reaches
            // the caller.
            block(getAsymmetricCipherSuite(true))
        }
    }

    suspend fun <T> withCompositeCipherSuite(
        block: suspend (CompositeCipherSuite) -> T
    ): T = withContext(dispatcherProvider.io) {
        try {
            block(getCompositeCipherSuite(false))
        } catch (e: BFFPublicKeyStaleException) {
            Logger.log("BFF public key is stale, refreshing and retrying...")
            block(getCompositeCipherSuite(true))
        }
    }

    /**
     * No public key is involved here, so there is no stale-key retry.
     */
    suspend fun <T> withSymmetricCipherSuite(
        block: suspend SymmetricCipher.() -> T
    ): T = withContext(dispatcherProvider.io) {
        block(createSymmetricCipherSuite())
    }

    private suspend fun getAsymmetricCipherSuite(
        shouldForceSync: Boolean
    ): AsymmetricCipherSuite {
        val publicKey = getOrSyncBFFPublicKey(shouldForceSync)

        return AsymmetricCipherSuite(
            dispatcherProvider = dispatcherProvider,
            publicKey = publicKey,
        )
    }

    private suspend fun getCompositeCipherSuite(
        shouldForceSync: Boolean
    ): CompositeCipherSuite {
        // The asymmetric suite is built first, so a key lookup failure throws before any symmetric
        // key is generated.
        val asymmetric = getAsymmetricCipherSuite(shouldForceSync)
        val symmetric = createSymmetricCipherSuite()

        return CompositeCipherSuite(
            symmetricCipherSuite = symmetric,
            asymmetricCipherSuite = asymmetric,
        )
    }

    private suspend fun getOrSyncBFFPublicKey(
        shouldForceSync: Boolean
    ): BFFPublicKey = try {
        // A forced sync skips loading and goes straight to a refresh.
        when (shouldForceSync) {
            true -> bffPublicKeyProvider.refreshPublicKey()
            false -> bffPublicKeyProvider.loadPublicKey()
        }
    } catch (e: BFFPublicKeyNotFoundException) {
        // A not-found from either branch, including a forced refresh, leads to exactly one more
        // refresh; a failure there propagates.
        Logger.log("BFF public key not found, refreshing and retrying...")

        bffPublicKeyProvider.refreshPublicKey()
    }

    private fun createSymmetricCipherSuite(): SymmetricCipher {
        // A fresh key per call means no two suites share a symmetric key.
        val key = SymmetricEncryptionKey.generate()

        return SymmetricCipher(encryptionKey = key)
    }
}
