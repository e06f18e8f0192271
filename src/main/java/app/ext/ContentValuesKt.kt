/*
 * Builds a ContentValues from key-value pairs, sending each value to the typed put that matches
 * its runtime type.
 */
package app.ext

import android.content.ContentValues
import kotlin.Pair

fun contentValuesOf(vararg pairs: Pair<String, Any?>): ContentValues =
    ContentValues(pairs.size).apply {
        // Pairs are applied in order, so a repeated key keeps its last value.
        for ((key, value) in pairs) {
            when (value) {
                // A null value is stored as an explicit null; a type not listed here, such as a
                // Char or a List, reaches the else branch and throws IllegalArgumentException
                // naming the class and the key.
                null -> putNull(key)
                is String -> put(key, value)
                is Int -> put(key, value)
                is Long -> put(key, value)
                is Boolean -> put(key, value)
                is Float -> put(key, value)
                is Double -> put(key, value)
                is ByteArray -> put(key, value)
                is Byte -> put(key, value)
                is Short -> put(key, value)
                else -> throw IllegalArgumentException(
                    "Illegal value type ${value::class.java.canonicalName} for key \"$key\""
                )
            }
        }
    }
