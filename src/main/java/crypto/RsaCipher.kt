/*
 * Creates a 2048-bit RSA key pair at construction and uses one shared PKCS#1 v1.5 Cipher for it.
 * The cipher encrypts with the public key and decrypts with the private key. Every encrypt or
 * decrypt call re-initialises that cipher in its own mode before use. Encrypted output is Base64,
 * but decrypt expects hex input.
 */
package crypto

import com.pririnor.payapp.core.extension.encodeBase64
import javax.inject.Inject
import javax.inject.Singleton
import java.security.InvalidKeyException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPublicKey
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException

@Singleton
internal class RsaCipher @Inject constructor() {

    /**
     * Both lazies are created on first use, and the init block's generateKeyPair call is that
     * first use for the generator.
     */
    private val keyPairGenerator by lazy { KeyPairGenerator.getInstance("RSA") }
    private val cipher by lazy { Cipher.getInstance(cipherTransformation) }
    /**
     * Set by the init block, so it is assigned before any public method can run.
     */
    private lateinit var rsaKeyPair: KeyPair

    private companion object {
        private const val cipherTransformation = "RSA/ECB/PKCS1Padding"
        const val keyFormat = "DER"
    }

    init {
        generateKeyPair()
    }

    /**
     * 복호화 한다.
     * @param encryptedText 암호화된 데이터
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun decrypt(encryptedText: String): String {
        cipher.init(Cipher.DECRYPT_MODE, rsaKeyPair.private)
        // Hex is decoded to bytes, decrypted, and read as UTF-8.
        return cipher.doFinal(encryptedText.hexToByteArray()).toString(Charsets.UTF_8)
    }

    /**
     * 선행으로 생성되어진 RSA 키의 공개키로 암호화한다.
     * @param plainText 평문
     */
    @Throws(InvalidKeyException::class, BadPaddingException::class, IllegalBlockSizeException::class)
    fun encrypt(plainText: String): String {
        cipher.init(Cipher.ENCRYPT_MODE, rsaKeyPair.public)
        // Kotlin's toByteArray encodes as UTF-8 by default.
        return cipher.doFinal(plainText.toByteArray()).encodeBase64()
    }

    /** 현재의 RSA의 공개키를 문자열로 리턴한다. */
    fun getPublicKeyString(): String {
        val keySpec = rsaKeyPair.public as RSAPublicKey
        val modulus = keySpec.modulus
        val exp = keySpec.publicExponent

        // Gives the modulus and exponent as decimal integers joined by a colon, for example
        // "…:65537".
        return "$modulus:$exp"
    }

    /** RSA 키를 생성한다. */
    fun generateKeyPair() {
        keyPairGenerator.initialize(2048)
        // Replacing the pair means text encrypted under the old public key can no longer be
        // decrypted here.
        rsaKeyPair = keyPairGenerator.genKeyPair()
    }
}
