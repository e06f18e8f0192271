/*
 * Groups five callbacks into one value: closing, updating a continent position, opening a URL
 * string in-app, picking a country by string, and reading the current Country; a companion
 * supplies a do-nothing default.
 */
package com.pririnor.payapp.feature.pay.ui.overseas

import country.Country

data class CountrySelectionActions(
    val onClose: () -> Unit,
    val updateSelectedContinentPosition: (Int) -> Unit,
    val openInAppBrowser: (String) -> Unit,
    val onClickCountry: (String) -> Unit,
    val getCountry: () -> Country,
) {
    /**
     * Built once in the companion, so every use of default is the same instance and compares
     * equal.
     */
    companion object {
        /**
         * Every callback does nothing; getCountry always returns Country.Domestic.
         */
        val default: CountrySelectionActions = CountrySelectionActions(
            onClose = {},
            updateSelectedContinentPosition = {},
            openInAppBrowser = {},
            onClickCountry = {},
            getCountry = { Country.Domestic },
        )
    }
}
