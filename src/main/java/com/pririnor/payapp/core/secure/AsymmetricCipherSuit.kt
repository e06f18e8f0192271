/*
 * Encrypts and decrypts text with RSA-OAEP, using an app key pair kept in the Android Keystore
 * under one fixed alias, and can also encrypt with a public key supplied as a Base64 X.509 string.
 * The Keystore is loaded lazily, and the key pair is generated on first use if the alias holds
 * none. Keystore lookups and cipher work run on the single-thread dispatcher. Encryption splits a
 * message into small chunks, encrypts each chunk as one RSA block, and joins the Base64
 * ciphertexts with spaces. Decryption splits on those spaces to reverse this.
 */
package com.pririnor.payapp.core.secure

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.di.factory.DispatcherProvider
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.MGF1ParameterSpec
import java.security.spec.RSAKeyGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

@Singleton
class AsymmetricCipherSuit @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * The Keystore is loaded on first access, not at construction, so the load happens inside
     * whichever call first needs a key.
     */
    private val keyStore: KeyStore by lazy {
        createKeyStore()
    }

    /**
     * The string is the Base64 form of the key's encoding, which decodePublicKey reads back as
     * X.509. Although the return type is nullable, failures throw instead of returning null.
     */
    suspend fun getAppPublicKeyString(): String? = withContext(dispatcherProvider.singleThreadDispatcher) {
        val appKeyAlias = buildAppKeyAlias()
        val publicKey = getOrCreatePublicKey(appKeyAlias)
            ?: throw RuntimeException("Failed to generate public key.")
        encodeKey(publicKey) ?: throw RuntimeException("Failed to encode public key.")
    }

    suspend fun encryptByAppPublicKey(message: String): String? {
        val publicKey = withContext(dispatcherProvider.singleThreadDispatcher) {
            getOrCreatePublicKey(buildAppKeyAlias())
        } ?: throw RuntimeException("Failed to generate public key.")
        return encryptByPublicKey(publicKey, message)
    }

    /**
     * The key is decoded on the caller's context, and only the encryption switches dispatcher. A
     * malformed key string makes decodePublicKey return null, which becomes the exception below.
     */
    suspend fun encryptWithEncodedKey(encodedPublicKey: String, message: String): String? {
        val publicKey = decodePublicKey(encodedPublicKey)
            ?: throw RuntimeException("Failed to decode public key.")
        return encryptByPublicKey(publicKey, message)
    }

    suspend fun decryptByAppPrivateKey(message: String): String? = withContext(dispatcherProvider.singleThreadDispatcher) {
        // This looks up the key but never generates one, so decrypting before any key exists
        // throws here.
        val privateKey = getPrivateKey(buildAppKeyAlias())
            ?: throw RuntimeException("Failed to generate private key.")

        val cipher = Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.DECRYPT_MODE, privateKey, oaepParams)
        }

        // DEFAULT Base64 output never contains a space, so every space marks a chunk boundary.
        // Each piece decodes to one 256-byte block that decrypts on its own.
        message
            .split(" ")
            .map { cipher.doFinal(Base64.decode(it, Base64.DEFAULT)) }
            .joinToString("") { String(it) }
    }

    private suspend fun encryptByPublicKey(publicKey: PublicKey, message: String): String = withContext(dispatcherProvider.singleThreadDispatcher) {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.ENCRYPT_MODE, publicKey, oaepParams)
        }

        // For example, a 100-char message gives chunks of 42, 42 and 16 chars, so the result holds
        // three Base64 ciphertexts joined by two spaces.
        message
            .chunked(CHUNK_SIZE)
            .map { cipher.doFinal(it.toByteArray()) }
            .joinToString(" ") { Base64.encodeToString(it, Base64.DEFAULT) }
    }

    private fun createKeyStore(): KeyStore {
        // The Android Keystore needs load(null) before use; it takes no stream or password.
        return KeyStore.getInstance(KEYSTORE_PROVIDER).also { it.load(null) }
    }

    private fun decodePublicKey(base64String: String): PublicKey? {
        return try {
            val keyBytes = Base64.decode(base64String, Base64.DEFAULT) ?: return null
            val x509EncodedKeySpec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            keyFactory.generatePublic(x509EncodedKeySpec)
        } catch (t: Throwable) {
            null
        }
    }

    private fun encodeKey(key: Key?): String? {
        if (key == null) return null
        return try {
            val keyBytes = key.encoded
            if (keyBytes == null) {
                null
            } else {
                Base64.encodeToString(keyBytes, Base64.DEFAULT)
            }
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Generating through the Keystore provider also stores the pair under the alias, so later
     * getPublicKey and getPrivateKey calls find it. Any failure yields null.
     */
    private fun generateKeyPair(alias: String): KeyPair? {
        return try {
            val keyPairGenerator = KeyPairGenerator.getInstance("RSA", KEYSTORE_PROVIDER)

            val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            ).apply {
                setAlgorithmParameterSpec(RSAKeyGenParameterSpec(KEY_SIZE, RSAKeyGenParameterSpec.F4))
                setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                // SHA-512 must be among these digests, because TRANSFORMATION and oaepParams use
                // it.
                setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                setUserAuthenticationRequired(false)
            }.build()

            keyPairGenerator.apply { initialize(keyGenParameterSpec) }.generateKeyPair()
        } catch (t: Throwable) {
            null
        }
    }

    private fun buildAppKeyAlias(): String {
        return ALIAS_FORMAT.format("app_rsa")
    }

    private fun getOrCreatePrivateKey(alias: String): PrivateKey? {
        val privateKey = getPrivateKey(alias)
        return privateKey ?: generateKeyPair(alias)?.private
    }

    /**
     * The public callers run this on the single-thread dispatcher, so the existence check and
     * generation do not interleave across those calls.
     */
    private fun getOrCreatePublicKey(alias: String): PublicKey? {
        val publicKey = getPublicKey(alias)
        return publicKey ?: generateKeyPair(alias)?.public
    }

    private fun getPrivateKey(alias: String): PrivateKey? {
        return try {
            if (keyStore.containsAlias(alias)) {
                keyStore.getKey(alias, null) as? PrivateKey
            } else {
                null
            }
        } catch (t: Throwable) {
            null
        }
    }

    private fun getPublicKey(alias: String): PublicKey? {
        return try {
            if (keyStore.containsAlias(alias)) {
                // The Keystore attaches a certificate to the generated pair, and the public key is
                // read from that certificate.
                keyStore.getCertificate(alias).publicKey
            } else {
                null
            }
        } catch (t: Throwable) {
            null
        }
    }

    companion object {
        private const val KEYSTORE_PROVIDER = "AndroidKeyStore"
        /**
         * ECB here means each RSA operation covers exactly one block, which is why the message is
         * chunked.
         */
        private const val TRANSFORMATION = "RSA/ECB/OAEPWithSHA-512AndMGF1Padding"

        private const val ALIAS_FORMAT = "alias_spdlqjvkdlsostufVpDlDoq_%s"
        private const val KEY_SIZE = 2048

        /**
         * A 2048-bit key gives 256-byte blocks; OAEP with a SHA-512 digest leaves at most 256 -
         * 2*64 - 2 = 126 plaintext bytes per block. chunked counts chars, not UTF-8 bytes, and a
         * char takes at most 3 UTF-8 bytes, so 42 chars always fit.
         */
        private const val CHUNK_SIZE = 42

        // OAEP with a SHA-512 digest and MGF1 using SHA-1.
        private val oaepParams =
            OAEPParameterSpec(
                "SHA-512",
                "MGF1",
                MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT,
            )
    }
}
