package tracker.entry

import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts a [JSONArray] into a [List] of Kotlin-native objects.
 * Nested [JSONObject] instances are recursively converted to [Map].
 * Nested [JSONArray] instances are recursively converted to [List].
 */
fun JSONArray.toList(): List<Any> =
    (0 until length()).map { i ->
        when (val value = this[i]) {
            is JSONObject -> value.toMap()
            is JSONArray -> value.toList()
            else -> value
        }
    }

/**
 * Converts a [JSONObject] into a [Map] of Kotlin-native objects.
 * Nested [JSONObject] instances are recursively converted to [Map].
 * Nested [JSONArray] instances are recursively converted to [List].
 */
fun JSONObject.toMap(): Map<String, Any> =
    keys()
        .asSequence()
        .associateWith { key ->
            when (val value = get(key)) {
                is JSONObject -> value.toMap()
                is JSONArray -> value.toList()
                else -> value
            }
        }
