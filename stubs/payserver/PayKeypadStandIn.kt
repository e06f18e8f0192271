package payserver

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Stand-in for the pay-password half of the pay-member server (the payments library's
 * NativeAuthenticator through JalsaNoApi, under payapp/v2/secure/): password info, pay-password
 * sessions, the scrambled keypad and the password check.
 *  - GET secure/pay-pw-info, POST secure/create-session-key, update-session-key,
 *    check-session-key, expire-session-key: sessions live in [sessions] until expired.
 *  - POST secure/keyboard: a 3 x 4 keypad image (a plain PNG, one grey tile per key) with one
 *    fresh key hash per tile; tiles 9 and 11 are blank.
 *  - POST secure/password-check: the app seals the typed key hashes with the real server's RSA
 *    key, which can't be had here, so the entry can't be read back; the answer is the one
 *    [passwordAccepted] says (a right password, or a wrong one counted in [wrongCount]), signed
 *    the way the app checks it: secret = sha256("salt:code").
 *  - POST biometrics/register (in a pay-password session) keeps the phone's biometric public key in
 *    [biometricsKey], which turns biometrics on in pay-pw-info; deregister drops it;
 *    create-challenge hands out a one-time challenge; validate-biometrics checks the challenge's
 *    ECDSA signature with the kept key (code 1000 when it holds), which passes the session as a
 *    right password does.
 */
class PayKeypadStandIn(private val state: PayServerState) {

    /** Open pay-password sessions: session key to the key hashes of its last keypad. */
    val sessions = linkedMapOf<String, List<String>>()
    /** Whether the next password checks pass; false answers a wrong password. */
    var passwordAccepted = true
    var wrongCount = 0
    /** Number of password checks answered. */
    var checks = 0

    /** Sessions in which the right password was entered. */
    val verifiedSessions = mutableSetOf<String>()

    /** The phone's registered biometric public key (Base64 of its X.509 form, URL-encoded, as sent); null: none. */
    var biometricsKey: String? = null
    /** Challenges handed out for a biometric signature, each good for one check. */
    private val challenges = mutableSetOf<String>()

    /** Sessions opened to unlock the pay codes: a right password in one of them unlocks them. */
    private val unlockSessions = mutableSetOf<String>()

    /** POST payment/cpm/unlock: a pay-password session whose right password unlocks the pay codes. */
    fun openUnlockSession(): JsonObject = UUID.randomUUID().toString().let { key ->
        sessions[key] = emptyList()
        unlockSessions += key
        envelope(buildJsonObject { put("sessionKey", key); put("url", "") })
    }

    fun answer(call: String, body: JsonObject): JsonObject? = when (call) {
        "GET secure/pay-pw-info" -> envelope(buildJsonObject {
            put("passwordEnable", state.passwordEnabled)
            put("passwordTrialOver", wrongCount >= MAX_WRONG)
            put("biometricsEnable", biometricsKey != null)
        })
        "POST secure/create-session-key" -> UUID.randomUUID().toString().let { key ->
            sessions[key] = emptyList()
            envelope(buildJsonObject { put("sessionKey", key); put("url", "") })
        }
        "POST secure/update-session-key" -> body.string("sessionKey").let { key ->
            if (key in sessions) envelope(buildJsonObject { put("sessionKey", key) }) else expired()
        }
        "POST secure/check-session-key" -> if (body.string("sessionKey") in sessions) envelope(JsonObject(emptyMap())) else expired()
        "POST secure/expire-session-key" -> {
            sessions.remove(body.string("sessionKey"))
            envelope(JsonObject(emptyMap()))
        }
        "POST secure/keyboard" -> body.string("sessionKey").let { key ->
            if (key !in sessions) return expired()
            val hashes = List(12) { index -> if (index == 9 || index == 11) "" else UUID.randomUUID().toString().replace("-", "") }
            sessions[key] = hashes
            envelope(buildJsonObject {
                put("keyList", JsonArray(hashes.map(::JsonPrimitive)))
                put("image", "data:image/png;base64," + keypadImage())
                put("sequence", JsonArray(emptyList()))
            })
        }
        "POST secure/password-check" -> {
            checks++
            val salt = body.string("salt")
            if (body.string("sessionKey") !in sessions) {
                expired()
            } else if (passwordAccepted) {
                wrongCount = 0
                verifiedSessions += body.string("sessionKey")
                if (body.string("sessionKey") in unlockSessions) state.payCodesLocked = false
                envelope(check(salt, CODE_SUCCESS))
            } else {
                wrongCount++
                envelope(check(salt, CODE_WRONGPWD).let {
                    JsonObject(it + ("failCode" to JsonPrimitive(if (wrongCount >= MAX_WRONG) "2024" else "")))
                })
            }
        }
        "POST biometrics/register" -> if (body.string("sessionKey") in sessions) {
            biometricsKey = body.string("encodedPublicKey")
            buildJsonObject { put("code", "00"); put("message", "success") }
        } else expired()
        "POST biometrics/deregister" -> {
            biometricsKey = null
            buildJsonObject { put("code", "00"); put("message", "success") }
        }
        "POST biometrics/create-challenge" -> UUID.randomUUID().toString().let { challenge ->
            challenges += challenge
            envelope(buildJsonObject { put("challenge", challenge) })
        }
        "POST biometrics/validate-biometrics" -> body.string("sessionKey").let { key ->
            val valid = key in sessions && challenges.remove(body.string("challenge")) &&
                body.string("encodedPublicKey") == biometricsKey && signed(body.string("challenge"), body.string("encodedSign"))
            if (valid) {
                verifiedSessions += key
                if (key in unlockSessions) state.payCodesLocked = false
            }
            envelope(buildJsonObject { put("code", if (valid) CODE_SUCCESS else CODE_WRONGPWD); put("message", "") })
        }
        else -> null
    }

    /** Whether [sign] is the ECDSA (SHA-256) signature of [challenge] by the registered biometric key. */
    private fun signed(challenge: String, sign: String): Boolean = runCatching {
        val decode = { text: String -> Base64.getMimeDecoder().decode(URLDecoder.decode(text, "UTF-8")) }
        val key = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(decode(biometricsKey!!)))
        Signature.getInstance("SHA256withECDSA").run {
            initVerify(key)
            update(challenge.toByteArray())
            verify(decode(sign))
        }
    }.getOrDefault(false)

    private fun check(salt: String, code: Int) = buildJsonObject {
        put("secret", sha256("$salt:$code"))
        put("code", code)
        put("errorCount", wrongCount)
        put("message", "")
    }

    private fun keypadImage(): String {
        val image = BufferedImage(TILE * 3, TILE * 4, BufferedImage.TYPE_INT_RGB)
        for (index in 0 until 12) {
            val grey = 0x30 + index * 0x10
            for (x in 0 until TILE) for (y in 0 until TILE) {
                image.setRGB((index % 3) * TILE + x, (index / 3) * TILE + y, (grey shl 16) or (grey shl 8) or grey)
            }
        }
        return ByteArrayOutputStream().use { out ->
            ImageIO.write(image, "png", out)
            Base64.getEncoder().encodeToString(out.toByteArray())
        }
    }

    private fun expired() = buildJsonObject {
        put("code", "10")
        put("message", "failure")
        put("result", buildJsonObject { put("failCode", "2023") })
    }

    private fun envelope(result: JsonElement) = buildJsonObject {
        put("code", "00")
        put("message", "success")
        put("result", result)
    }

    private fun JsonObject.string(name: String): String =
        (this[name] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content.orEmpty()

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        const val CODE_SUCCESS = 1000
        const val CODE_WRONGPWD = 1001
        const val MAX_WRONG = 5
        private const val TILE = 40
    }
}
