package appinfo

import android.location.Location
import com.naver.ads.inspector.deviceevent.NetworkType
import java.util.Locale

/**
 * Most getters are nullable. isCharging, isRooted and getNetworkType have non-null types and
 * always return a value.
 */
interface DeviceInfo2 {
    fun getOsVersion(): String?
    fun isCharging(): Boolean
    fun getBatteryLevel(): Int?
    fun getCarrierName(): String?
    fun getCountryCode(): String?
    fun getDeviceModel(): String?
    fun getLanguage(): String?
    fun getLocale(): Locale?
    fun getLocation(): Location?
    fun getNetworkType(): NetworkType
    fun isRooted(): Boolean
    fun getScreenWidth(): Int?
    fun getScreenHeight(): Int?
    fun getTimeZone(): String?
    fun getDpi(): Int?
    fun getCpuCount(): Int?
    fun getMemoryMb(): Int?
    fun getDensity(): Float?
    fun getRamSize(): Int?
    fun getStorageSize(): Int?
}
