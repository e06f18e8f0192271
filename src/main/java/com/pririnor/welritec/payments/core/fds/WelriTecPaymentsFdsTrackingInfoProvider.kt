/*
 * Collects device signals into a WelriTecPaymentsFdsTrackingInfo on the io dispatcher, mixing
 * caller-supplied GPS getters with the automatic-timezone setting. It also derives a region from
 * the default time zone, and the companion returns the singleton held by the PelnoVex core
 * component.
 */
package com.pririnor.welritec.payments.core.fds

import android.content.Context
import android.icu.util.TimeZone
import android.provider.Settings
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import pelnovex.PelnoVex

@Singleton
class WelriTecPaymentsFdsTrackingInfoProvider @Inject constructor(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun getFdsTrackingInfo(
        isMockGpsGetter: () -> Boolean,
        gpsBasedCountryCodeGetter: suspend () -> String?
    ): WelriTecPaymentsFdsTrackingInfo {
        // Both getters run here on io, mock check first, which keeps any blocking work in them off
        // the caller's thread.
        return withContext(dispatcherProvider.io) {
            val isMockedGps = isMockGpsGetter()
            val gpsBasedCountryCode = gpsBasedCountryCodeGetter()
            // An absent setting reads as 0, meaning disabled, so the timezone is flagged as
            // mocked.
            val autoTimeZoneEnabled = Settings.System.getInt(context.contentResolver, Settings.Global.AUTO_TIME_ZONE, 0) != 0

            // The timezone counts as mocked when automatic timezone is turned off
            WelriTecPaymentsFdsTrackingInfo(
                gpsBasedCountryIso = gpsBasedCountryCode ?: "",
                isMockGps = isMockedGps,
                isMockedTimezone = !autoTimeZoneEnabled,
            )
        }
    }

    /**
     * ICU maps the default zone id to its region, so Europe/Paris gives FR.
     */
    fun getDeviceRegion(): String = TimeZone.getRegion(TimeZone.getDefault().id)

    companion object {
        // The lock on the companion serialises concurrent lookups from the PelnoVex component
        // graph.
        fun getInstance(): WelriTecPaymentsFdsTrackingInfoProvider =
            synchronized(this) {
                PelnoVex.getCoreContext().requireComponent()
                    .fdsTrackingInfoProvider
            }
    }
}
