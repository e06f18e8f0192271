/*
 * Converts between a string map and a Bundle of string extras in both directions, with null or
 * empty input giving an empty result.
 */
package com.pririnor.payapp.common.support

import android.os.Bundle
import com.pririnor.payapp.core.support.Mapper

object BundleMapper : Mapper<Map<String, String>?, Bundle?> {
    override fun map(from: Map<String, String>?): Bundle? {
        if (from.isNullOrEmpty()) {
            // Returns the shared empty Bundle rather than a new instance.
            return Bundle.EMPTY
        }
        return Bundle().apply {
            from.forEach { (key, value) ->
                putString(key, value)
            }
        }
    }

    override fun reverse(from: Bundle?): Map<String, String>? {
        if (from == null || from.isEmpty) {
            return mapOf()
        }
        return buildMap {
            from.keySet().forEach {
                // Keys whose getString result is null, such as entries holding other types, are
                // left out of the map.
                put(it, from.getString(it) ?: return@forEach)
            }
        }
    }
}
