package com.naver.gfpsdk

import org.json.JSONObject

/**
 * The ad schedule of a video: its ad breaks, each with the ad sources to request in turn.
 */
data class VideoScheduleResponse(val adBreaks: List<AdBreak>) {

    data class AdBreak(val adSources: List<AdSource>, val isIdle: Boolean, val isFinished: Boolean)

    data class AdSource(val id: String, val delayMills: Long, val isLiveContent: Boolean, val withRemindAd: Boolean)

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
                                withRemindAd = source.optBoolean("withRemindAd"),
                            )
                        },
                        isIdle = adBreak.optBoolean("idle"),
                        isFinished = adBreak.optBoolean("finished"),
                    )
                },
            )
        }
    }
}
