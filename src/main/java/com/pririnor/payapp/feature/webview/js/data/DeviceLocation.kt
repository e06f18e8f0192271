/*
 * A latitude and longitude pair that works with both kotlinx serialization and Java serialization.
 */
package com.pririnor.payapp.feature.webview.js.data

import android.location.Location
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class DeviceLocation(
    val latitude: Double,
    val longitude: Double,
) : Serializable {
    /**
     * Copies only the two coordinates from an Android Location.
     */
    constructor(location: Location) : this(
        latitude = location.latitude,
        longitude = location.longitude
    )

    companion object {
        // A shared instance with both coordinates set to -1.0.
        val UNKNOWN = DeviceLocation(
            latitude = -1.0,
            longitude = -1.0
        )
    }
}
