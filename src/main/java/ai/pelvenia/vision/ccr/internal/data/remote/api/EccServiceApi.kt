/*
 * Runs a key exchange with the server in two calls. kexHello posts the client public key and the
 * one cipher suite offered. kexFinish sends a message encrypted with the cipher built from
 * EccCryptoInfo, then checks that the decrypted reply echoes that message with an OK suffix. Both
 * calls build their requests the same way and get their ApiTask results from NetworkTask.
 */
package ai.pelvenia.vision.ccr.internal.data.remote.api

import ai.pelvenia.vision.ccr.internal.cipher.hash.Sha256
import ai.pelvenia.vision.ccr.internal.crypto.EccCipherType
import ai.pelvenia.vision.ccr.internal.crypto.EccCryptoInfo
import ai.pelvenia.vision.ccr.internal.data.model.KexFinish
import ai.pelvenia.vision.ccr.internal.data.model.KexHello
import ai.pelvenia.vision.ccr.internal.data.remote.client.NetworkClient
import ai.pelvenia.vision.ccr.internal.network.ApiTask
import ai.pelvenia.vision.ccr.internal.network.NetworkTask

import android.util.Base64

import com.google.gson.Gson

import okhttp3.MultipartBody
import okhttp3.Request

/**
 * ECC API
 */

internal class EccServiceApi(
    private val networkClient: NetworkClient,
    private val gson: Gson,
    serverPath: String,
) {
    private val hostUrl = serverPath.trimEnd('/')

    /**
     * kexFinish data 생성
     * @param encryptedData : 암호화된 message
     * @param secretKey :
     * @return message를 secretKey를 사용해 sha256 한 결과를 붙히고 base64 encoding
     */
    private fun makeKexFinishData(
        encryptedData: ByteArray,
        secretKey: ByteArray,
    ): String = Sha256.hash(secretKey + encryptedData).let { encryptedData + it }.let { Base64.encode(it, Base64.DEFAULT).toString(Charsets.UTF_8) }

    /**
     * kexFinish
     * API : /kex/finish
     * @param cryptoInfo
     * @param message
     * @return ApiTask<Boolean>
     */
    fun kexFinish(cryptoInfo: EccCryptoInfo, message: String): ApiTask<Boolean> {
        // A single cipher instance both encodes the outgoing message and decodes the reply, so
        // both directions use the same key material from cryptoInfo.
        val cipher = cryptoInfo.toCipher()
        // The message field is the encrypted bytes followed by the Sha256.hash digest of secretKey
        // plus those bytes, all Base64 encoded. The DEFAULT flag wraps long output into lines and
        // ends it with a newline.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "message",
                makeKexFinishData(cipher.encode(message.toByteArray()), cryptoInfo.secretKey)
            )
            .build()

        val request: Request = Request.Builder()
            .url("$hostUrl/kex/finish")
            .addHeader("Content-Type", "multipart/form-data")
            .addHeader("Cache-Control", "no-cache")
            .post(requestBody)
            .build()

        // The reply's message field is turned into bytes, passed to cipher.decode with true, and
        // then read as UTF-8 text.
        return NetworkTask(networkClient.client).request(request) { response ->
            val decryptedMessage = gson.fromJson(response, KexFinish::class.java)
                .message
                .toByteArray()
                .let { cipher.decode(it, true) }
                .toString(Charsets.UTF_8)
            // The result is true only on an exact match. For example, message "hello" needs the
            // decoded reply "hello > OK". Any other text gives Success(false), not an error.
            decryptedMessage == "$message > OK".toString()
        }
    }

    /**
     * kexHello
     * API : /kex/hello
     * @param publicKey  : private key 기반 publicKey
     * @return ApiTask<KexHello>
     */
    fun kexHello(publicKey: String): ApiTask<KexHello> {
        // Only AES256_GCM is offered as the cipher suite, and the reply is parsed into KexHello
        // without further checks.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("publicKey", publicKey)
            .addFormDataPart("cipherSuites", EccCipherType.AES256_GCM.typeName)
            .build()

        val request: Request = Request.Builder()
            .url("$hostUrl/kex/hello")
            .addHeader("Content-Type", "multipart/form-data")
            .addHeader("Cache-Control", "no-cache")
            .post(requestBody)
            .build()

        return NetworkTask(networkClient.client).request(request) { response ->
            gson.fromJson(response, KexHello::class.java)
        }
    }
}
