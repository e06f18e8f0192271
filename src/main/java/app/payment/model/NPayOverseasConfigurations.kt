/*
 * Holds the overseas payment configuration: a success flag, default pay info, supported countries
 * as both a map and a continent list, banner-skip settings, and the available pay methods. The
 * companion supplies constants and two fallback instances with isSuccess false and empty
 * collections.
 */
package app.payment.model

data class NPayOverseasConfigurations (
    val isSuccess: Boolean,
    val defaultPayInfo: DefaultPayInfo,
    val supportedAllCountriesMap: Map<String, OverseasSupportedCountry>,
    val supportedAllCountriesList: List<OverseasSupportedContinent>,
    val bannerSkipCountry: BannerSkipCountry,
    val availablePayMethods: List<PayMethod>,
    val availableMpmSchemePayMethods: List<String>,
){
    companion object {
        const val CONFIG_VERSION           = 2
        const val AREA_CODE_PRIMARY        = "am"
        const val AREA_CODE_SECONDARY      = "zz"
        const val MAX_ITEM_COUNT           = 9
        /**
         * Built once when the companion is initialized, so every read of the getter below returns
         * this same object.
         */
        private val EMPTY_CONFIGURATIONS   =  NPayOverseasConfigurations(
            false,
            DefaultPayInfo.DEFAULT,
            emptyMap(),
            listOf(),
            BannerSkipCountry.getDefault(),
            listOf(),
            listOf()

        )
        /**
         * Built with the same arguments as EMPTY_CONFIGURATIONS, but it is a separate object.
         */
        private val EMPTY_CONFIGURATIONS_ALT  = NPayOverseasConfigurations(
            false,
            DefaultPayInfo.DEFAULT,
            emptyMap(),
            listOf(),
            BannerSkipCountry.getDefault(),
            listOf(),
            listOf()
        )

        val emptyConfigurations   get() = EMPTY_CONFIGURATIONS
        val emptyConfigurationsAlt   get() = EMPTY_CONFIGURATIONS_ALT
    }
}
