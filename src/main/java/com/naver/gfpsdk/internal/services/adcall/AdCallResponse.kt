/*
 * Holds a parsed ad call response and builds it from a JSON object. The companion reads each field
 * by its key constant and hands the nested head, event tracking, ad and config objects to their
 * own unmarshallers. The class is Parcelable, so a parsed response can be passed through Android
 * parcels.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import json.JsonUnmarshaller
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class AdCallResponse(
    val requestId: String,
    val head: Head?,
    val eventTracking: EventTracking?,
    val adUnit: String, // Ad Unit 아이디 adUnit
    val ads: List<Ad>,
    val randomNumber: Int, // 난수
    val adDuplicationKeys: List<String>, // 중복 광고 방지 키 리스트
    val advertiserDomains: List<String>,
    val videoSkipMin: Int,
    val videoSkipAfter: Int,
    val config: Config?
) : Parcelable {

    companion object : JsonUnmarshaller<AdCallResponse> {
        const val KEY_REQUEST_ID = "requestId"
        const val KEY_HEAD = "head"
        const val KEY_EVENT_TRACKING = "eventTracking"
        const val KEY_AD_UNIT = "adUnit"
        const val KEY_ADS = "ads"
        const val KEY_RANDOM_NUMBER = "randomNumber"
        const val KEY_AD_DUPLICATION_KEYS = "adDuplicationKeys"
        const val KEY_ADVERTISER_DOMAINS = "advertiserDomains"
        const val KEY_VIDEO_SKIP_MIN = "videoSkipMin"
        const val KEY_VIDEO_SKIP_AFTER = "videoSkipAfter"
        const val KEY_CONFIG = "config"

        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): AdCallResponse? {
            // A null input gives null. Any exception thrown while building the response, including
            // one from a nested unmarshaller, is caught by runCatching and also becomes null
            // instead of reaching the caller.
            return jsonObject?.runCatching {
                AdCallResponse(
                    requestId = optString(KEY_REQUEST_ID),
                    head = Head.createFromJSONObject(optJSONObject(KEY_HEAD)),
                    eventTracking = EventTracking.createFromJSONObject(optJSONObject(KEY_EVENT_TRACKING)),
                    adUnit = optString(KEY_AD_UNIT),
                    ads = optJSONArray(KEY_ADS).toObjectList { Ad.createFromJSONObject(it) },
                    randomNumber = optInt(KEY_RANDOM_NUMBER),
                    adDuplicationKeys = optJSONArray(KEY_AD_DUPLICATION_KEYS).toStringList(),
                    advertiserDomains = optJSONArray(KEY_ADVERTISER_DOMAINS).toStringList(),
                    videoSkipMin = optInt(KEY_VIDEO_SKIP_MIN),
                    videoSkipAfter = optInt(KEY_VIDEO_SKIP_AFTER),
                    config = Config.createFromJSONObject(optJSONObject(KEY_CONFIG))
                )
            }?.getOrNull()
        }
    }
}
