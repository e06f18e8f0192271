/*
 * Supplies country information to the WelriTec payments library from the device location and from
 * PayAppCountryMediator. Construction installs an EmptyPermissionHost on the LocationRetriever.
 * refreshCountryCode stores the latest location, which getGpsBasedCountryCode and isFakeGps then
 * read.
 */
package com.pririnor.payapp.common.app.location

import android.content.Context
import app.di.providers.PayAppCountryMediator
import com.pririnor.welritec.payments.core.fds.revgeocoder.WelriTecPaymentsGooglePlayServiceReverseGeocoder
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsCountryProvider
import javax.inject.Inject

class PayAppWelriTecCountryProvider @Inject constructor(
    private val locationRetriever: LocationRetriever,
    private val payAppCountryMediator: PayAppCountryMediator,
) : WelriTecPaymentsCountryProvider {
    private var lastLocation = LocationRetriever.emptyLocation

    init {
        locationRetriever.requestPermissionsWithoutFragment()
    }

    override fun isFakeGps(): Boolean = LocationRetriever.isMockLocation(lastLocation)

    override suspend fun getGpsBasedCountryCode(context: Context): String =
        if (lastLocation == LocationRetriever.emptyLocation) {
            ""
        } else {
            WelriTecPaymentsGooglePlayServiceReverseGeocoder(context).convertLocationToCountryCode(
                lastLocation.latitude,
                lastLocation.longitude,
            )
        }

    override suspend fun refreshCountryCode() {
        // Any failure from retrieveLastLocationSync, such as denied permissions or unusable
        // settings, resets the stored value to the sentinel. A later getGpsBasedCountryCode then
        // returns an empty string, and isFakeGps returns false.
        lastLocation = runCatching { locationRetriever.retrieveLastLocationSync() }.getOrDefault(LocationRetriever.emptyLocation)
    }

    override fun getNetworkCountryCode(context: Context): String = payAppCountryMediator.getResolvedCountry().countryCode
}
