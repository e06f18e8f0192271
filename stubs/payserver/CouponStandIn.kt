package payserver

import java.util.UUID
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Stand-in for the coupon server's on-site coupon use (CouponApi, PAYB-2):
 *  - POST coupon/onsite/coupons/{couponNo}/use marks the account's issued coupon as used
 *    (PayServerState.onSiteCoupons' status "USE"); a coupon not held or not usable is refused.
 */
class CouponStandIn(private val state: PayServerState) {

    fun answer(call: String): JsonObject? {
        val match = USE.matchEntire(call) ?: return null
        val coupon = state.onSiteCoupons.find { it.couponNo == match.groupValues[1] && it.status in USABLE }
        coupon?.status = "USE"
        return buildJsonObject {
            put("code", if (coupon != null) "00" else "99")
            put("message", if (coupon != null) "success" else "failure")
            put("tid", UUID.randomUUID().toString())
            put("result", JsonNull)
        }
    }

    private companion object {
        val USABLE = setOf("ISSUE", "POSSESSION")
        val USE = Regex("POST coupon/onsite/coupons/([^/]+)/use")
    }
}
