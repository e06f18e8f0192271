package payserver

import java.util.UUID
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Stand-in for the coupon server's on-site coupon use (CouponApi):
 *  - POST coupon/onsite/coupons/{couponNo}/use marks the account's issued coupon as used
 *    (PayServerState.onSiteCoupons' status "USE"); a coupon not held or not usable is refused.
 *  - GET coupon/online/coupons/{productOrderNo}/fdsLevel: the fraud check before a held e-coupon gift is taken (no
 *    extra step asked, a new check id); a coupon not held is refused.
 *  - GET app/gift-api/getGiftPlayer?playerId= (GiftPlayerApi): the gift card of the held e-coupon with that player key.
 */
class CouponStandIn(private val state: PayServerState) {

    fun answer(call: String): JsonObject? {
        FDS.matchEntire(call)?.let { return fdsLevel(it.groupValues[1]) }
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

    private fun fdsLevel(productOrderNo: String): JsonObject {
        val held = state.eCoupons.any { it.productOrderNo == productOrderNo }
        return buildJsonObject {
            put("code", if (held) "00" else "99")
            put("message", if (held) "success" else "failure")
            put("result", buildJsonObject {
                put("failCode", if (held) null else "NOT_FOUND")
                put("authLevel", if (held) "NONE" else null)
                put("fdsUuid", if (held) UUID.randomUUID().toString() else null)
            })
        }
    }

    fun giftPlayer(playerId: String?): JsonObject? {
        val coupon = state.eCoupons.find { it.playerKey != null && it.playerKey == playerId } ?: return null
        return buildJsonObject {
            put("playerId", coupon.playerKey)
            put("senderName", coupon.senderName)
            put("cardComment", coupon.giftMessage)
            put("useCardComment", coupon.giftMessage.isNotEmpty())
            // The app does not read the receiver's name.
            put("receiverName", "")
        }
    }

    private companion object {
        val USABLE = setOf("ISSUE", "POSSESSION")
        val USE = Regex("POST coupon/onsite/coupons/([^/]+)/use")
        val FDS = Regex("GET coupon/online/coupons/([^/]+)/fdsLevel")
    }
}
