package com.naver.gfpsdk

import org.json.JSONObject

/**
 * The ad schedule of a video: its ad breaks, each with the ad sources to request in turn, and the
 * schedule's ids the ad calls of its breaks carry (vsi, vri).
 */
data class VideoScheduleResponse(
    val adBreaks: List<AdBreak>,
    val vsi: String = "",
    val vri: String = "",
) {

    /**
     * One break: where it plays ([linearAdType], [timeOffsetMillis] for a mid-roll), how long before
     * it its ads are fetched, the ad unit its ad calls name and the delay before it starts.
     */
    data class AdBreak(
        val adSources: List<AdSource>,
        val isIdle: Boolean,
        val isFinished: Boolean,
        val id: String = "",
        val linearAdType: LinearAdType = LinearAdType.PRE_ROLL,
        val timeOffsetMillis: Long = 0L,
        val preFetchMillis: Long = 0L,
        val adUnitId: String = "",
        val startDelay: Long = 0L,
    ) {
        /** A pre-roll plays at the start and a post-roll at the content's end; a mid-roll at its offset. */
        fun getTimeOffsetMillis(contentDurationSec: Long): Long = when (linearAdType) {
            LinearAdType.PRE_ROLL -> 0L
            LinearAdType.POST_ROLL -> contentDurationSec * 1000
            else -> timeOffsetMillis
        }
    }

    data class AdSource(val id: String, val delayMills: Long, val isLiveContent: Boolean, val withRemindAd: Int)

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): VideoScheduleResponse {
            val adBreaks = json.optJSONArray("adBreaks")
            return VideoScheduleResponse(
                (0 until (adBreaks?.length() ?: 0)).map { i ->
                    val adBreak = adBreaks!!.getJSONObject(i)
                    val sources = adBreak.optJSONArray("adSources")
                    AdBreak(
                        adSources = (0 until (sources?.length() ?: 0)).map { j ->
                            val source = sources!!.getJSONObject(j)
                            AdSource(
                                id = source.optString("id"),
                                delayMills = source.optLong("delayMills"),
                                isLiveContent = source.optBoolean("liveContent"),
                                withRemindAd = source.optInt("withRemindAd"),
                            )
                        },
                        isIdle = adBreak.optBoolean("idle"),
                        isFinished = adBreak.optBoolean("finished"),
                        id = adBreak.optString("id"),
                        linearAdType = LinearAdType.parsingFromValue(adBreak.optString("linearAdType"))
                            ?: LinearAdType.PRE_ROLL,
                        timeOffsetMillis = adBreak.optLong("timeOffset"),
                        preFetchMillis = adBreak.optLong("preFetch"),
                        adUnitId = adBreak.optString("adUnitId"),
                        startDelay = adBreak.optLong("startDelay"),
                    )
                },
                vsi = json.optString("vsi"),
                vri = json.optString("vri"),
            )
        }
    }
}
