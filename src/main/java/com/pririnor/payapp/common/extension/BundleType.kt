package com.pririnor.payapp.common.extension

import kotlinx.serialization.Serializable

/**
 * The type of a value packed into a [BundlePack], so it can be decoded back into a Bundle.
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
    UNKNOWN,
}
