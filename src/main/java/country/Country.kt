package country

import java.util.Locale

/**
 * The country or region the pay screens serve, by its ISO 3166 alpha-2 code: Korea is Domestic,
 * any other code Overseas. Initial is a country not resolved yet; Unknown stands for no code.
 */
sealed class Country {
    abstract val countryCode: String

    val isDomestic: Boolean
        get() = this == Domestic

    /** The special region the overseas configurations list under [Special]'s code. */
    val isSpecial: Boolean
        get() = this == Special

    data object Initial : Country() {
        override val countryCode: String = ""
    }

    data object Unknown : Country() {
        override val countryCode: String = ""
    }

    data object Domestic : Country() {
        override val countryCode: String = "KR"
    }

    data object Special : Country() {
        override val countryCode: String = "ZZ"
    }

    data class Overseas(override val countryCode: String) : Country()

    // The country was resolved: neither still initial nor unknown.
    fun isSuccess(): Boolean = this != Initial && this != Unknown

    companion object {
        private val isoCountryCodes: Set<String> by lazy { Locale.getISOCountries().toSet() }

        /** Unknown for a null or blank code, Domestic for Korea's code, else Overseas. */
        fun from(countryCode: String?): Country = when {
            countryCode.isNullOrBlank() -> Unknown
            countryCode == Domestic.countryCode -> Domestic
            else -> Overseas(countryCode)
        }

        /** A code that names no ISO 3166 country, the empty code among them. */
        fun isUnsupported(countryCode: String): Boolean = countryCode !in isoCountryCodes

        fun fallbackCountryCode(): String = Domestic.countryCode

        fun fallbackCountry(): Country = from(fallbackCountryCode())
    }
}
