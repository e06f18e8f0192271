/*
 * Groups four sets of country strings, one per payment scheme, each empty unless given.
 */
package app.payment.model

data class BannerSkipCountry(
    val unionPayChina: Set<String> = emptySet(),
    val unionPayOthers: Set<String> = emptySet(),
    val alipayPlus: Set<String> = emptySet(),
    val gln: Set<String> = emptySet()
) {
    companion object {
        private val EMPTY = BannerSkipCountry(
            unionPayChina = emptySet(),
            unionPayOthers = emptySet(),
            alipayPlus = emptySet(),
            gln = emptySet()
        )

        /**
         * Returns one shared instance with all four sets empty, equal to BannerSkipCountry().
         */
        fun getDefault(): BannerSkipCountry {
            return EMPTY
        }
    }
}
