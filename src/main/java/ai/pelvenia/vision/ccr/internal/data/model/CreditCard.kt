package ai.pelvenia.vision.ccr.internal.data.model

import androidx.annotation.Keep

/**
 * One recognized card. The number comes encrypted, the valid-thru date as plain text.
 */
@Keep
internal data class CreditCard(
    val success: Boolean,
    val number: Number,
    val validThru: ValidThru
) {
    @Keep
    data class Number(val text: DecodedString)

    @Keep
    data class ValidThru(val text: String)
}
