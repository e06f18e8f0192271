/*
 * Holds one ad entry from an ad call response and rebuilds it from JSON through two factories in
 * the companion object. Both factories read the same keys, give an absent string empty text, an
 * absent flag false and an absent count 0, and pass the nested adInfo and eventTracking objects to
 * their own parsers. They differ only in how ad info is built: fromJson calls AdInfo.fromJson,
 * while fromJsonWithLink also hands the caller's native link to AdInfo.createFromJSONObject. The
 * class is Parcelable through @Parcelize, so it can travel between Android components.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import annotations.PublicApi
import json.JsonUnmarshaller
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class Ad(
    val encrypted: String,
    val connectionType: String,
    val adProviderName: String,
    val adInfo: AdInfo?,
    val eventTracking: EventTracking?,
    val creativeType: String,
    val renderType: String,
    val layoutType: String,
    val videoOutput: String,
    val vastSkippable: Boolean,
    val vastMaxRedirect: Int,
) : Parcelable {
    /**
     * JSON key names shared by both factories; renaming one changes what both of them read.
     */
    companion object : JsonUnmarshaller<Ad> {
        const val KEY_ENCRYPTED = "encrypted"
        const val KEY_CONNECTION_TYPE = "connectionType"
        const val KEY_AD_PROVIDER_NAME = "adProviderName"
        const val KEY_AD_INFO = "adInfo"
        const val KEY_EVENT_TRACKING = "eventTracking"
        const val KEY_CREATIVE_TYPE = "creativeType"
        const val KEY_RENDER_TYPE = "renderType"
        const val KEY_LAYOUT_TYPE = "layoutType"
        const val KEY_VIDEO_OUTPUT = "videoOutput"
        const val KEY_VAST_SKIPPABLE = "vastSkippable"
        const val KEY_VAST_MAX_REDIRECT = "vastMaxRedirect"

        // Returns null for a missing object or when parsing fails.
        @PublicApi
        @JvmStatic
        override fun fromJson(jsonObject: JSONObject?): Ad? {
            // A null input returns null before any parsing, so a missing object yields no Ad
            // rather than an Ad built from defaults.
            if (jsonObject == null) {
                return null
            }
            // runCatching turns any exception thrown while building, including one from the nested
            // AdInfo or EventTracking parsers, into a null result instead of letting it propagate.
            return runCatching {
                Ad(
                    encrypted = jsonObject.optString(KEY_ENCRYPTED),
                    connectionType = jsonObject.optString(KEY_CONNECTION_TYPE),
                    adProviderName = jsonObject.optString(KEY_AD_PROVIDER_NAME),
                    adInfo = AdInfo.fromJson(jsonObject.optJSONObject(KEY_AD_INFO)),
                    eventTracking = EventTracking.fromJson(jsonObject.optJSONObject(KEY_EVENT_TRACKING)),
                    creativeType = jsonObject.optString(KEY_CREATIVE_TYPE),
                    renderType = jsonObject.optString(KEY_RENDER_TYPE),
                    layoutType = jsonObject.optString(KEY_LAYOUT_TYPE),
                    videoOutput = jsonObject.optString(KEY_VIDEO_OUTPUT),
                    vastSkippable = jsonObject.optBoolean(KEY_VAST_SKIPPABLE),
                    vastMaxRedirect = jsonObject.optInt(KEY_VAST_MAX_REDIRECT),
                )
            }.getOrNull()
        }

        // Same as fromJson, but the ad info is parsed together with the given native link.
        @PublicApi
        @JvmStatic
        fun fromJsonWithLink(jsonObject: JSONObject?, link: NativeData.Link?): Ad? {
            // As in fromJson, null input short-circuits, so the link is ignored when there is no
            // JSON.
            if (jsonObject == null) {
                return null
            }
            // Only the adInfo read differs from fromJson; keep every other field read in step with
            // that method so both paths give the same Ad for the same JSON.
            return runCatching {
                Ad(
                    encrypted = jsonObject.optString(KEY_ENCRYPTED),
                    connectionType = jsonObject.optString(KEY_CONNECTION_TYPE),
                    adProviderName = jsonObject.optString(KEY_AD_PROVIDER_NAME),
                    adInfo = AdInfo.createFromJSONObject(jsonObject.optJSONObject(KEY_AD_INFO), link),
                    eventTracking = EventTracking.fromJson(jsonObject.optJSONObject(KEY_EVENT_TRACKING)),
                    creativeType = jsonObject.optString(KEY_CREATIVE_TYPE),
                    renderType = jsonObject.optString(KEY_RENDER_TYPE),
                    layoutType = jsonObject.optString(KEY_LAYOUT_TYPE),
                    videoOutput = jsonObject.optString(KEY_VIDEO_OUTPUT),
                    vastSkippable = jsonObject.optBoolean(KEY_VAST_SKIPPABLE),
                    vastMaxRedirect = jsonObject.optInt(KEY_VAST_MAX_REDIRECT),
                )
            }.getOrNull()
        }
    }
}
