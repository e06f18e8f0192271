package payserver

import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayInputStream
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Stand-in for the card-recognition (CCR) server the credit-card scan posts the framed card to
 * (ai.pelvenia.vision.ccr's RemoteCcrDataSource, under ccr-api/), which can't be had here:
 *  - POST kex/hello: an ECDH key exchange on secp256r1 (the phone's X9.62 public key in hex); the
 *    shared secret keys AES-256-GCM for the session the CCRSESSION cookie names.
 *  - POST kex/finish: the phone's sealed message (checked by its SHA-256 over secret + cipher
 *    text) comes back sealed as "message > OK".
 *  - POST v1/recognition: the sealed JPEG of the card. The card's fields are read from the code
 *    printed on it (zxing), "number=...&validThru=MM/YY"; the number goes back sealed. A card
 *    without such a code is not recognised (no cards). Without a finished session: CR001.
 */
class CcrStandIn {

    /** Session id to its AES key, once its key exchange finished (null before). */
    private val secrets = mutableMapOf<String, ByteArray>()
    private val finished = mutableSetOf<String>()
    /** Number of card images it was asked to read. */
    var recognitions = 0

    fun handle(exchange: HttpExchange) {
        val parts = multipart(exchange.requestBody.readBytes())
        val session = exchange.requestHeaders["Cookie"].orEmpty().flatMap { it.split(";") }
            .map { it.trim() }.firstOrNull { it.startsWith("CCRSESSION=") }?.substringAfter("=")
        val answer: Pair<Int, JsonObject> = synchronized(this) {
            when (exchange.requestURI.path.substringAfter("/ccr-api/")) {
                "kex/hello" -> {
                    val id = UUID.randomUUID().toString()
                    val (publicKey, secret) = agree(String(parts["publicKey"] ?: ByteArray(0)))
                    secrets[id] = secret
                    exchange.responseHeaders.add("Set-Cookie", "CCRSESSION=$id; Path=/")
                    200 to buildJsonObject { put("publicKey", publicKey); put("cipherSuite", "7D") }
                }
                "kex/finish" -> {
                    val id = session?.takeIf { it in secrets } ?: return@synchronized 400 to error("CR001")
                    val secret = secrets.getValue(id)
                    val data = Base64.getMimeDecoder().decode(parts["message"] ?: ByteArray(0))
                    if (data.size < 32) return@synchronized 400 to error("CR003")
                    val sealed = data.copyOfRange(0, data.size - 32)
                    if (!sha256(secret + sealed).contentEquals(data.copyOfRange(data.size - 32, data.size))) {
                        return@synchronized 400 to error("CR003")
                    }
                    finished += id
                    val message = String(open(secret, sealed)) + " > OK"
                    200 to buildJsonObject { put("message", Base64.getEncoder().encodeToString(seal(secret, message.toByteArray()))) }
                }
                "v1/recognition" -> {
                    val secret = session?.takeIf { it in finished }?.let { secrets[it] }
                        ?: return@synchronized 400 to error("CR001")
                    recognitions++
                    val fields = read(open(secret, parts["image"] ?: ByteArray(0)))
                    val number = fields["number"]
                    200 to buildJsonObject {
                        put("cards", if (number == null) JsonArray(emptyList()) else buildJsonArray {
                            add(buildJsonObject {
                                put("success", true)
                                put("number", buildJsonObject { put("text", Base64.getEncoder().encodeToString(seal(secret, number.toByteArray()))) })
                                put("validThru", buildJsonObject { put("text", fields["validThru"].orEmpty()) })
                            })
                        })
                    }
                }
                else -> 404 to error("CR004")
            }
        }
        val bytes = answer.second.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(answer.first, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun error(code: String) = buildJsonObject { put("errorCode", code); put("errorMessage", code) }

    /** The server's public key (X9.62, hex) and the secret shared with [phoneKeyHex]. */
    private fun agree(phoneKeyHex: String): Pair<String, ByteArray> {
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val params = (pair.public as ECPublicKey).params
        val phoneKey = phoneKeyHex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val point = ECPoint(BigInteger(1, phoneKey.copyOfRange(1, 33)), BigInteger(1, phoneKey.copyOfRange(33, 65)))
        val secret = KeyAgreement.getInstance("ECDH").apply {
            init(pair.private)
            doPhase(KeyFactory.getInstance("EC").generatePublic(ECPublicKeySpec(point, params)), true)
        }.generateSecret()
        val w = (pair.public as ECPublicKey).w
        val coordinate = { n: BigInteger -> "%064X".format(n) }
        return ("04" + coordinate(w.affineX) + coordinate(w.affineY)) to secret
    }

    private fun sha256(data: ByteArray) = MessageDigest.getInstance("SHA-256").digest(data)

    /** AES-256-GCM as the phone does it: a 16-byte IV, then the cipher text and its 128-bit tag. */
    private fun seal(secret: ByteArray, plain: ByteArray): ByteArray {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        return iv + Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(secret, "AES"), GCMParameterSpec(128, iv))
        }.doFinal(plain)
    }

    private fun open(secret: ByteArray, sealed: ByteArray): ByteArray = Cipher.getInstance("AES/GCM/NoPadding").apply {
        init(Cipher.DECRYPT_MODE, SecretKeySpec(secret, "AES"), GCMParameterSpec(128, sealed.copyOfRange(0, 16)))
    }.doFinal(sealed, 16, sealed.size - 16)

    /** The fields of the code printed on the card in [jpeg]; none when it carries no code. */
    private fun read(jpeg: ByteArray): Map<String, String> {
        val image = ImageIO.read(ByteArrayInputStream(jpeg)) ?: return emptyMap()
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        val text = try {
            MultiFormatReader().decode(
                BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels))),
                mapOf(DecodeHintType.TRY_HARDER to true),
            ).text
        } catch (e: ReaderException) {
            return emptyMap()
        }
        return text.split("&").filter { "=" in it }.associate { it.substringBefore("=") to it.substringAfter("=") }
    }

    /** The parts of a multipart form body, by name, as bytes. */
    private fun multipart(body: ByteArray): Map<String, ByteArray> {
        val text = String(body, Charsets.ISO_8859_1)
        val boundary = text.substringBefore("\r\n")
        if (!boundary.startsWith("--")) return emptyMap()
        return text.split(boundary).mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }.toMap()
    }
}
