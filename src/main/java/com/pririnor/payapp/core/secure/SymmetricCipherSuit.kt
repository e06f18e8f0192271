/*
 * Encrypts and decrypts strings with AES in two ways: with a raw key carried in a CipherInfo, or
 * with keys held in the Android keystore under one alias per user and one for the app. Public
 * operations run inside withContext on the dispatcher's single-thread dispatcher. The batch
 * helpers give a caller's block an Encryptor or Decryptor that forwards to the per-app or per-user
 * methods. Keystore output is Base64 of a random 12-byte IV followed by GCM cipher text and tag,
 * and decryption falls back to a fixed-IV layout when that read fails.
 */
package com.pririnor.payapp.core.secure

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.requireAuthenticated
import javax.inject.Inject
import javax.inject.Singleton
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.withContext

@Singleton
class SymmetricCipherSuit @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
) {
    companion object {
        const val PROVIDER_NAME = "AndroidKeyStore"
        const val ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
        const val KEY_SIZE = 256
        /**
         * Resolves to AES/GCM/NoPadding; NoPadding is required because GCM is a stream-like mode,
         * so cipher text length equals plain text length plus the tag.
         */
        const val TRANSFORMATION =
            "${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_GCM}/${KeyProperties.ENCRYPTION_PADDING_NONE}"
        /**
         * The IV length in bytes for GCM. Both the random IVs and the bytes of FIXED_IV are 12
         * long.
         */
        const val IV_LENGTH = 12
        /**
         * The tag length in bits, so 16 tag bytes follow the cipher text. For example, "hi"
         * encrypts to 12 IV + 2 + 16 = 30 bytes before Base64.
         */
        const val TAG_LENGTH = 128
        const val FIXED_IV = "fixedivvalue"

        const val ALIAS_FORMAT = "alias_spdlqjvkdlsostufVpDlDoq_%s"
    }

    /**
     * AndroidKeyStore must be loaded with load(null) before any lookup. The default lazy loads it
     * once, on first use, and synchronizes that first call.
     */
    private val keyStoreLazy: Lazy<KeyStore> = lazy {
        KeyStore.getInstance(PROVIDER_NAME).apply { load(null) }
    }

    /**
     * Handed to the block of decryptAllByApp and decryptAllByUser so that each element can be
     * decrypted with the matching key.
     */
    interface Decryptor {
        suspend fun decrypt(message: String): String
    }

    interface Encryptor {
        suspend fun encrypt(message: String): String
    }

    //region General
    private fun isGcm(cipherInfo: CipherInfo): Boolean {
        // The check is a case-insensitive substring match. Any transformation containing "GCM"
        // gets a random prefixed IV, and encodedInitVector is ignored.
        return cipherInfo.transformation.uppercase().contains("GCM")
    }

    /**
     * Returns Base64 text. For GCM the output is the IV followed by the cipher, which is the
     * layout that decryptWithInfo splits apart again.
     */
    suspend fun encryptWithInfo(cipherInfo: CipherInfo, message: String): String =
        withContext(dispatcherProvider.singleThreadDispatcher) {
            // The key arrives as Base64 in the CipherInfo. Its byte count picks the AES variant,
            // so 32 bytes means AES-256.
            val keyBytes = Base64.decode(cipherInfo.encodedKey, Base64.DEFAULT)
            val secretKey: SecretKey =
                SecretKeySpec(keyBytes, 0, keyBytes.size, cipherInfo.algorithm)

            val cipher = Cipher.getInstance(cipherInfo.transformation)
            val iv: ByteArray?
            if (isGcm(cipherInfo)) {
                iv = ByteArray(IV_LENGTH)
                SecureRandom().nextBytes(iv)
                val gcmSpec = GCMParameterSpec(TAG_LENGTH, iv)
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, gcmSpec)
            } else {
                iv = null
                val ivBytes =
                    Base64.decode(cipherInfo.encodedInitVector, Base64.DEFAULT)
                val ivSpec = IvParameterSpec(ivBytes)
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)
            }

            // For GCM, doFinal appends the 16-byte tag to the cipher text.
            val encrypted = cipher.doFinal(message.toByteArray(Charsets.UTF_8))
            // In GCM mode the random IV is prepended to the cipher text
            val resultBytes = if (iv != null) iv + encrypted else encrypted
            Base64.encodeToString(resultBytes, Base64.DEFAULT)
        }

    suspend fun decryptWithInfo(cipherInfo: CipherInfo, message: String): String =
        withContext(dispatcherProvider.singleThreadDispatcher) {
            // Decodes the message before the key, so malformed Base64 in either one fails here
            // before the cipher is set up.
            val allBytes = Base64.decode(message, Base64.DEFAULT)
            val keyBytes = Base64.decode(cipherInfo.encodedKey, Base64.DEFAULT)
            val secretKey: SecretKey =
                SecretKeySpec(keyBytes, 0, keyBytes.size, cipherInfo.algorithm)
            val cipher = Cipher.getInstance(cipherInfo.transformation)
            var encryptedBytes: ByteArray?
            if (isGcm(cipherInfo)) {
                // Expects at least 12 decoded bytes. A shorter input makes copyOfRange throw
                // before the cipher is initialized.
                val iv = allBytes.copyOfRange(0, IV_LENGTH)
                val cipherTextAndTag = allBytes.copyOfRange(IV_LENGTH, allBytes.size)
                encryptedBytes = cipherTextAndTag
                val gcmSpec = GCMParameterSpec(TAG_LENGTH, iv)
                cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmSpec)
            } else {
                encryptedBytes = allBytes
                val ivBytes =
                    Base64.decode(cipherInfo.encodedInitVector, Base64.DEFAULT)
                val ivSpec = IvParameterSpec(ivBytes)
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
            }
            // In GCM this also checks the tag. A wrong key or altered bytes throw instead of
            // returning text.
            val decryptedBytes = cipher.doFinal(encryptedBytes)
            String(decryptedBytes, Charsets.UTF_8)
        }
    //endregion

    //region AndroidKeyStore
    private fun ensureKey(alias: String) {
        // Generates a key only once per alias. Later calls reuse the stored key, so data encrypted
        // earlier stays readable.
        if (getKeyStore().containsAlias(alias)) return

        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            PROVIDER_NAME,
        ) ?: throw RuntimeException("Failed to get key generator.")
        // setRandomizedEncryptionRequired(false) lets the keystore accept the caller-supplied IVs
        // used by encryptWithAlias and createGcmSpec.
        val builder = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setRandomizedEncryptionRequired(false)
            .setUserAuthenticationRequired(false)
        builder.setInvalidatedByBiometricEnrollment(false)
        keyGenerator.init(builder.build())
        keyGenerator.generateKey()
    }

    private fun getKeyStore(): KeyStore {
        return keyStoreLazy.value
    }

    /**
     * The cast assumes the alias holds a secret key. Callers run ensureKey first so the entry
     * exists.
     */
    private fun getSecretKey(alias: String): SecretKey {
        return getKeyStore().getKey(alias, null) as SecretKey
    }

    /**
     * Substitutes the id into ALIAS_FORMAT, so each user id maps to its own keystore key.
     */
    private fun aliasForUser(userId: String): String {
        return String.format(ALIAS_FORMAT, userId)
    }

    /**
     * Uses "app" as the id, giving one key shared by every encryptForApp and decryptForApp call.
     */
    private fun appAlias(): String {
        return aliasForUser("app")
    }

    private fun createGcmSpec(): GCMParameterSpec {
        // Fixed IV of the legacy keystore-backed format, used only for reading it
        val iv = FIXED_IV.toByteArray(Charsets.UTF_8)
        return GCMParameterSpec(TAG_LENGTH, iv)
    }

    /**
     * Reused by both decrypt paths. The spec alone decides whether the random-IV or the fixed-IV
     * layout is read.
     */
    private fun decryptWithSpec(alias: String, spec: GCMParameterSpec, data: ByteArray): ByteArray {
        val cipher = (Cipher.getInstance(
            TRANSFORMATION
        ) ?: throw RuntimeException("Can not find cipher.")).apply {
            init(Cipher.DECRYPT_MODE, getSecretKey(alias), spec)
        }
        return cipher.doFinal(data)
    }

    /**
     * Generates a new AES key and the cipher info describing it.
     */
    suspend fun generateCipherInfo(): CipherInfo =
        withContext(dispatcherProvider.singleThreadDispatcher) {
            // Software key generation, not the keystore. The key bytes are exported through
            // secretKey.encoded into the CipherInfo.
            val keyGenerator = KeyGenerator.getInstance(ALGORITHM).apply {
                init(KEY_SIZE)
            }
            val secretKey = keyGenerator.generateKey()
            Cipher.getInstance(TRANSFORMATION).apply {
                init(Cipher.WRAP_MODE, secretKey)
            }
            // The transformation contains GCM, so encryptWithInfo and decryptWithInfo take their
            // random-IV branch for this info.
            CipherInfo(
                algorithm = ALGORITHM,
                transformation = TRANSFORMATION,
                encodedInitVector = "",
                encodedKey = Base64.encodeToString(secretKey.encoded, Base64.DEFAULT),
            )
        }

    /**
     * Resolves the user id from the session on every call, then uses that user's keystore alias.
     */
    suspend fun encryptForUser(authSession: AuthSession, message: String): String =
        encryptWithAlias(aliasForUser(authSession.requireAuthenticated().userId), message)

    suspend fun decryptForUser(authSession: AuthSession, message: String): String =
        decryptWithAlias(aliasForUser(authSession.requireAuthenticated().userId), message)

    suspend fun encryptForApp(message: String): String = encryptWithAlias(appAlias(), message)

    suspend fun decryptForApp(message: String): String = decryptWithAlias(appAlias(), message)

    private suspend fun encryptWithAlias(alias: String, message: String): String =
        withContext(dispatcherProvider.singleThreadDispatcher) {
            // Creating the key here means the first encryption for a new user or for the app needs
            // no separate setup step.
            ensureKey(alias)
            val iv = ByteArray(IV_LENGTH)
            SecureRandom().nextBytes(iv)
            val cipher = (Cipher.getInstance(
                TRANSFORMATION
            ) ?: throw RuntimeException("Can not find cipher.")).apply {
                init(
                    Cipher.ENCRYPT_MODE,
                    getSecretKey(alias),
                    GCMParameterSpec(TAG_LENGTH, iv),
                )
            }
            // The result is 12 IV bytes + message bytes + 16 tag bytes. An empty message therefore
            // yields 28 bytes.
            val encrypted = cipher.doFinal(message.toByteArray(Charsets.UTF_8))
            // The random IV is prepended to the cipher text
            Base64.encodeToString(iv + encrypted, Base64.DEFAULT)
        }

    /**
     * Each element is passed with an encryptor to block, and the returned values keep the list
     * order. The nested withContext calls target the same dispatcher.
     */
    suspend fun <T> encryptAllByApp(
        dataList: List<T>,
        block: suspend (Encryptor, T) -> T,
    ): List<T> = withContext(dispatcherProvider.singleThreadDispatcher) {
        // Implement an Encryptor object that forwards to encryptForApp
        val encryptor = object : Encryptor {
            override suspend fun encrypt(message: String): String = encryptForApp(message)
        }
        // Elements are processed one after another because map awaits each suspend block before
        // starting the next.
        dataList.map { block(encryptor, it) }
    }

    suspend fun <T> encryptAllByUser(
        authSession: AuthSession,
        dataList: List<T>,
        block: suspend (Encryptor, T) -> T,
    ): List<T> = withContext(dispatcherProvider.singleThreadDispatcher) {
        // The session is checked again for each encrypted string, because every call goes through
        // encryptForUser.
        val encryptor = object : Encryptor {
            override suspend fun encrypt(message: String): String =
                encryptForUser(authSession, message)
        }
        dataList.map { block(encryptor, it) }
    }

    private suspend fun decryptWithAlias(alias: String, message: String): String =
        withContext(dispatcherProvider.singleThreadDispatcher) {
            // Ensures the key exists even on decrypt. Decrypting with a freshly created key fails
            // the tag check rather than the key lookup.
            ensureKey(alias)
            val decoded = Base64.decode(message, Base64.DEFAULT)
            // With more than 12 bytes, the first 12 are taken as the IV. A 30-byte input is read
            // as a 12-byte IV and 18 bytes of cipher text plus tag.
            val decrypted = if (decoded.size > IV_LENGTH) {
                try {
                    decryptWithSpec(
                        alias,
                        GCMParameterSpec(TAG_LENGTH, decoded, 0, IV_LENGTH),
                        decoded.copyOfRange(IV_LENGTH, decoded.size),
                    )
                } catch (e: BadPaddingException) {
                    // A tag mismatch surfaces as a BadPaddingException subclass. The whole buffer
                    // is then retried as fixed-IV data with no IV prefix.
                    decryptWithSpec(alias, createGcmSpec(), decoded)
                }
            } else {
                // Inputs of 12 bytes or fewer cannot hold the random-IV layout, so only the
                // fixed-IV read is tried.
                decryptWithSpec(alias, createGcmSpec(), decoded)
            }
            String(decrypted, Charsets.UTF_8)
        }

    /**
     * The mirror of encryptAllByApp: block gets a Decryptor bound to the app alias for each
     * element.
     */
    suspend fun <T> decryptAllByApp(
        dataList: List<T>,
        block: suspend (Decryptor, T) -> T,
    ): List<T> = withContext(dispatcherProvider.singleThreadDispatcher) {
        // Implement a Decryptor object that forwards to decryptForApp
        val decryptor = object : Decryptor {
            override suspend fun decrypt(message: String): String = decryptForApp(message)
        }
        dataList.map { block(decryptor, it) }
    }

    /**
     * Like decryptAllByApp, but each decrypt uses the key of the session's authenticated user.
     */
    suspend fun <T> decryptAllByUser(
        authSession: AuthSession,
        dataList: List<T>,
        block: suspend (Decryptor, T) -> T,
    ): List<T> = withContext(dispatcherProvider.singleThreadDispatcher) {
        val decryptor = object : Decryptor {
            override suspend fun decrypt(message: String): String =
                decryptForUser(authSession, message)
        }
        dataList.map { block(decryptor, it) }
    }
    //endregion
}
