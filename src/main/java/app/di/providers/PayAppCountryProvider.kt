/*
 * Supplies a Country to PayAppCountryRetriever, plus a name identifying the provider.
 */
package app.di.providers

import country.Country

interface PayAppCountryProvider {
    val providerName: String

    /**
     * 国家・地域情報を提供します。
     */
    fun getCountry(): Country
}
