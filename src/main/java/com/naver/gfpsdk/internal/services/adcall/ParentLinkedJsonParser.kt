package com.naver.gfpsdk.internal.services.adcall

import json.JsonHelpers
import org.json.JSONObject

/**
 * Parses a JSON object with the enclosing NativeData.AdLink passed alongside. Both may be null,
 * and so may the result.
 */
interface ParentLinkedJsonParser<T> : JsonHelpers {
    fun parse(
        jsonObject: JSONObject?,
        parentLink: NativeData.AdLink?,
    ): T?
}
