/*
 * Parses the slots part of an ad style from JSON. The type field is required, and a null input or
 * a missing type gives null.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import json.JsonUnmarshaller
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class AdStyleSlots(
    val type: String,
) : Parcelable {

    companion object : JsonUnmarshaller<AdStyleSlots?> {

        private const val TYPE_KEY = "type"

        override fun createFromJSONObject(jsonObject: JSONObject?): AdStyleSlots? {
            jsonObject ?: return null
            return runCatching {
                // getString throws when type is absent, and runCatching turns that into null.
                AdStyleSlots(type = jsonObject.getString(TYPE_KEY))
            }.getOrNull()
        }
    }
}
