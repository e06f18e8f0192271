/*
 * Immutable value describing one continent group, with its number, name, code, country list and
 * selection flag, plus a preset Europe instance.
 */
package app.payment.model

data class OverseasSupportedContinent(
    val groupNo: Int,
    val continentName: String,
    val code: String,
    val countries: List<OverseasSupportedCountry>,
    val selected: Boolean,
) {
    companion object {
        /**
         * The Europe preset has no countries and is unselected, so data-class copy() is needed to
         * fill those fields.
         */
        val Europe = OverseasSupportedContinent(
            groupNo = 1,
            continentName = "Europe",
            code = "EU",
            countries = emptyList(),
            selected = false,
        )
    }
}
