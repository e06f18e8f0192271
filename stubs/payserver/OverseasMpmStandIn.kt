package payserver

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Stand-in for the pay server's overseas merchant-code payment, answering from
 * [PayServerState.overseasOrders] (a shop's code, its partner, amount, currency and won rate):
 *  - the QR filter's GET payment/mpm/code-identification?code= (the partner serving a held code; none for any other)
 *    and GET resource/get?area=overseas-mpm-payment-qrcode-rules ([PayServerState.overseasQrRules]; none held: refused);
 *  - GET payment/common/estimated-payment?currency=&partner= (the won rate of a held code's currency);
 *  - Alipay+: POST payment/mpm/alipay/identification (the order of the code), alipay/pre-payment (opens a pay-password
 *    session), alipay/payment (pays once that session's password was right);
 *  - UnionPay: GET payment/mpm/unionpay/merchant?qrPayload=, POST unionpay/order/verification,
 *    unionpay/payment/verification (takes the amount the member entered, opens the session), unionpay/payment;
 *  - GLN: POST payment/mpm/overseas/identification, overseas/reservation, overseas/pre-payment, overseas/payment;
 *  - POST payment/common/nsp/receipt of a paid overseas order.
 * A payment debits pay money by the won amount and joins [PayServerState.payments].
 */
class OverseasMpmStandIn(private val state: PayServerState, private val keypad: PayKeypadStandIn) {

    fun answer(call: String, query: Map<String, String>, body: JsonObject): JsonObject? = when (call) {
        "GET payment/mpm/code-identification" -> query["code"].orEmpty().let { code ->
            state.identifiedCodes += code
            envelope(buildJsonObject {
                put("code", SUCCESS)
                put("codeProvider", state.overseasOrders[code]?.partner.orEmpty())
                put("codeType", if (code in state.overseasOrders) "DECODE" else "")
            })
        }
        "GET resource/get" -> if (query["area"] != "overseas-mpm-payment-qrcode-rules") null else state.overseasQrRules.let { rules ->
            envelope(buildJsonObject { put("rule", buildJsonObject { put("result", rules.orEmpty()) }) }, if (rules == null) FAILURE else SUCCESS)
        }
        "GET payment/common/estimated-payment" -> state.overseasOrders.values.firstOrNull { it.currency == query["currency"] }.let { order ->
            if (order == null) envelope(buildJsonObject { put("failCode", "UNSUPPORTED_CURRENCY") }, FAILURE)
            else envelope(buildJsonObject {
                put("currency", order.currency)
                put("amount", 1)
                put("estimatedKrwAmount", Math.round(order.krwRate))
                put("ttSellingRate", order.krwRate)
            })
        }
        // Alipay+
        "POST payment/mpm/alipay/identification" -> order(body.string("codeValue")) { order ->
            buildJsonObject {
                put("data", buildJsonObject {
                    put("reserveId", order.id)
                    put("merchantName", order.merchantName)
                    put("currency", order.currency)
                    put("amount", order.amount)
                    put("countryCode", order.country)
                    put("expectedCounterAmount", order.krwAmount)
                    put("amountDisplayInfo", display(order.amount, order.currency))
                    put("expectedCounterAmountDisplayInfo", display(order.krwAmount.toDouble(), KRW))
                    put("postCodeMatchActionType", "ORDER_CODE")
                    put("supported", true)
                })
            }
        }
        "POST payment/mpm/alipay/pre-payment" -> byId(body.string("reserveId")) { order ->
            buildJsonObject { put("data", buildJsonObject { put("paymentId", order.id); put("sessionKey", openSession(order)) }) }
        }
        "POST payment/mpm/alipay/payment" -> pay(body.string("paymentId"), body.string("sessionKey")) { order ->
            buildJsonObject { put("data", buildJsonObject { put("paymentId", order.paymentId) }) }
        }
        // UnionPay
        "GET payment/mpm/unionpay/merchant" -> order(query["qrPayload"].orEmpty()) { order ->
            buildJsonObject { put("result", unionPayOrder(order)) }
        }
        "POST payment/mpm/unionpay/order/verification" -> byId(body.string("paymentId")) { order ->
            buildJsonObject { put("result", unionPayOrder(order)) }
        }
        "POST payment/mpm/unionpay/payment/verification" -> byId(body.string("paymentId")) { order ->
            // The amount the member entered for the code.
            body.string("amount").toDoubleOrNull()?.takeIf { order.amount == 0.0 && it > 0.0 }?.let { order.amount = it }
            buildJsonObject { put("result", buildJsonObject { put("paymentId", order.id); put("sessionKey", openSession(order)) }) }
        }
        "POST payment/mpm/unionpay/payment" -> pay(body.string("paymentId"), body.string("sessionKey")) { order ->
            buildJsonObject {
                put("result", JsonObject(unionPayOrder(order) + mapOf("paymentId" to JsonPrimitive(order.id), "externalPaymentId" to JsonPrimitive(order.paymentId))))
            }
        }
        // GLN
        "POST payment/mpm/overseas/identification" -> order(body.string("qrValue")) { order ->
            buildJsonObject {
                put("data", buildJsonObject {
                    put("actionType", "ORDER_CODE")
                    put("codeValue", order.code)
                    put("currency", order.currency)
                    put("amountDisplayInfo", display(order.amount, order.currency))
                })
            }
        }
        "POST payment/mpm/overseas/reservation" -> order(body.string("codeValue")) { order ->
            buildJsonObject {
                put("data", buildJsonObject {
                    put("reserveId", order.id)
                    put("merchantName", order.merchantName)
                    put("productName", order.merchantName)
                    put("countryCode", order.country)
                    put("localPaymentAmount", buildJsonObject { put("amount", order.amount); put("currency", order.currency) })
                    put("userPaymentAmount", buildJsonObject { put("amount", order.krwAmount.toDouble()); put("currency", KRW) })
                    put("exchange", buildJsonObject { put("baseCurrency", order.currency); put("counterCurrency", KRW); put("rate", order.krwRate) })
                    put("localPaymentAmountDisplayInfo", display(order.amount, order.currency))
                    put("userPaymentAmountDisplayInfo", display(order.krwAmount.toDouble(), KRW))
                })
            }
        }
        "POST payment/mpm/overseas/pre-payment" -> byId(body.string("reserveId")) { order ->
            buildJsonObject { put("data", buildJsonObject { put("paymentId", order.id) }); put("sessionKey", openSession(order)) }
        }
        "POST payment/mpm/overseas/payment" -> pay(body.string("paymentId"), body.string("sessionKey")) { order ->
            buildJsonObject { put("data", buildJsonObject { put("paymentId", order.paymentId) }) }
        }
        "POST payment/common/nsp/receipt" -> state.overseasOrders.values.firstOrNull { it.paymentId.isNotEmpty() && it.paymentId == body.string("paymentId") }?.let { order ->
            envelope(buildJsonObject {
                put("code", SUCCESS)
                put("body", buildJsonObject {
                    put("paymentId", order.paymentId)
                    put("subMerchantName", order.merchantName)
                    put("totalPayAmount", order.krwAmount)
                    put("totalNaverPointPayAmount", order.krwAmount)
                    put("exchange", buildJsonObject { put("amount", order.amount); put("currency", order.currency); put("rate", order.krwRate) })
                    put("paymentAmountDisplayInfo", display(order.amount, order.currency))
                    put("orderAmountDisplayInfo", display(order.amount, order.currency))
                })
            })
        }
        else -> null
    }

    /** The order of a held code; any other code is refused. */
    private fun order(code: String, result: (PayServerState.OverseasOrder) -> JsonObject): JsonObject =
        state.overseasOrders[code]?.let { envelope(result(it)) } ?: refused("NotFoundCode", "The code is no shop's.")

    /** The order of a reserve or payment id; any other id is refused. */
    private fun byId(id: String, result: (PayServerState.OverseasOrder) -> JsonObject): JsonObject =
        state.overseasOrders.values.firstOrNull { it.id == id && it.status == PayServerState.STATUS_RESERVED }?.let { envelope(result(it)) }
            ?: refused("INVALID_ORDER", "The order can't be paid.")

    /** Pays the order whose pay-password session had the right password. */
    private fun pay(id: String, sessionKey: String, result: (PayServerState.OverseasOrder) -> JsonObject): JsonObject {
        val order = state.overseasOrders.values.firstOrNull { it.id == id }
        val paid = order != null && order.sessionKey == sessionKey && sessionKey in keypad.verifiedSessions && state.payOverseasOrder(order)
        return if (paid) envelope(result(order!!)) else refused("PAYMENT_FAILED", "The payment failed.")
    }

    private fun openSession(order: PayServerState.OverseasOrder): String =
        (keypad.openUnlockSession()["result"] as JsonObject).string("sessionKey").also { order.sessionKey = it }

    private fun unionPayOrder(order: PayServerState.OverseasOrder) = buildJsonObject {
        put("paymentId", order.id)
        put("merchantName", order.merchantName)
        put("amount", order.amount)
        put("amountAfterDiscount", order.amount)
        put("krwAmount", order.krwAmount)
        put("currencyCode", order.currency)
        put("amountDisplayInfo", display(order.amount, order.currency))
        put("amountAfterDiscountDisplayInfo", display(order.amount, order.currency))
    }

    /** An amount as the app shows it: grouped, with its currency's fraction digits and symbol. */
    private fun display(amount: Double, currency: String): JsonObject {
        val digits = Currency.getInstance(currency).defaultFractionDigits
        val format = NumberFormat.getNumberInstance(Locale.US).apply { minimumFractionDigits = digits; maximumFractionDigits = digits }
        return buildJsonObject {
            put("formattedAmount", format.format(amount))
            put("isSymbolLocatedOnLeft", currency != KRW)
            put("fractionDigit", digits)
            put("currencySymbol", Currency.getInstance(currency).getSymbol(Locale.US))
        }
    }

    private fun refused(failCode: String, message: String) =
        envelope(buildJsonObject { put("code", failCode); put("failCode", failCode); put("message", message) }, FAILURE)

    private fun envelope(result: JsonElement, code: String = SUCCESS) = buildJsonObject {
        put("code", code)
        put("message", if (code == SUCCESS) "success" else "failure")
        put("result", result)
    }

    private fun JsonObject.string(name: String): String = (this[name] as? JsonPrimitive)?.content.orEmpty()

    private companion object {
        const val SUCCESS = "00"
        const val FAILURE = "99"
        const val KRW = "KRW"
    }
}
