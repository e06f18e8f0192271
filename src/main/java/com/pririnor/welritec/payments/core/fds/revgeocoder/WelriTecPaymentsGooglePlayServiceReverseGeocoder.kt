/*
 * Resolves a latitude and longitude to an uppercase two-letter country code through the platform
 * Geocoder, returning an empty string when resolution fails. Below API 33 it uses the blocking
 * lookup, and from API 33 it bridges the listener-based lookup into the coroutine. Every result,
 * including failures, passes through one final format check.
 */
package com.pririnor.welritec.payments.core.fds.revgeocoder

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

internal class WelriTecPaymentsGooglePlayServiceReverseGeocoder(
    private val context: Context,
) : ReverseGeocoder {
    // Two-letter ISO 3166 country code
    private val countryCodeRegex = """^[A-Z]{2}$""".toRegex()

    override suspend fun convertLocationToCountryCode(
        latitude: Double,
        longitude: Double,
    ): String {
        val geocoder = Geocoder(context, Locale.getDefault())
        // Without a geocoder backend, no lookup is attempted.
        if (!Geocoder.isPresent()) {
            Logger.warn("Geocoder is not available on this device")
            return ""
        }
        val isoCountryCode = try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                geocoder.getFromLocation(
                    latitude,
                    longitude,
                    1,
                )?.firstOrNull()?.countryCode ?: ""
            } else {
                // Suspends until onGeocode or onError resumes the continuation.
                suspendCancellableCoroutine { continuation ->
                    val geocodeListener = object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            // An empty address list and a null countryCode both yield an empty
                            // string.
                            continuation.resume(addresses.firstOrNull()?.countryCode ?: "")
                        }

                        override fun onError(errorMessage: String?) {
                            Logger.warn("Failed to get GPS base country ISO: $errorMessage")
                            continuation.resume("")
                        }
                    }
                    geocoder.getFromLocation(
                        latitude,
                        longitude,
                        1,
                        geocodeListener,
                    )
                }
            }
        } catch (exception: Throwable) {
            Logger.error("Failed to get GPS base country ISO", exception)
            ""
        }
        // Normalises case, so "de" becomes "DE" and passes, while "USA" still fails.
        val upperCountryCode = isoCountryCode.uppercase()
        // An empty string fails the pattern, so failure paths also log this warning.
        return upperCountryCode.takeIf {
            countryCodeRegex.matches(it)
        } ?: run {
            Logger.warn("Invalid country code format: $upperCountryCode")
            ""
        }
    }
}
