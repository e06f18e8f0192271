/*
 * Converts between an Android Bundle and a map of BundlePack entries, each holding JSON text plus
 * a BundleType tag. toBundlePackMap encodes each supported value with the shared json instance and
 * tags its type, and toBundle decodes each entry by that tag and puts it back with the matching
 * typed setter. Values of any type outside the eight handled ones become UNKNOWN entries with
 * empty text, and toBundle drops them, so a round trip keeps only those eight types.
 */
package com.pririnor.payapp.common.extension

import android.os.Bundle
import com.pririnor.payapp.core.extension.json

fun Map<String, BundlePack>.toBundle(): Bundle {
    val bundle = Bundle()
    for ((key, value) in this) {
        when (value.bundleType) {
            // decodeFromString throws if jsonText does not fit the tagged type, so one bad entry
            // aborts the whole conversion.
            BundleType.INT -> bundle.putInt(key, json.decodeFromString<Int>(value.jsonText))
            BundleType.INT_ARRAY -> bundle.putIntArray(key, json.decodeFromString<IntArray>(value.jsonText))
            BundleType.LONG -> bundle.putLong(key, json.decodeFromString<Long>(value.jsonText))
            BundleType.LONG_ARRAY -> bundle.putLongArray(key, json.decodeFromString<LongArray>(value.jsonText))
            BundleType.FLOAT -> bundle.putFloat(key, json.decodeFromString<Float>(value.jsonText))
            BundleType.FLOAT_ARRAY -> bundle.putFloatArray(key, json.decodeFromString<FloatArray>(value.jsonText))
            BundleType.BOOLEAN -> bundle.putBoolean(key, json.decodeFromString<Boolean>(value.jsonText))
            BundleType.STRING -> bundle.putString(key, json.decodeFromString<String>(value.jsonText))
            // UNKNOWN keys are left out of the result rather than stored as null.
            BundleType.UNKNOWN -> {
                // Do nothing
            }
        }
    }
    return bundle
}

fun Bundle.toBundlePackMap(): Map<String, BundlePack> {
    // Keys come straight from keySet, and a null value matches no type check, so it falls through
    // to an UNKNOWN entry.
    return this.keySet().associateWith { key ->
        when (val value = this[key]) {
            is Int -> BundlePack(
                json.encodeToString<Int>(value),
                BundleType.INT
            )

            is IntArray -> BundlePack(
                json.encodeToString<IntArray>(value),
                BundleType.INT_ARRAY
            )

            is Long -> BundlePack(
                json.encodeToString<Long>(value),
                BundleType.LONG
            )

            is LongArray -> BundlePack(
                json.encodeToString<LongArray>(value),
                BundleType.LONG_ARRAY
            )

            is Float -> BundlePack(
                json.encodeToString<Float>(value),
                BundleType.FLOAT
            )

            is FloatArray -> BundlePack(
                json.encodeToString<FloatArray>(value),
                BundleType.FLOAT_ARRAY
            )

            is Boolean -> BundlePack(
                json.encodeToString<Boolean>(value),
                BundleType.BOOLEAN
            )

            is String -> BundlePack(
                json.encodeToString<String>(value),
                BundleType.STRING
            )

            else -> BundlePack(
                "",
                BundleType.UNKNOWN
            )
        }
    }
}
