/*
 * Reports the country from the region that AlipayPlusClientHolder holds for the application
 * context, acting as the PayAppCountryProvider that PayAppCountryRetriever consults.
 */
package app.di.providers

import android.content.Context
import com.pririnor.welritec.payments.mpm.alipay.AlipayPlusClientHolder
import country.Country
import app.devsettings.DevSettingProvider

internal class AlipayCountryProvider @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val devSettingProvider: DevSettingProvider,
) : PayAppCountryProvider {
    override val providerName: String
        get() = "AlipayPayAppCountryProvider"

    override fun getCountry(): Country {
        val regionName = AlipayPlusClientHolder.currentRegion(context)
        // A missing region and manual mode both yield Unknown, which lets PayAppCountryRetriever
        // fall back to the manually saved code.
        return if (regionName.isNullOrEmpty()
            || devSettingProvider.isOverseasCountryManualMode
        ) {
            Country.Unknown
        } else {
            Country.from(regionName)
        }
    }
}
