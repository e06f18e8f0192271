package payserver

import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The ad server's video ad schedule on the pay stand-in's `GET vas/v1`: the schedule named by
 * the request gets one pre-roll break, whose ad unit is `{schedule}_pre` and whose one ad source is asked at once; the
 * schedule's ids (vsi, vri) are the schedule and a fresh request id. Each request's query is recorded.
 */
class AdScheduleStandIn(private val state: PayServerState) {

    fun schedule(query: Map<String, String>): JsonObject {
        state.adScheduleCalls += query
        val scheduleId = query["schedule"].orEmpty()
        return buildJsonObject {
            put("vsi", scheduleId)
            put("vri", UUID.randomUUID().toString())
            put("adBreaks", JsonArray(listOf(buildJsonObject {
                put("id", "${scheduleId}_pre")
                put("linearAdType", "pre")
                put("adUnitId", "${scheduleId}_pre")
                put("adSources", JsonArray(listOf(buildJsonObject {
                    put("id", "1")
                    put("delayMills", 0)
                })))
            })))
        }
    }
}
