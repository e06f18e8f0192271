/*
 * A breadcrumb record holding a type, category, free-form data, an optional message and a
 * timestamp, serialized to JSON. toJson writes the fixed fields and passes each data entry through
 * toJsonValue. That converter recursively turns nested collections, arrays, maps, Bundles, dates
 * and the convertible interfaces into JSON-ready values, and falls back to toString for anything
 * else.
 */
package telemetry

import android.os.Bundle
import app.device.IsoDateFormat
import app.device.IsoDateFormat.formatIso
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.JvmOverloads

data class Breadcrumb @JvmOverloads constructor(
    val type: String,
    val category: String,
    val data: Map<String, Any?>,
    val message: String = "",
    val timestamp: Date = IsoDateFormat.now()
) : JsonConvertible {

    /**
     * Branches are tried in order, so a value implementing JsonConvertible uses its own toJson
     * even if it is also a Map or Collection.
     */
    private fun toJsonValue(value: Any?): Any? {
        if (value == null) return null
        return when (value) {
            is JsonConvertible -> value.toJson()
            is JsonArrayConvertible -> value.toJsonArray()
            is JSONObject, is JSONArray, is Number, is Boolean -> value
            is String -> value
            is Date -> value.formatIso()
            is Collection<*> -> value.toJsonArray()
            is Array<*> -> value.asList().toJsonArray()
            is MapConvertible<*> -> value.toMap().toJsonObject()
            is Map<*, *> -> value.toJsonObject()
            is Bundle -> value.toJsonObject()
            is TimeZone -> value.id
            else -> value.toString()
        }
    }

    private fun Collection<*>.toJsonArray(): JSONArray {
        val array = JSONArray()
        for (item in this) {
            array.put(toJsonValue(item))
        }
        return array
    }

    private fun dataToJson(): JSONObject {
        val json = JSONObject()
        for ((key, value) in data) {
            // If converting one entry throws, the raw value is stored instead, so one bad entry
            // does not abort the whole object.
            val sanitizedValue = runCatching { toJsonValue(value) }
                .getOrElse { value }
            json.put(key, sanitizedValue)
        }
        return json
    }

    private fun Bundle.toJsonObject(): JSONObject {
        val json = JSONObject()
        for (key in keySet()) {
            val value = get(key) ?: continue
            json.put(key, toJsonValue(value))
        }
        return json
    }

    /**
     * Entries whose key is not a String are dropped rather than converted.
     */
    private fun Map<*, *>.toJsonObject(): JSONObject {
        val json = JSONObject()
        for ((key, value) in this) {
            if (key is String) {
                json.put(key, toJsonValue(value))
            }
        }
        return json
    }

    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("type", type)
        json.put("category", category)
        json.put("data", dataToJson())
        // Skipped when empty or whitespace-only, so the default empty message never appears.
        if (message.isNotBlank()) {
            json.put("message", message)
        }
        json.put("timestamp", timestamp.formatIso())
        return json
    }

    /**
     * Returns a fixed text if serialization throws, so printing a breadcrumb does not propagate an
     * exception.
     */
    override fun toString(): String = runCatching {
        toJson().toString()
    }.getOrDefault("Error forming toString output.")
}
