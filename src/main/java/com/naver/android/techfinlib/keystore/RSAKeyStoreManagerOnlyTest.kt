/*
 * Encrypts and decrypts data with AES-GCM, where the AES key and IV come in wrapped with an RSA
 * key pair kept in the Android Keystore under an alias. ensureKey must create that pair before
 * rsaEncrypt or rsaDecrypt can find it. A caller wraps raw key and IV bytes with rsaEncrypt, then
 * passes the wrapped bytes to encrypt or decrypt, which unwrap them through getSecretKey and
 * getIvParameterSpec on every call. One lazily created KeyStore object is shared by all methods
 * and is loaded again before each lookup.
 */
package com.naver.android.techfinlib.keystore

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyProperties

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStore.PrivateKeyEntry
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.Certificate
import java.util.Calendar

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal

object RSAKeyStoreManagerOnlyTest {
    const val TAG = "TechFinKeyStoreManager"
    const val ANDROID_KEYSTORE_PROVIDER = "AndroidKeyStore"
    const val AES_TRANSFORMATION = "AES/GCM/NoPadding"

    const val RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    /**
     * The KeyStore must be loaded before it is queried, which is why every method that reads it
     * calls load(null) first.
     */
    private val keystore: KeyStore by lazy { KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER) }

    @Throws(Exception::class)
    fun decrypt(
        keystoreAlias: String, randomAESKey: ByteArray,
        randomIv: ByteArray, encryptedByteArray: ByteArray
    ): ByteArray? {
        // The RSA key pair under keystoreAlias is needed to unwrap randomAESKey and randomIv; the
        // GCM tag check in doFinal throws if the ciphertext, key or IV do not match.
        createAesCipher().run {
            init(
                Cipher.DECRYPT_MODE,
                getSecretKey(keystoreAlias, randomAESKey),
                getIvParameterSpec(keystoreAlias, randomIv)
            )
            return doFinal(encryptedByteArray)
        }
    }

    @Throws(Exception::class)
    fun encrypt(
        keystoreAlias: String, randomAESKey: ByteArray,
        randomIv: ByteArray, input: ByteArray
    ): ByteArray? {
        createAesCipher().run {
            init(
                Cipher.ENCRYPT_MODE,
                getSecretKey(keystoreAlias, randomAESKey),
                getIvParameterSpec(keystoreAlias, randomIv)
            )
            // In GCM mode the returned bytes are the ciphertext followed by the authentication
            // tag, and decrypt expects that same layout.
            return doFinal(input)
        }
    }

    @Throws(Exception::class)
    fun ensureKey(alias: String?, context: Context) {
        // A null or empty alias returns quietly, so no key pair is created.
        if (alias.isNullOrEmpty()) return

        // Check against our stored key
        keystore.load(null)
        // An existing pair is kept, so repeated calls do not replace the key that earlier wrapped
        // values depend on.
        if (keystore.containsAlias(alias))
            return

        // If it does not exist, then create a new pair
        createKeyPair(alias, context)
    }

    @Throws(Exception::class)
    private fun createKeyPair(alias: String, context: Context) {
        // Initialize a KeyPair generator using the intended algorithm (RSA)
        // and the AndroidKeyStore.
        Calendar.getInstance()
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // The self-signed certificate runs from now until 30 years later.
        end.add(Calendar.YEAR, 30)
        KeyPairGeneratorSpec.Builder(context)
            .setAlias(alias)
            .setSubject(X500Principal("CN=${alias}"))
            .setSerialNumber(BigInteger.TEN)
            .setStartDate(start.time)
            .setEndDate(end.time)
            .build().also { spec ->
                KeyPairGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_RSA,
                    ANDROID_KEYSTORE_PROVIDER
                ).run {
                    initialize(spec)
                    // The provider stores the generated pair under the alias, so the returned
                    // KeyPair is not needed.
                    generateKeyPair()
                }
            }

    }

    private fun getIvParameterSpec(keystoreAlias: String, randomIv: ByteArray): IvParameterSpec {
        // randomIv is RSA ciphertext, and its decrypted bytes become the GCM IV.
        val ivByteArray = rsaDecrypt(keystoreAlias, randomIv)
        return IvParameterSpec(ivByteArray)
    }

    private fun getSecretKey(keystoreAlias: String, randomAESKey: ByteArray): Key {
        val aesKeyByteArray = rsaDecrypt(keystoreAlias, randomAESKey)
        // The length of the decrypted key sets the AES strength; for example, 32 bytes gives
        // AES-256.
        return SecretKeySpec(aesKeyByteArray, KeyProperties.KEY_ALGORITHM_AES)
    }

    /**
     * isKeyStoreKeyEnabled returns true, so the default provider is chosen.
     */
    private fun createAesCipher(): Cipher {
        if (isKeyStoreKeyEnabled()) {
            return Cipher.getInstance(AES_TRANSFORMATION)
        }
        return Cipher.getInstance(AES_TRANSFORMATION, BC_PROVIDER)
    }

    private fun createRsaCipher(): Cipher {
        // useBcWorkaround returns true, so the cipher is requested from
        // AndroidKeyStoreBCWorkaround.
        val cipher =
            Cipher.getInstance(
                RSA_TRANSFORMATION,
                if (useBcWorkaround()) {
                    "AndroidKeyStoreBCWorkaround"
                } else {
                    "AndroidOpenSSL"
                }
            )
        return cipher
    }
    const val OPENSSL_PROVIDER = "AndroidOpenSSL"
    const val KEYSTORE_BC_WORKAROUND_PROVIDER = "AndroidKeyStoreBCWorkaround"
    const val BC_PROVIDER = "BC"


    private fun useBcWorkaround(): Boolean = true

    private fun isKeyStoreKeyEnabled(): Boolean = true
    /**
     * With PKCS#1 v1.5 padding, secret may be at most the RSA key length in bytes minus 11.
     */
    fun rsaEncrypt(alias: String?, secret: ByteArray): ByteArray {
        // Encrypts the secret with the RSA public key stored under the alias.
        val input = createRsaCipher()
        keystore.load(null)
        if (isKeyStoreKeyEnabled()) {
            //Encrypt the key with the RSA public key.
            val certificate: Certificate = keystore.getCertificate(alias)
            val publicKey: PublicKey = certificate.publicKey
            input.init(Cipher.ENCRYPT_MODE, publicKey)
        } else {
            val privateKeyEntry = keystore.getEntry(alias, null) as PrivateKeyEntry
            input.init(Cipher.ENCRYPT_MODE, privateKeyEntry.certificate)
        }

        with(ByteArrayOutputStream()) {
            val cipherOutputStream = CipherOutputStream(this, input)
            cipherOutputStream.write(secret)
            // close() runs the cipher's doFinal; without it no ciphertext would be written to the
            // buffer.
            cipherOutputStream.close()
            return toByteArray()
        }
    }

    fun rsaDecrypt(alias: String?, encrypted: ByteArray): ByteArray {
        // Decrypts data that was encrypted with rsaEncrypt, using the RSA private key stored under the alias.
        keystore.load(null)
        val output = createRsaCipher()
        if (isKeyStoreKeyEnabled()) {
            // A missing alias makes getKey return null, and the cast then throws.
            val key = keystore.getKey(alias, null) as PrivateKey
            output.init(Cipher.DECRYPT_MODE, key)
        } else {
            val privateKeyEntry = keystore.getEntry(alias, null) as PrivateKeyEntry
            output.init(Cipher.DECRYPT_MODE, privateKeyEntry.privateKey)
        }
        with(ByteArrayInputStream(encrypted)) {
            var nextByte: Int
            val list = ArrayList<Byte>()
            val cipherInputStream = CipherInputStream(this, output)
            var flag = true
            // Reads one byte at a time until -1; CipherInputStream finishes the RSA decryption
            // when it reaches the end of the input.
            while (flag) {
                nextByte = cipherInputStream.read()
                if (nextByte == -1) {
                    flag = false
                    continue
                }
                list.add(nextByte.toByte())
            }

            // Copies the collected bytes into an array of exactly the decrypted length.
            val byteArray = ByteArray(list.size)
            for (i in byteArray.indices) {
                byteArray[i] = list[i]
            }
            return byteArray
        }
    }
}
