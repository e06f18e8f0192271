/*
 * Classifies the device's active connection as a NetworkType without throwing. getNetworkType
 * reads the active network's transports from the connectivity manager, and for cellular asks
 * cellularType to map the telephony data network type to a generation. Without an application
 * context, or when any step throws, the result is UNKNOWN.
 */
package com.naver.ads.network

import android.annotation.SuppressLint
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import ads.bootstrap.AppContextHolder
import app.device.DeviceUtils
import com.naver.ads.inspector.deviceevent.NetworkType

/**
 * The device's current network connection.
 */
object NetworkStatus {
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getNetworkType(): NetworkType {
        // No application context yet means UNKNOWN, and no system service is touched.
        val context = AppContextHolder.getApplicationContext() ?: return NetworkType.NETWORK_TYPE_UNKNOWN
        // runCatching turns any exception, such as one from a missing permission, into UNKNOWN.
        // Because runCatching is inline, the returns inside it leave getNetworkType directly.
        return runCatching {
            val manager = DeviceUtils.getConnectivityManager(context) ?: return NetworkType.NETWORK_TYPE_UNKNOWN
            // When the active network has no capabilities, for example because there is no active
            // network, the result is OFFLINE, not UNKNOWN.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                ?: return NetworkType.NETWORK_TYPE_OFFLINE
            when {
                // VPN is checked first, so a network that lists both VPN and Wi-Fi transports is
                // reported as VPN. The order of the branches settles such ties.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.NETWORK_TYPE_VPN
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.NETWORK_TYPE_WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.NETWORK_TYPE_ETHERNET
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> cellularType(context)
                else -> NetworkType.NETWORK_TYPE_OTHER
            }
        }.getOrDefault(NetworkType.NETWORK_TYPE_UNKNOWN)
    }

    @SuppressLint("MissingPermission")
    private fun cellularType(context: android.content.Context): NetworkType {
        // A missing telephony manager or a failed read gives null, which falls through to
        // CELLULAR_UNKNOWN.
        val dataNetworkType = runCatching { DeviceUtils.getTelephonyManager(context)?.dataNetworkType }.getOrNull()
        return when (dataNetworkType) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM,
            -> NetworkType.NETWORK_TYPE_2G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA,
            -> NetworkType.NETWORK_TYPE_3G
            // IWLAN counts as 4G here, and NR is reported as 5G_SA.
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.NETWORK_TYPE_4G
            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.NETWORK_TYPE_5G_SA
            else -> NetworkType.NETWORK_TYPE_CELLULAR_UNKNOWN
        }
    }
}
