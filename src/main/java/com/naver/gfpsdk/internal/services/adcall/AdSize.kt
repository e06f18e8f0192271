/*
 * Holds an ad width and height in dp, parsed from JSON, and converts each to pixels for a given
 * Context through DeviceUtils. A negative dimension is returned as -1 instead of being converted.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.content.Context
import android.os.Parcelable
import annotations.PublicApi
import app.device.DeviceUtils
import json.JsonUnmarshaller
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class AdSize(
    val width: Int,
    val height: Int,
) : Parcelable {
    fun getHeightPx(context: Context): Int {
        // Only negative values short-circuit: height -2 returns -1. A height of 0, which a missing
        // JSON key also yields through optInt, still goes through the dp conversion.
        if (height < 0) {
            return -1
        }
        return DeviceUtils.dpToPxInt(context, height.toFloat())
    }

    fun getWidthPx(context: Context): Int {
        if (width < 0) {
            return -1
        }
        return DeviceUtils.dpToPxInt(context, width.toFloat())
    }

    companion object : JsonUnmarshaller<AdSize> {
        const val KEY_WIDTH = "width"
        const val KEY_HEIGHT = "height"

        // Returns null for a missing object or when parsing fails.
        @PublicApi
        @JvmStatic
        override fun fromJson(jsonObject: JSONObject?): AdSize? {
            if (jsonObject == null) {
                return null
            }
            // A missing width or height key becomes 0 rather than failing the parse.
            return runCatching {
                AdSize(
                    width = jsonObject.optInt(KEY_WIDTH),
                    height = jsonObject.optInt(KEY_HEIGHT),
                )
            }.getOrNull()
        }
    }
}
