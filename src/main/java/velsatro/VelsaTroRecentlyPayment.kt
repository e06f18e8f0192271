/*
 * Defines one recent-payment row as six strings, with prebuilt instances in the companion object.
 * Each amount is stored twice, as plain digits from Int.toString() and as a separately written
 * grouped string, and nothing ties the two together, so both must be changed in step.
 */
package velsatro

/**
 * Every field is a String, so ids, dates and amounts compare as text; for example "10" orders
 * before "9".
 */
data class VelsaTroRecentlyPayment(
    val id: String,
    val date: String,
    val categoryIconUrl: String,
    val title: String,
    val amountText: String,
    val amountDisplayText: String,
) {
    companion object {
        /**
         * Its id "2" matches the second entry of samples while its title differs, so id alone
         * doesn't tell these two apart; 50000.toString() gives "50000" with no grouping, beside
         * the display text "50,000".
         */
        val placeholder = VelsaTroRecentlyPayment(
            id = "2",
            date = "9.14.",
            categoryIconUrl = "https://img.img",
            title = "이마트24편의점한빛",
            amountText = 50000.toString(),
            amountDisplayText = "50,000"
        )

        /**
         * Six entries with ids "1" to "6" in order, all on the same date text; five carry 100000
         * and one carries 50000, so the amounts total 550000.
         */
        val samples = listOf(
            VelsaTroRecentlyPayment(
                id = "1",
                date = "9.14.",
                categoryIconUrl = "https://img.img",
                title = "카페스타벅스한빛점",
                amountText = 100000.toString(),
                amountDisplayText = "100,000"
            ),
            VelsaTroRecentlyPayment(
                id = "2",
                date = "9.14.",
                categoryIconUrl = "https://img.img",
                title = "편의점",
                amountText = 50000.toString(),
                amountDisplayText = "50,000"
            ),
            VelsaTroRecentlyPayment(
                id = "3",
                date = "9.14.",
                categoryIconUrl = "https://img.img",
                title = "식당",
                amountText = 100000.toString(),
                amountDisplayText = "100,000"
            ),
            VelsaTroRecentlyPayment(
                id = "4",
                date = "9.14.",
                categoryIconUrl = "https://img.img",
                title = "소고기집",
                amountText = 100000.toString(),
                amountDisplayText = "100,000"
            ),
            VelsaTroRecentlyPayment(
                id = "5",
                date = "9.14.",
                categoryIconUrl = "https://img.img",
                title = "돼지고기집",
                amountText = 100000.toString(),
                amountDisplayText = "100,000"
            ),
            VelsaTroRecentlyPayment(
                id = "6",
                date = "9.14.",
                categoryIconUrl = "https://img.img",
                title = "치킨",
                amountText = 100000.toString(),
                amountDisplayText = "100,000"
            )
        )
    }
}
