package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Form of a merchant QR that a parsing rule reads: a URI, or EMV tag-length-value data.
 */
@Serializable
enum class MpmQrParsingType {
    URI,
    EMV,
}
