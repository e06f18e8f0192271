package payserver

import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The ad server's banner answers on the pay stand-in's ad call (`GET gfp/v1`): an ad unit that
 * [PayServerState.bannerAds] holds a banner for is answered with that banner as HTML markup (its text as a link to
 * its click-through), sized 360 x 60; the event-tracking URLs are the stand-in's `ad-event/{event}` pings. Other ad
 * units keep the nudge answer.
 */
class AdCallStandIn(private val state: PayServerState, private val url: String) {

    fun banner(adUnitId: String): JsonObject? {
        val banner = state.bannerAds[adUnitId] ?: return null
        state.adUnitsAsked += adUnitId
        return buildJsonObject {
            put("requestId", UUID.randomUUID().toString())
            put("adUnit", adUnitId)
            put("eventTracking", buildJsonObject {
                listOf("ackImpressions", "clicks").forEach { event ->
                    put(event, buildJsonArray { add(buildJsonObject { put("url", "$url/ad-event/$event") }) })
                }
            })
            put("ads", JsonArray(listOf(buildJsonObject {
                put("encrypted", banner.id)
                put("adProviderName", "DFP")
                put("creativeType", "BANNER")
                put("renderType", "GOOGLE_ADMOB")
                put("adInfo", buildJsonObject {
                    put("adm", "<html><body><a href=\"${banner.link}\">${banner.text}</a></body></html>")
                    put("responseSize", buildJsonObject { put("width", 360); put("height", 60) })
                })
            })))
        }
    }
}
