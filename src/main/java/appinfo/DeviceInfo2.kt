/*
 * Device properties covering OS, power, carrier, locale, location, network, root status, screen
 * and hardware sizes. Most are nullable so unknown values stay null, but isCharging, networkType
 * and isRooted always have a value.
 */
package appinfo

import android.location.Location
import com.naver.ads.inspector.deviceevent.NetworkType
import java.util.Locale

interface DeviceInfo2 {
    val osVersion: String?
    val isCharging: Boolean
    val batteryLevel: Int?
    val carrierName: String?
    val countryCode: String?
    val deviceModel: String?
    val language: String?
    val locale: Locale?
    val location: Location?
    val networkType: NetworkType
    val isRooted: Boolean
    val screenWidth: Int?
    val screenHeight: Int?
    val timeZone: String?
    val dpi: Int?
    val cpuCount: Int?
    val memoryMb: Int?
    val density: Float?
    val ramSize: Int?
    val storageSize: Int?
}
