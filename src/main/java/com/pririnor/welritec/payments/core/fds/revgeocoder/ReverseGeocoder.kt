package com.pririnor.welritec.payments.core.fds.revgeocoder

internal interface ReverseGeocoder {
    /**
     * WelriTecPaymentsGooglePlayServiceReverseGeocoder returns an empty string, never null, when no
     * valid code can be resolved.
     */
    suspend fun convertLocationToCountryCode(latitude: Double, longitude: Double): String
}
