/*
 * Defines a request sender whose implementers supply only sendRequest and reuse the default crypto
 * helpers. sign returns a URL-safe Base64 HMAC-SHA256 of the message keyed by the raw session key.
 * encrypt turns two strings into a fixed-size AES key and GCM nonce and returns URL-safe Base64
 * ciphertext with the tag appended.
 */
package app.nid.consent

import android.util.Base64
import app.verification.model.VerificationResult
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

interface RequestCipher {
    suspend fun sendRequest(
        deviceId: String,
        id: String,
        sessionKey: String,
        level: String,
        svc: String
    ): VerificationResult

    /**
     * sessionKey는 32자로 자르거나 '0'으로 채워 AES 키로, iv는 12자로 자르거나 '0'으로 채워 GCM IV로 사용한다.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encrypt(message: String, sessionKey: String, iv: String): String {
        // Sizing counts characters, not bytes, so only ASCII keys yield the 32-byte AES-256 key;
        // for example "abcdefghij" gains 22 '0's. Multibyte characters produce other byte lengths,
        // which init rejects with InvalidKeyException.
        val sk =
            if (sessionKey.length > 32) sessionKey.substring(0, 32) else sessionKey.padEnd(32, '0')

        // 2. AES 키 객체 생성
        val keySpec = SecretKeySpec(sk.toByteArray(StandardCharsets.UTF_8), "AES")

        // 3. GCM 모드 설정에 사용할 IV(Nonce) 생성
        val h =
            if (iv.length > 12) iv.substring(0, 12) else iv.padEnd(12, '0')
        // Twelve ASCII characters give the 12-byte nonce size that GCM handles directly.
        val ivBytes = h.toByteArray(StandardCharsets.UTF_8)

        // 4. Cipher 초기화 : AES/GCM/NoPadding 설정
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            keySpec,
            GCMParameterSpec(128, ivBytes)
        ) // GCMParameterSpec(128, iv);: 128비트 태그 길이를 사용하며, GCM 모드에는 IV가 필요

        // 5. 암호화 수행
        val textBytes = message.toByteArray(StandardCharsets.UTF_8)
        // The 128-bit tag adds 16 bytes, so a 100-byte message yields 116 bytes before Base64.
        val encryptedData = cipher.doFinal(textBytes)

        // 6. 결과(바이트 배열)를 Base64 문자열로 변환
        return Base64.encodeToString(encryptedData, Base64.URL_SAFE).replace("\\s".toRegex(), "")
    }

    /**
     * The key is used unpadded at any length, but an empty sessionKey makes SecretKeySpec throw
     * IllegalArgumentException.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun sign(message: String, sessionKey: String): String {
        val keySpec =
            SecretKeySpec(sessionKey.toByteArray(StandardCharsets.UTF_8), "HmacSHA256")
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(keySpec)
        val textBytes = message.toByteArray(StandardCharsets.UTF_8)
        val rawHmac = mac.doFinal(textBytes)
        // NO_WRAP keeps the output on one line, giving 44 characters with padding for the 32-byte
        // digest.
        return Base64.encodeToString(rawHmac, Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
