/*
 * Immutable digit-string amount: each edit returns a new instance, and checks read the text.
 */
package velsatro

data class VelsaTroRawAmount(
    val rawAmountText: String,
) {
    constructor(rawAmount: Long) : this(rawAmount.toString())

    /**
     * Drops the first character; empty text stays empty.
     */
    fun dropFirstDigit() = VelsaTroRawAmount(rawAmountText.drop(1))

    fun formatter() = VelsaTroFormattedAmount(this)

    // Text that does not parse as a number counts as zero.
    fun isOverTwoMillion() = runCatching { rawAmountText.toLong() }.getOrDefault(0L) > 2_000_000L

    /**
     * Only the exact text "0" counts as zero, so "00" does not.
     */
    fun isEmptyOrZero() = rawAmountText.isEmpty() || rawAmountText == "0"

    /**
     * Appends without trimming, so ZERO.append("5") gives "05".
     */
    fun append(digit: String) = VelsaTroRawAmount(rawAmountText + digit)

    companion object {
        val ZERO = VelsaTroRawAmount("0")
    }
}
