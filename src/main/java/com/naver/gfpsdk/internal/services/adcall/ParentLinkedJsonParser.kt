package com.naver.gfpsdk.internal.services.adcall

import json.JsonHelpers
import org.json.JSONObject

/**
 * Parses a JSON object with the enclosing NativeData.Link passed alongside. Both may be null,
 * and so may the result. An implementation overrides createFromJSONObject; fromJson is the same.
 */
interface ParentLinkedJsonParser<T> : JsonHelpers {
    fun createFromJSONObject(
        jsonObject: JSONObject?,
        parentLink: NativeData.Link?,
    ): T?

    fun fromJson(jsonObject: JSONObject?, parentLink: NativeData.Link?): T? = createFromJSONObject(jsonObject, parentLink)
}
