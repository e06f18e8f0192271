/*
 * Turns the raw device text into model names by upper-casing it, removing every space and the
 * DEVICE=' and '; wrappers, and then reading a JSON string array.
 */
package com.pririnor.welritec.payments.mst.spay.data.parser

import com.google.gson.Gson
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken

internal object SpayDataParser {
    private val STR_LIST_TYPE: Type = object : TypeToken<List<String>>() {}.type

    fun parse(rawData: String): List<String>? {
        return rawData
            .uppercase()
            .replace(" ", "")
            .replace("DEVICE='", "")
            .replace("';", "")
            .let { deviceDataJson ->
                runCatching {
                    Gson().fromJson<List<String>>(deviceDataJson, STR_LIST_TYPE)
                }.getOrNull()
            }
    }
}
