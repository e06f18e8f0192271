package carddata

/**
 * A scanned card as the confirm screen shows and edits it: the number in four groups and the
 * expiry as two-digit month and year.
 */
data class PlainCardData(
    val number1: String,
    val number2: String,
    val number3: String,
    val number4: String,
    val month: String,
    val year: String
) {
    val cardNumber: String get() = number1 + number2 + number3 + number4

    /** MMYY, the form the expiry field holds. */
    val expireDate: String get() = month + year

    /** A 15- or 16-digit number and a two-digit month and year. */
    val isValid: Boolean
        get() = cardNumber.length in 15..16 && cardNumber.all { it.isDigit() } &&
            month.length == 2 && year.length == 2

    companion object {
        fun empty(): PlainCardData = PlainCardData("", "", "", "", "", "")

        /** Splits a card number into groups of four digits and an expiry (MMYY or MM/YY) into month and year. */
        fun create(cardNumber: String, expiryDate: String): PlainCardData {
            val groups = cardNumber.filter { it.isDigit() }.chunked(4)
            val expiry = expiryDate.filter { it.isDigit() }
            return PlainCardData(
                groups.getOrElse(0) { "" },
                groups.getOrElse(1) { "" },
                groups.getOrElse(2) { "" },
                groups.drop(3).joinToString(""),
                expiry.take(2),
                expiry.drop(2).take(2)
            )
        }
    }
}
