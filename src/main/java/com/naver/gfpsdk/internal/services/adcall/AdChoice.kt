/*
 * Holds the two ad choice strings from an ad call response, read from the short JSON keys priv and
 * mute, and is Parcelable through @Parcelize.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import annotations.PublicApi
import json.JsonUnmarshaller
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class AdChoice(
    val privacy: String,
    val mute: String,
) : Parcelable {
    companion object : JsonUnmarshaller<AdChoice> {
        const val KEY_PRIVACY = "priv"
        const val KEY_MUTE = "mute"

        // Returns null for a missing object or when parsing fails.
        @PublicApi
        @JvmStatic
        override fun fromJson(jsonObject: JSONObject?): AdChoice? {
            // Null input gives null; a missing key gives an empty string rather than a failure.
            if (jsonObject == null) {
                return null
            }
            return runCatching {
                AdChoice(
                    privacy = jsonObject.optString(KEY_PRIVACY),
                    mute = jsonObject.optString(KEY_MUTE),
                )
            }.getOrNull()
        }
    }
}
