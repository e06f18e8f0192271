/*
 * Holds one parsed ad-call response as a Parcelable value and builds it from a JSONObject. Both
 * companion parsers read every field through JSONObject's opt accessors, so a missing key becomes
 * an empty string or zero instead of an error. Each wraps the whole construction in runCatching,
 * so a failure returns null rather than throwing. The two parsers differ only in where the native
 * link comes from: one takes it from the parsed nativeData, the other from its caller. After
 * parsing, serverUrlOrDefault and getExpireTimeMillis derive request-time values from the stored
 * fields.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.gfpsdk.SdkConfig
import com.naver.gfpsdk.internal.services.adcall.NativeData.Link
import json.JsonUnmarshaller
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class AdInfo(
    val adm: String,
    val responseSize: AdSize?,
    val requestSizes: List<AdSize>,
    val sdkRequestInfo: Map<String, String>,
    val timeout: Long,
    val template: String,
    val bidPrice: String,
    val nativeData: NativeData?,
    val adStyle: AdStyle?,
    val adChoice: AdChoice?,
    val expireTime: Long,
    val baseUrl: String?,
    val videoLoadTimeout: Long,
    val rewardedInfo: RewardedInfo?,
    val creativeId: String,
    val slots: List<Ad>
) : Parcelable {

    /**
     * Scales expireTime by 1000, treating it as seconds: an exp of 300 gives 300000 ms, and a
     * missing exp parses as 0, giving 0.
     */
    fun getExpireTimeMillis() = 1000 * expireTime

    // Falls back to the SDK server URL when no usable base URL was delivered.
    val serverUrlOrDefault get() = baseUrl.takeUnless { it.isNullOrBlank() } ?: SdkConfig.NetworkConfig.getBaseUrl()

    /**
     * The key constants are the JSON field names of the response, and several differ from the
     * property names, such as exp for expireTime and crid for creativeId.
     */
    companion object : JsonUnmarshaller<AdInfo> {

        const val KEY_ADM: String = "adm"

        const val KEY_RESPONSE_SIZE: String = "responseSize"

        const val KEY_REQUEST_SIZES: String = "requestSizes"

        const val KEY_SDK_REQUEST_INFO: String = "sdkRequestInfo"

        const val KEY_TIMEOUT: String = "timeout"

        const val KEY_TEMPLATE: String = "template"

        const val KEY_BID_PRICE: String = "bidPrice"

        const val KEY_NATIVE_DATA: String = "nativeData"

        const val KEY_AD_STYLE: String = "adStyle"

        const val KEY_AD_CHOICE: String = "adchoice"

        const val KEY_EXPIRE_TIME: String = "exp"

        const val KEY_BASE_URL: String = "baseUrl"

        const val KEY_VIDEO_LOAD_TIMEOUT: String = "videoLoadTimeout"

        const val KEY_REWARDED_INFO: String = "rewardedInfo"

        const val KEY_CREATIVE_ID: String = "crid"

        const val KEY_SLOTS: String = "slots"

        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): AdInfo? = jsonObject?.run {
            // Any exception thrown while building the fields, including from the nested parsers,
            // is caught here, and the method returns null instead of a partial AdInfo.
            runCatching {
                // Parsed before the constructor call so that its link can be handed to each slot
                // below; when nativeData is null, every slot receives a null link.
                val nativeData = NativeData.fromJson(optJSONObject(KEY_NATIVE_DATA))

                // baseUrl comes from optString, which yields an empty string for a missing key;
                // serverUrlOrDefault treats that blank value as absent and falls back.
                AdInfo(adm = optString(KEY_ADM), responseSize = AdSize.fromJson(optJSONObject(KEY_RESPONSE_SIZE)), requestSizes = optJSONArray(KEY_REQUEST_SIZES).toObjectList {
                    AdSize.fromJson(it)
                }, sdkRequestInfo = optJSONObject(KEY_SDK_REQUEST_INFO).toStringMap(), timeout = optLong(KEY_TIMEOUT), template = optString(KEY_TEMPLATE), bidPrice = optString(KEY_BID_PRICE), nativeData = nativeData, adStyle = AdStyle.fromJson(optJSONObject(KEY_AD_STYLE)), adChoice = AdChoice.fromJson(optJSONObject(KEY_AD_CHOICE)), expireTime = optLong(KEY_EXPIRE_TIME), baseUrl = optString(KEY_BASE_URL), videoLoadTimeout = optLong(KEY_VIDEO_LOAD_TIMEOUT), rewardedInfo = RewardedInfo.createFromJSONObject(
                    optJSONObject(
                        KEY_REWARDED_INFO
                    )
                ), creativeId = optString(KEY_CREATIVE_ID), slots = optJSONArray(KEY_SLOTS).toObjectList {
                    Ad.fromJsonWithLink(it, nativeData?.link)
                })
            }.getOrNull()
        }

        @JvmStatic
        fun createFromJSONObject(jsonObject: JSONObject?, link: Link?): AdInfo? = jsonObject?.run {
            runCatching {
                // The caller's link is used for nativeData parsing and for every slot, instead of
                // being read from nativeData as in the one-argument parser, so both share the same
                // link.
                val nativeData = NativeData.fromJsonWithLink(optJSONObject(KEY_NATIVE_DATA), link)
                val slots = optJSONArray(KEY_SLOTS).toObjectList {
                    Ad.fromJsonWithLink(it, link)
                }

                AdInfo(adm = optString(KEY_ADM), responseSize = AdSize.fromJson(
                    optJSONObject(
                        KEY_RESPONSE_SIZE
                    )
                ), requestSizes = optJSONArray(KEY_REQUEST_SIZES).toObjectList {
                    AdSize.fromJson(it)
                }, sdkRequestInfo = optJSONObject(KEY_SDK_REQUEST_INFO).toStringMap(), timeout = optLong(KEY_TIMEOUT), template = optString(KEY_TEMPLATE), bidPrice = optString(KEY_BID_PRICE), nativeData = nativeData, adStyle = AdStyle.fromJson(optJSONObject(KEY_AD_STYLE)), adChoice = AdChoice.fromJson(optJSONObject(KEY_AD_CHOICE)), expireTime = optLong(KEY_EXPIRE_TIME), baseUrl = optString(KEY_BASE_URL), videoLoadTimeout = optLong(KEY_VIDEO_LOAD_TIMEOUT), rewardedInfo = RewardedInfo.createFromJSONObject(
                    optJSONObject(
                        KEY_REWARDED_INFO
                    )
                ), creativeId = optString(KEY_CREATIVE_ID), slots = slots)
            }.getOrNull()
        }
    }
}
