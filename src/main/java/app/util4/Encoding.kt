/*
 * Base64 helpers built on android.util.Base64, plus RSA encryption that returns its ciphertext as
 * Base64.
 */
package app.util4

import android.util.Base64
import java.security.PublicKey
import javax.crypto.Cipher

/**
 * Returns null instead of throwing when the cipher, key or input is rejected; PKCS1 padding limits
 * the UTF-8 plaintext to the key size minus 11 bytes.
 */
fun PublicKey.encryptRsa(
    plain: String,
    transformation: String = "RSA/ECB/PKCS1Padding",
    base64Flags: Int = Base64.NO_WRAP
): String? = runCatching {
    val cipher = Cipher.getInstance(transformation)
    cipher.init(Cipher.ENCRYPT_MODE, this)
    cipher.doFinal(plain.toByteArray()).encodeToBase64(base64Flags)
}.getOrNull()

/**
 * Base64.decode throws IllegalArgumentException when the input is malformed.
 */
fun String.decodeBase64(flags: Int = Base64.DEFAULT): ByteArray = Base64.decode(this, flags)

fun String.encodeStringToBase64(flag: Int = Base64.DEFAULT): String =
    encodeToByteArray().encodeToBase64(flag)

fun ByteArray.encodeToBase64(flags: Int = Base64.DEFAULT): String = Base64.encodeToString(this, flags)
