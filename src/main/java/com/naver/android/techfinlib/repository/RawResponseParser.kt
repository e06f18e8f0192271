/*
 * Parses a raw response string as JSON and posts it to a URL through SendScrapDataApi, as a
 * Completable.
 */
package com.naver.android.techfinlib.repository

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.naver.android.techfinlib.retrofit.api.SendScrapDataApi
import io.reactivex.Completable
import io.reactivex.Single

class RawResponseParser {
    val tag = this::class.java.simpleName

    fun parseRawResponse(rawResponse: String, url: String, headers: Map<String, String>? = null): Completable {
        // Parsing runs inside the chain, so malformed JSON becomes an error on the Completable
        // instead of a throw from this method.
        return Single.just(rawResponse)
            .flatMap(::parseJsonString)
            .flatMapCompletable { postJson(url, headers, it) }
    }

    private fun parseJsonString(it: String) = Single.just(JsonParser().parse(it))

    /**
     * asJsonObject throws for an array or primitive. Null headers become an empty map, and a new
     * API instance is created for each post.
     */
    private fun postJson(url: String, headers: Map<String, String>?, json: JsonElement) =
            SendScrapDataApi.createApi().postWithHeaders(url, json.asJsonObject, headers ?: emptyMap())

}
