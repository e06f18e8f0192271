/*
 * Tag constants, plus the set of tags whose values the parser tries to decode as nested elements.
 */
package com.pririnor.welritec.payments.ruleset.tlv

internal object WelriTecPaymentsTlvEmvNamedTag {
    const val formatIndicatorTag = "00"
    const val merchantCategoryTag = "52"
    const val currencyTag = "53"
    const val amountTag = "54"
    const val countryCodeTag = "58"
    const val merchantNameTag = "59"
    const val merchantCityTag = "60"
    const val postalCodeTag = "61"
    const val checksumTag = "63"

    /**
     * Two-digit strings 26–51, 62, 64 and 80–99, matching the parser's fixed tag width; built on
     * first use.
     */
    val TEMPLATE_TYPE_TAGS by lazy {
        buildSet {
            addAll((26..51).map(Int::toString))
            add("62")
            add("64")
            addAll((80..99).map(Int::toString))
        }
    }
}
