package payserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Stand-in for the pay server's overseas-partner terms: GET
 * payment/common/nsp/agreement?partner= answers whether the member agreed to the partner's terms
 * (a partner of [PayServerState.overseasAgreements]). The partner's pay code itself is issued as the
 * domestic one is (POST payment/cpm/overseas/paymentCode, a pay code for the body's partner and country).
 */
class AbroadStandIn(private val state: PayServerState) {

    fun answer(call: String, query: Map<String, String>): JsonObject? = when (call) {
        "GET payment/common/nsp/agreement" -> query["partner"].orEmpty().let { partner ->
            buildJsonObject {
                put("code", "00")
                put("message", "success")
                put("result", buildJsonObject {
                    put("code", "00")
                    put("body", buildJsonObject {
                        put("partner", partner)
                        put("agreed", partner in state.overseasAgreements)
                    })
                })
            }
        }
        else -> null
    }
}
