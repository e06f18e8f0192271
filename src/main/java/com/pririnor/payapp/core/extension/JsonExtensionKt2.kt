/*
 * Shares one kotlinx.serialization Json instance, built by ProviderHelper.buildJson on first
 * access, behind extension functions that decode strings, parse them to JsonElement, encode values
 * and read primitive content. The OrNull variants turn any exception into null, including the one
 * from a null receiver.
 */
package com.pririnor.payapp.core.extension

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import serialization.ProviderHelper

@PublishedApi
@get:JvmName("jsonInstance")
internal val json: Json by lazy { createJson() }

/**
 * Builds a new instance on each call, while getJson returns the shared one.
 */
fun createJson() = ProviderHelper.buildJson()

fun getJson(): Json = json

inline fun <reified T> String.decodeFromString(): T {
    return json.decodeFromString<T>(this)
}

fun String?.parseJsonElement(): JsonElement {
    // A null receiver throws NullPointerException here.
    return json.parseToJsonElement(this!!)
}

fun String?.parseJsonElementOrNull(): JsonElement? {
    return try {
        parseJsonElement()
    } catch (e: Exception) {
        null
    }
}

inline fun <reified T> String?.decodeFromStringOrNull(): T? =
    try {
        // Decoding as T? lets a JSON null come back as null.
        json.decodeFromString<T?>(this!!)
    } catch (e: Exception) {
        null
    }

// Content of the primitive with all double quotes removed
val JsonPrimitive.string: String
    get() = content.replace("\"", "")

val JsonPrimitive.stringOrNull: String?
    get() = contentOrNull?.replace("\"", "")

inline fun <reified T> T.encodeToString(): String {
    return json.encodeToString(this)
}
