/*
 * Encrypts selected card fields with RSA under a caller-supplied public key, doing the work on the
 * cipher dispatcher. encrypt copies the first two number groups as they are and calls rsaEncrypt
 * once for each remaining field. Each call decodes the key and builds its own Cipher, so the calls
 * share no state.
 */
package com.pririnor.welritec.recognize.creditcard.secure

import android.util.Base64
import carddata.PlainCardData
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.recognize.creditcard.data.EncryptedCardData
import com.pririnor.welritec.recognize.creditcard.data.EncryptedCardValue
import javax.inject.Inject
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlinx.coroutines.withContext

internal class CardDataCipherSuite @Inject constructor(
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * The first two number groups stay plain; the other two and the expiry month and year are each
     * encrypted and stored with their plaintext length.
     */
    suspend fun encrypt(publicKey: String, plainCardData: PlainCardData): EncryptedCardData =
        withContext(dispatcherProvider.cipher) {
            // Lengths are of the plaintext strings, so a four-digit group gives length 4, while
            // the ciphertext length depends only on the key size.
            EncryptedCardData(
                cardNoA = plainCardData.number1,
                cardNoB = plainCardData.number2,
                cardNoC = EncryptedCardValue(rsaEncrypt(plainCardData.number3, publicKey), plainCardData.number3.length),
                cardNoD = EncryptedCardValue(rsaEncrypt(plainCardData.number4, publicKey), plainCardData.number4.length),
                dueMonth = EncryptedCardValue(rsaEncrypt(plainCardData.month, publicKey), plainCardData.month.length),
                dueYear = EncryptedCardValue(rsaEncrypt(plainCardData.year, publicKey), plainCardData.year.length),
            )
        }

    // Encrypts with a Base64-encoded X.509 RSA public key; the result is Base64 without line wraps.
    private fun rsaEncrypt(plain: String, publicKeyString: String): String {
        val sub = publicKeyString
            .trim()
            .toByteArray()

        // A malformed key fails here or at generatePublic, and the exception leaves encrypt
        // uncaught.
        Base64.decode(sub, Base64.DEFAULT)
            .let { X509EncodedKeySpec(it) }
            .let { KeyFactory.getInstance("RSA").generatePublic(it) }
            .let { key ->
                Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
                    // PKCS#1 v1.5 padding caps input at key bytes minus 11, for example 245 bytes
                    // for a 2048-bit key, and its random padding gives different ciphertext for
                    // equal input.
                    init(Cipher.ENCRYPT_MODE, key)
                }
            }
            .let { it.doFinal(plain.toByteArray()) }
            .let { Base64.encodeToString(it, Base64.NO_WRAP) }
            .let { return it }
    }
}
