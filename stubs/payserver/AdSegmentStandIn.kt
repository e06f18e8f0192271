package payserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Stand-in for the ad segment server (GFD) on the pay stand-in: `GET seg` answers the signed-in member's
 * targeting segment ([PayServerState.adSegment]) as `data`, or `errorMessage` while the member has none.
 */
class AdSegmentStandIn(private val state: PayServerState) {

    fun segment(): JsonObject {
        return buildJsonObject {
            if (state.adSegment.isEmpty()) put("errorMessage", "no segment")
            else put("data", buildJsonObject { state.adSegment.forEach { (key, value) -> put(key, value) } })
        }
    }
}
