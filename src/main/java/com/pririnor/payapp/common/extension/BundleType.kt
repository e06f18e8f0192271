package com.pririnor.payapp.common.extension

import kotlinx.serialization.Serializable

/**
 * The value type a BundlePack records, so its JSON text is decoded back to that type.
 */
@Serializable
enum class BundleType {
    INT,
    INT_ARRAY,
    LONG,
    LONG_ARRAY,
    FLOAT,
    FLOAT_ARRAY,
    BOOLEAN,
    STRING,
    UNKNOWN
}
