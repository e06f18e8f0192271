/*
 * Serializes and parses JSON through one lazily built shared Json instance, and offers both
 * throwing and null-returning versions of parsing and decoding.
 */
package com.pririnor.welritec.core.extension

import com.pririnor.welritec.core.json.JsonSerializerCreator
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.serializer

/**
 * Built on first use and shared by every helper here; PublishedApi lets the public inline
 * functions reach this internal value.
 */
@PublishedApi
internal val defaultJson: Json by lazy { JsonSerializerCreator.create() }

inline fun <reified T : Any> T.toJsonElement(): JsonElement {
    val json = defaultJson
    // The serializer is looked up from the configured module, so contextual serializers registered
    // there are also found.
    return json.encodeToJsonElement(json.serializersModule.serializer(), this)
}

inline fun <reified T : Any> String.decodeJson(): T {
    val json = defaultJson
    return json.decodeFromString(json.serializersModule.serializer(), this)
}

/**
 * String을 [JsonElement] 로 변환한다.
 */
fun String?.parseJsonElement(): JsonElement = defaultJson.parseToJsonElement(this!!)

/**
 * String을 [JsonElement] 로 변환한다. 실패할경우 null 을 반환한다.
 */
fun String?.parseJsonElementOrNull(): JsonElement? = runCatching(this::parseJsonElement).getOrNull()

/**
 * String을 [T] 로 변환한다. 실패할경우 null 을 반환한다.
 */
inline fun <reified T : Any> String?.decodeJsonOrNull(): T? = runCatching{
    // A null receiver fails the !! check inside runCatching, so it yields null just as malformed
    // JSON does.
    defaultJson.let { it.decodeFromString(it.serializersModule.serializer<T>(), this@decodeJsonOrNull!!) }
}.getOrNull()

/**
 * double quote 제거
 */
fun JsonPrimitive.unquote() = content.replace("\"", "")

/**
 * A JSON null keeps its null content; any other value has every double quote removed, so a"b
 * becomes ab.
 */
fun JsonPrimitive.unquoteOrNull() = contentOrNull?.replace("\"", "")

inline fun <reified T: Any> T.toJsonString(): String {
    val json = defaultJson
    return json.encodeToString(json.serializersModule.serializer(), this)
}
