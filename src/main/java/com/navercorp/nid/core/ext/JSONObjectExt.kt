/*
 * Serializes a JSONObject to its string form and wraps it as an OkHttp request body with a UTF-8
 * JSON media type.
 */
package com.navercorp.nid.core.ext

import androidx.annotation.Keep

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

@Keep
fun JSONObject.toRequestBody(): RequestBody {
    return toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}
