/*
 * Formats a raw amount as a won string by parsing it as a BigInteger, grouping it, and appending
 * 원.
 */
package velsatro

import com.pririnor.payapp.common.extension.formatBigInteger

data class VelsaTroFormattedAmount(val rawAmount: VelsaTroRawAmount) {

    // Empty amount text is treated as zero.
    fun formatWon(): String {
        val rawAmountNumber = rawAmount.rawAmountText
            .let { rawAmountNumberText ->
                if (rawAmountNumberText.isEmpty()) "0" else rawAmountNumberText
            }

        // toBigInteger throws NumberFormatException on non-digit text; only empty text is replaced
        // with "0".
        val number = rawAmountNumber.toBigInteger()
            .formatBigInteger()

        return "${number}원"
    }
}
