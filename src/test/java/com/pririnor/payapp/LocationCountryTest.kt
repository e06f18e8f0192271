package com.pririnor.payapp

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import java.util.Locale
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.shadows.ShadowLooper
import locationstandin.LocationStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import pelnovex.PelnoVex
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsCountryProvider

/**
 * The payments SDK's country provider (the app's PayAppWelriTecCountryProvider, handed to it at start)
 * asks Play services' fused location (LocationStandIn) for the phone's position, through the service switch,
 * the permissions and the settings check, and guesses the country from it; with no fix the guess is empty.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [LocationCountryTest.PlayLocation::class, LocationCountryTest.PhoneGeocoder::class])
class LocationCountryTest {

    @Implements(value = LocationServices::class, isInAndroidSdk = false)
    class PlayLocation {
        companion object {
            @JvmStatic
            @Implementation
            fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = LocationStandIn.fusedClient

            @JvmStatic
            @Implementation
            fun getSettingsClient(context: Context): SettingsClient = LocationStandIn.settingsClient
        }
    }

    /** The phone's geocoder (a device service), which knows the two countries this run goes to. */
    @Implements(Geocoder::class)
    class PhoneGeocoder {
        private val places = listOf(
            Triple("KR", 33.0..38.7, 124.5..131.0),
            Triple("JP", 24.0..45.6, 122.9..146.0),
        )

        companion object {
            @JvmStatic
            @Implementation
            fun isPresent() = true
        }

        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) {
            listener.onGeocode(places.filter { (_, lat, lng) -> latitude in lat && longitude in lng }.take(maxResults)
                .map { (code, _, _) -> Address(Locale.ROOT).apply { countryCode = code } }.toMutableList())
        }
    }

    @Before
    fun device() = TestDevice.prepare()

    @After
    fun noFix() {
        LocationStandIn.location = null
    }

    /** Runs [block] as the SDK's callers do, off the main thread, while the main looper delivers Play services' answers. */
    private fun <T> onSdkThread(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO, CoroutineStart.DEFAULT) { block() }
        val end = System.currentTimeMillis() + 30_000
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        @Suppress("OPT_IN_USAGE")
        return result.getCompleted()
    }

    @Test
    fun countryGuessFollowsTheLocation() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        // The country provider the app hands the payments SDK at start (WelriTecPaymentsInitializer -> PelnoVex).
        val graph = (app as dagger.hilt.internal.GeneratedComponentManagerHolder).generatedComponent() as DaggerPayAppComponent.SingletonCImpl
        val provider: WelriTecPaymentsCountryProvider = graph.payAppWelriTecCountryProviderProvider.get()
        assertTrue(PelnoVex.isInitialized())

        LocationStandIn.location = Location("fused").apply { latitude = 35.681; longitude = 139.767 }
        onSdkThread { provider.refreshCountryCode() }
        assertEquals("JP", onSdkThread { provider.getGpsBasedCountryCode(app) })
        assertFalse(provider.isFakeGps())

        // The phone goes to Seoul: the next refresh guesses there.
        LocationStandIn.location = Location("fused").apply { latitude = 37.566; longitude = 126.978 }
        onSdkThread { provider.refreshCountryCode() }
        assertEquals("KR", onSdkThread { provider.getGpsBasedCountryCode(app) })

        // Without a fix the settings check fails: no location, no guess.
        LocationStandIn.location = null
        onSdkThread { provider.refreshCountryCode() }
        assertEquals("", onSdkThread { provider.getGpsBasedCountryCode(app) })
    }
}
