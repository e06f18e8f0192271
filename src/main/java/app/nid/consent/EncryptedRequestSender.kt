/*
 * Builds a device-restore request, signs it and encrypts it with the session key, then posts it
 * through the session API. sendRequest reads a value and a biometrics flag from the repository and
 * serializes them with the device id into plaintext. It computes an HMAC with sign and passes that
 * HMAC to encrypt, which uses it to derive the GCM nonce. It then sends the ciphertext and the
 * hash together as a JSON body.
 */
package app.nid.consent

import app.verification.model.DeviceRestoreRequest
import app.verification.model.VerificationResult
import auth.session.LoginSessionApi
import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.utils.NidUserAgent
import org.json.JSONObject

class EncryptedRequestSender(
    private val repository: LoginSessionApi,
) : RequestCipher {
    override suspend fun sendRequest(
        deviceId: String,
        id: String,
        sessionKey: String,
        level: String,
        svc: String
    ): VerificationResult {
        // If this returns null, the !! in the fetchSession call throws NullPointerException after
        // the encryption work is done, so no request is sent.
        val nidCookie = NidCookieManager.getInstance().getNidCookie(true)
        val userAgent = NidUserAgent.Factory.create()

        // 1. 저장소에서 localDeviceId와 isBiometricsInfo를 조회
        val localDeviceId = repository.getSessionKey()
        val isBiometricsInfo = repository.isIdValid(id)

        // 2. 평문 생성
        val plainText = DeviceRestoreRequest(
            phoneNumber = localDeviceId,
            deviceId = deviceId,
            restoreViaBST = isBiometricsInfo
        ).toString()

        // 3. 해시값
        val hash = sign(plainText, sessionKey)

        // 4. 암호화
        val cipherText = encrypt(plainText, sessionKey, hash)

        // 5. { c: cipherText, h: hash } 형태로 전송
        val requestBody = JSONObject().apply {
            // Because the same hash is passed to encrypt as its IV, the first 12 of its 44 Base64
            // characters (a 32-byte HMAC) form the GCM nonce, so the receiver can rebuild the
            // nonce from h.
            put("c", cipherText)
            put("h", hash)
        }.toRequestBody()

        return repository.fetchSession(
            cookie = nidCookie!!,
            userAgent = userAgent,
            sessionKey = sessionKey,
            level = level,
            svc = svc,
            requestBody = requestBody,
        )
    }
}
