package com.pririnor.welritec.payments.ruleset.data.model

import kotlinx.serialization.Serializable

/** How a parsing rule recognises a QR code: by the host of its URI or by its EMV TLV data. */
@Serializable
enum class WelriTecPaymentsParsingType {
    URI,
    EMV,
}
