package payserver

import java.util.Base64
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Stand-in for the pay server's MST payment (the app's MstApi, under payment/mst/): the one-time
 * card number a phone transmits to a shop's card terminal, and that payment's state.
 *  - POST payment/mst/otc: a one-time code is issued as a pay code of [PayServerState.payCodes]
 *    (for the body's card cid, else pay money) and answered as the OTC: its number (the code's
 *    barcode), its signature, the MST transaction id (the code's reserveId) and its lifetime. No
 *    socket is offered (webSocketUrl is empty), so the app polls the state.
 *  - POST payment/mst/nsp/status: the state of the code mstTxId names: PAY_RESERVE while it waits,
 *    PAY_COMPLETE with the payment id once the terminal took it, else the failure.
 * [terminalReads] stands for the shop's terminal reading the transmitted number.
 */
class MstStandIn(private val state: PayServerState) {

    fun answer(call: String, body: JsonObject): JsonObject? = when (call) {
        "POST payment/mst/otc" -> otc(body)
        "POST payment/mst/nsp/status" -> status(body.string("mstTxId"))
        else -> null
    }

    /** The shop's terminal reads the newest MST code and charges [amount] for [merchantName]. */
    fun terminalReads(amount: Long, merchantName: String): PayServerState.PayCode = synchronized(state) {
        val code = state.payCodes.values.last { it.partner in MST_PARTNERS }
        state.pay(code.reserveId, amount, merchantName)
    }

    private fun otc(body: JsonObject): JsonObject {
        val cid = (body["card"] as? JsonObject)?.string("cid")?.ifEmpty { null }
        if (cid != null && state.cards.none { it.cid == cid && it.valid }) {
            return envelope(buildJsonObject { put("failCode", "INVALID_CARD"); put("message", "The card can't pay.") }, "99")
        }
        val code = state.issuePayCode(body.string("partner"), body.string("country"), cid)
        val now = System.currentTimeMillis()
        return envelope(buildJsonObject {
            put("code", "00")
            put("mstTxId", code.reserveId)
            put("otc", code.barcode)
            put("signedOtc", sign(code.barcode))
            put("timestamp", now)
            put("signedTimestamp", sign(now.toString()))
            put("expireTime", state.payCodeValidMillis)
            put("webSocketUrl", "")
        })
    }

    private fun status(mstTxId: String): JsonObject {
        val code = state.payCodes[mstTxId]
            ?: return envelope(buildJsonObject { put("code", "NotFoundReserveId"); put("message", "Unknown MST code.") }, "99")
        return envelope(buildJsonObject {
            put("code", "00")
            put("message", "")
            put("body", buildJsonObject {
                put("payStatus", code.status)
                put("paymentId", code.paymentId)
                put("failCode", code.failCode)
                put("failMessage", code.failMessage)
            })
        })
    }

    /** The server's signature over [text], with the key it signs pay sessions with. */
    private fun sign(text: String): String = java.security.Signature.getInstance("SHA256withRSA").run {
        initSign(state.authKeyPair.private)
        update(text.toByteArray())
        Base64.getEncoder().encodeToString(sign())
    }

    private fun envelope(result: JsonObject, code: String = "00") = buildJsonObject {
        put("code", code)
        put("message", if (code == "00") "success" else "failure")
        put("result", result)
    }

    private fun JsonObject.string(name: String): String = (this[name] as? JsonPrimitive)?.content.orEmpty()

    companion object {
        /** The partners the app's OTC requests name (pay money, a card). */
        val MST_PARTNERS = setOf("BCPAYBOOC", "NAVERPAY_AUTH")
    }
}
