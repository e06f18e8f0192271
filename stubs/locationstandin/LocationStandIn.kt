package locationstandin

// Stand-in for Play services' fused location provider and location settings clients (a host service that can't
// run here): the phone's position is what the run sets in [LocationStandIn.location]. The fused client answers
// the last location with it and hands it to a location request's callback on the request's looper; the settings
// client reports the location usable while a position is set (GPS and network), unusable otherwise.

import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy

object LocationStandIn {
    /** Where the phone is; null: no fix. */
    @Volatile
    var location: Location? = null

    val fusedClient: FusedLocationProviderClient = client(FusedLocationProviderClient::class.java) { name, args ->
        when (name) {
            "getLastLocation" -> Tasks.forResult(location?.let(::Location))
            "requestLocationUpdates" -> {
                val callback = args.firstOrNull { it is LocationCallback } as LocationCallback?
                val looper = args.firstOrNull { it is Looper } as Looper? ?: Looper.getMainLooper()
                location?.let { fix -> callback?.let { Handler(looper).post { it.onLocationResult(LocationResult.create(listOf(Location(fix)))) } } }
                Tasks.forResult(null)
            }
            else -> Tasks.forResult(null)
        }
    }

    val settingsClient: SettingsClient = client(SettingsClient::class.java) { name, _ ->
        val on = location != null
        when (name) {
            "checkLocationSettings" -> Tasks.forResult(
                LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, LocationSettingsStates(on, on, false, true, true, false))),
            )
            "isGoogleLocationAccuracyEnabled" -> Tasks.forResult(on)
            else -> Tasks.forResult(null)
        }
    }

    private fun <T> client(type: Class<T>, answer: (String, List<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "toString" -> type.simpleName + " stand-in"
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> answer(method.name, args?.toList().orEmpty())
            }
        })
}
