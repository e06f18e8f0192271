/*
 * Obtains the device location for coroutine callers after checking, in order, that location
 * services are on, that fine and coarse location permissions are granted and that the Play
 * services location settings are usable. One of the two requestPermissions methods must run first,
 * because they set the lateinit permissionHost and hand it to the PermissionGranter.
 * retrieveLastLocationSync first tries the fused client's cached location and, only when that is
 * null, starts a one-shot update through requestSingleLocation, which resumes the same
 * continuation. The companion holds a sentinel location and static checks that
 * PayAppWelriTecCountryProvider also uses.
 */
package com.pririnor.payapp.common.app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import app.analytics2.Analytics
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority.PRIORITY_BALANCED_POWER_ACCURACY
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.pririnor.payapp.common.app.permission.host.EmptyPermissionHost
import com.pririnor.payapp.common.app.permission.host.FragmentPermissionHost
import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.common.permission.PermissionResult
import com.pririnor.payapp.core.extension.resumeIfActive
import com.pririnor.payapp.core.extension.resumeIfActiveWithException
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import permission2.PermissionHost
import resources.AppResources
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import resources.R

class LocationRetriever @Inject constructor(
    @ApplicationContext
    private val appContext: Context,
    private val permissionGranter: PermissionGranter,
) {
    companion object {
        /**
         * Sentinel at 0.0, 0.0 that callers store when no location was obtained and later compare
         * against; it is shared by every instance.
         */
        val emptyLocation: Location =
            Location("").apply {
                latitude = 0.0
                longitude = 0.0
            }

        fun isMockLocation(location: Location): Boolean {
            // The sentinel is never reported as a mock, so a caller holding no real location does
            // not get a fake GPS result.
            if (location == emptyLocation) {
                return false
            }

            // Location.isMock exists from API 31 (S); older releases only offer the deprecated
            // isFromMockProvider.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                location.isMock
            } else {
                @Suppress("DEPRECATION")
                location.isFromMockProvider
            }
        }

        fun isLocationServiceEnabled(appContext: Context): Boolean {
            // The !! turns a missing LocationManager into a NullPointerException rather than a
            // false result.
            val locationManager = appContext.getSystemService(LocationManager::class.java)!!
            return LocationManagerCompat.isLocationEnabled(locationManager)
        }
    }

    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(appContext)

    /**
     * Resolved on first use, so the string resource is read at most once per instance.
     */
    private val lazyPermissionLabel =
        lazy {
            appContext.getString(R.string.location_permission_label)
        }

    /**
     * Set by requestPermissionsFromFragment or requestPermissionsWithoutFragment; reading it
     * before either has run, as shouldShowRationale does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionHost: PermissionHost

    /**
     * Binds permission prompts to the fragment, gives both location permissions the same label and
     * turns off the granter's rationale step; a later call to either request method replaces the
     * host.
     */
    fun requestPermissionsFromFragment(fragment: Fragment) {
        permissionHost =
            FragmentPermissionHost(
                fragment,
                mapOf(
                    Permission.ACCESS_COARSE_LOCATION to getPermissionLabel(),
                    Permission.ACCESS_FINE_LOCATION to getPermissionLabel(),
                ),
            )
        permissionGranter.setPermissionHost(permissionHost)
        permissionGranter.rationaleEnabled = false
    }

    // 위치 관련 정책들이 적용되어 있는지를 확인한다.
    suspend fun checkLocationSettings() {
        // Balanced-power priority with a 500 ms interval, the same request that
        // requestSingleLocation later issues.
        val locationRequest =
            LocationRequest
                .Builder(PRIORITY_BALANCED_POWER_ACCURACY, 500)
                .build()
        val settingsRequest =
            LocationSettingsRequest
                .Builder()
                .addLocationRequest(locationRequest)

        // Suspends until the settings task reports back: LocationSettingsCallback judges a success
        // and resumes with Unit or a LocationSettingsException, while
        // LocationSettingsFailureListener wraps a task failure in LocationSettingsException.
        return suspendCancellableCoroutine { continuation ->
            LocationServices
                .getSettingsClient(appContext)
                .checkLocationSettings(settingsRequest.build())
                .addOnSuccessListener(
                    SuccessListenerAdapter(
                        LocationSettingsCallback(continuation),
                    ),
                ).addOnFailureListener(LocationSettingsFailureListener(continuation))
        }
    }

    fun getPermissionLabel() = lazyPermissionLabel.value

    /**
     * Returns true only when the result has denials and permissionHost.filterDenied still returns
     * at least one of the two location permissions; an empty filtered list gives false even if the
     * result listed denials.
     */
    fun shouldShowRationale(permissionResult: PermissionResult): Boolean {
        if (!permissionResult.hasDeniedPermissions()) {
            return false
        }

        val aliveDeniedPermissions =
            permissionHost.filterDenied(
                listOf(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION),
            )

        return aliveDeniedPermissions.isNotEmpty()
    }

    @SuppressLint("MissingPermission")
    private fun requestSingleLocation(continuation: CancellableContinuation<Location>) {
        val locationRequest =
            LocationRequest
                .Builder(PRIORITY_BALANCED_POWER_ACCURACY, 500)
                .build()

        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            object : LocationCallback() {
                override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                    // An available state is ignored so that the request stays open for
                    // onLocationResult; only an unavailable state ends it here.
                    if (!locationAvailability.isLocationAvailable) {
                        fusedLocationClient.removeLocationUpdates(this)
                        // Falls back to the last location known to the passive provider
                        val location =
                            appContext
                                .getSystemService(LocationManager::class.java)!!
                                .getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)

                        if (location != null) {
                            Analytics.sendLocation(location.latitude, location.longitude)
                            continuation.resumeIfActive(location)
                        } else {
                            val exception =
                                LocationServiceDisabledException(
                                    "the location service is disabled. (onLocationAvailability)",
                                )
                            continuation.resumeIfActiveWithException(exception)
                        }
                    }
                }

                override fun onLocationResult(locationResult: LocationResult) {
                    fusedLocationClient.removeLocationUpdates(this)
                    // lastLocation is the newest fix in the batch; a null one is reported with
                    // LocationServiceDisabledException, like the failed passive fallback.
                    val location = locationResult.lastLocation
                    if (location != null) {
                        Analytics.sendLocation(location.latitude, location.longitude)
                        continuation.resumeIfActive(location)
                    } else {
                        val exception =
                            LocationServiceDisabledException(
                                "the location service is disabled. (onLocationResult)",
                            )
                        continuation.resumeIfActiveWithException(exception)
                    }
                }
            },
            Looper.getMainLooper(),
        )
    }

    /**
     * Same as requestPermissionsFromFragment but with an EmptyPermissionHost, for callers without
     * a fragment such as PayAppWelriTecCountryProvider.
     */
    fun requestPermissionsWithoutFragment() {
        permissionHost =
            EmptyPermissionHost(
                mapOf(
                    Permission.ACCESS_COARSE_LOCATION to getPermissionLabel(),
                    Permission.ACCESS_FINE_LOCATION to getPermissionLabel(),
                ),
            )
        permissionGranter.setPermissionHost(permissionHost)
        permissionGranter.rationaleEnabled = false
    }

    /**
     * Each check throws before the next runs: a disabled service gives
     * LocationServiceDisabledException; permissions not all granted give
     * LocationPermissionNotGrantedException when shouldShowRationale is true and
     * LocationPermissionDeniedException otherwise; and checkLocationSettings may throw
     * LocationSettingsException.
     */
    @SuppressLint("MissingPermission")
    suspend fun retrieveLastLocationSync(): Location {
        if (!isLocationServiceEnabled(appContext)) {
            throw LocationServiceDisabledException("the location service is disabled.")
        }

        val permissionResult =
            permissionGranter.requestPermissions(
                arrayOf(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION),
            )

        if (!permissionResult.isAllGranted()) {
            if (shouldShowRationale(permissionResult)) {
                throw LocationPermissionNotGrantedException("the location permissions are not granted.")
            } else {
                throw LocationPermissionDeniedException("the location permissions are denied.")
            }
        }

        checkLocationSettings()

        // A successful task with a null result falls through to requestSingleLocation, which
        // resumes this same continuation, and a failed task resumes with its exception, or with an
        // IllegalStateException if it carries none.
        return suspendCancellableCoroutine { continuation ->
            fusedLocationClient.lastLocation.addOnCompleteListener(
                object : OnCompleteListener<Location?> {
                    override fun onComplete(task: Task<Location?>) {
                        if (task.isSuccessful) {
                            val location = task.result
                            if (location != null) {
                                Analytics.sendLocation(location.latitude, location.longitude)
                                continuation.resumeIfActive(location)
                            } else {
                                requestSingleLocation(continuation)
                            }
                        } else {
                            continuation.resumeIfActiveWithException(
                                task.exception ?: IllegalStateException("unknown location exception"),
                            )
                        }
                    }
                },
            )
        }
    }
}
