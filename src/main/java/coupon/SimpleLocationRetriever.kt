/*
 * Looks up the device location once for a suspending caller. It returns null when location is off
 * or coarse permission is denied. Otherwise it asks the fused provider for its last location and,
 * only if that is empty, starts updates that end on the first fix or on an unavailability report.
 * Every outcome reaches the caller through a single CancellableContinuation, resumed with a
 * Location or an exception.
 */
package coupon

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.pririnor.payapp.core.extension.resumeIfActive
import com.pririnor.payapp.core.extension.resumeIfActiveWithException
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.core.location.LocationManagerCompat
import logging.Logger

/**
 *  최소한의 기능으로 마지막 위치 업데이트 및 갱신 위치 조회만 제공함.
 */
class SimpleLocationRetriever @javax.inject.Inject constructor(
    @param:dagger.hilt.android.qualifiers.ApplicationContext private val appContext: Context,
) {
    /**
     * One fused provider client is shared by the last-location lookup and the update requests, so
     * removeLocationUpdates targets the same client that registered the callback.
     */
    private val locationClient = LocationServices.getFusedLocationProviderClient(appContext)

    /**
     * Takes a continuation that has not yet resumed; the callback unregisters itself before
     * resuming, so updates stop after the first answer.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates(cont: CancellableContinuation<Location?>) {
        // 통신사 기지국(Network Provider), Wi-Fi, GPS 등을 이용해서 위치정보를 조회, 정확도 제한
        val locationRequest = LocationRequest
            .Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 500).build()
        val callback = object : LocationCallback() {
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                // When no provider can deliver, it falls back to the passive provider's last known
                // location, or fails the continuation if there is none.
                if (locationAvailability.isLocationAvailable.not()) {
                    locationClient.removeLocationUpdates(this)

                    val locationManager = appContext.getSystemService(LocationManager::class.java)
                    val lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                    if (lastKnownLocation != null) {
                        cont.resumeIfActive(lastKnownLocation)
                    } else {
                        cont.resumeIfActiveWithException(RuntimeException("the location service is disabled. (onLocationAvailability)"))
                    }
                }
            }

            override fun onLocationResult(locationResult: LocationResult) {
                locationClient.removeLocationUpdates(this)
                val location = locationResult.lastLocation
                if (location != null) {
                    cont.resumeIfActive(location)
                } else {
                    cont.resumeIfActiveWithException(RuntimeException("the location service is disabled. (onLocationResult)"))
                }
            }
        }

        // Callbacks run on the main looper; the interval argument is 500 ms.
        locationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
        // Removes the callback if the caller is cancelled before any answer arrives.
        cont.invokeOnCancellation { locationClient.removeLocationUpdates(callback) }
    }

    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(): Location? {
        // Checks whether location is enabled on the device at all, not one provider.
        val isGpsEnabled = LocationManagerCompat.isLocationEnabled(
            appContext.getSystemService(LocationManager::class.java)
        )
        if (isGpsEnabled.not()) {
            Logger.log("Location service is disabled.")
            return null
        }
        // Only coarse location permission is checked.
        val isPermissionDenied = ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ) == PackageManager.PERMISSION_DENIED
        if (isPermissionDenied) {
            Logger.log("Location permission is denied.")
            return null
        }
        return suspendCancellableCoroutine { cont ->
            // 기록된 마지막 위치정보를 얻음.
            locationClient.lastLocation.addOnCompleteListener { locationResult ->
                if (locationResult.isSuccessful) {
                    val location = locationResult.result
                    if (location != null) {
                        cont.resumeIfActive(location)
                    } else {
                        // With no stored location, live updates are started on the same
                        // continuation.
                        requestLocationUpdates(cont)
                    }
                } else {
                    // A failed task resumes with its exception, or with an IllegalStateException
                    // when the task carries none.
                    cont.resumeIfActiveWithException(locationResult.exception ?: IllegalStateException("unknown location exception"))
                }
            }
        }
    }
}
