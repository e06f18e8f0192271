/*
 * Reads the version and description strings of an ad-call JSON object into a parcelable Head,
 * returning null for null input or any failure.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import json.JsonUnmarshaller
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 *
 * This component is internal only.
 *
 * @suppress
 */
@Parcelize
data class Head(
    val version: String,
    val description: String,
) : Parcelable {
    companion object : JsonUnmarshaller<Head> {

        const val KEY_VERSION = "version"
        const val KEY_DESCRIPTION = "description"

        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): Head? {
            jsonObject ?: return null
            return try {
                // optString never returns null, so both fields are non-null even when a key is
                // absent.
                Head(
                    version = jsonObject.optString(KEY_VERSION),
                    description = jsonObject.optString(KEY_DESCRIPTION)
                )
            } catch (_: Throwable) {
                null
            }
        }
    }
}
