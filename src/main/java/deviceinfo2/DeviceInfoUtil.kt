/*
 * Reads device and network details from Android system services: carrier name, SIM and network
 * country codes, phone number, the current IP address, and whether any VPN network exists. All
 * helpers are in a companion object and share no state, so they can be called in any order. Every
 * telephony read is gated by a phone permission check, and most helpers wrap their work in
 * runCatching, so a denied permission or a system error yields "" or false instead of throwing.
 */
package deviceinfo2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import logging.Logger
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import androidx.core.content.ContextCompat

class DeviceInfoUtil {
    companion object {
        /**
         * Returns "" both when READ_PHONE_STATE is missing and when the telephony call throws, so
         * callers cannot tell these cases apart.
         */
        fun getOperatorName(context: Context): String =
            runCatching {
                // return@runCatching leaves only the lambda, so "" becomes a successful result
                // rather than a failure.
                if (!hasPhoneStatePermission(context)) return@runCatching ""

                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                    .networkOperatorName
            }.getOrDefault("")

        // Returns the IP address of the active Wi-Fi/Ethernet or cellular network, or "" otherwise.
        fun getNetworkType(context: Context): String {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network, or no capabilities for it, means "" without consulting any
            // interface.
            val activeNetwork = connectivityManager.activeNetwork ?: return ""
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork) ?: return ""

            return when {
                // Wi-Fi and Ethernet are tested before cellular, so a network reporting both kinds
                // of transport takes the WifiManager path.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET,
                    ) -> getWifiIpAddress(context)

                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> getMobileIpAddress()
                else -> ""
            }
        }

        /**
         * Walks every network interface in enumeration order and returns the first non-loopback
         * IPv4 address of the first interface that has one. It does not pick a cellular interface
         * by name. Errors are logged at debug level and give "".
         */
        fun getMobileIpAddress(): String =
            runCatching {
                Collections.list(NetworkInterface.getNetworkInterfaces())
                    .asSequence()
                    .mapNotNull { networkInterface ->
                        Collections.list(networkInterface.inetAddresses)
                            .filterIsInstance<Inet4Address>()
                            .firstOrNull { !it.isLoopbackAddress }
                    }.firstOrNull()
                    ?.hostAddress
                    ?: ""
            }.onFailure { tr: Throwable -> Logger.instance.debug("Failed to get mobile IP address: $tr") }
                .getOrDefault("")

        /**
         * Uppercasing with Locale.ROOT makes "us" become "US" whatever the device locale is.
         */
        fun getNetworkCountryCode(context: Context): String =
            runCatching {
                if (!hasPhoneStatePermission(context)) return@runCatching ""

                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                    .networkCountryIso
                    .uppercase(Locale.ROOT)
            }.getOrDefault("")

        /**
         * Unlike the other telephony helpers, this one accepts either READ_PHONE_NUMBERS or
         * READ_PHONE_STATE, and it logs failures at warn level.
         */
        fun getPhoneNumber(context: Context): String {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            return runCatching {
                val hasPhoneNumberPermission =
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) ==
                        PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                        PackageManager.PERMISSION_GRANTED

                if (hasPhoneNumberPermission) {
                    // line1Number can be null, for example when the SIM does not expose a number,
                    // and that case maps to "".
                    telephonyManager.line1Number ?: ""
                } else {
                    ""
                }
            }.onFailure { tr: Throwable -> Logger.instance.warn("Failed to get phone number: $tr") }
                .getOrDefault("")
        }

        /**
         * Same flow as getNetworkCountryCode, but it reads the country of the SIM instead of the
         * registered network.
         */
        fun getSimCountryCode(context: Context): String =
            runCatching {
                if (!hasPhoneStatePermission(context)) return@runCatching ""

                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                    .simCountryIso
                    .uppercase(Locale.ROOT)
            }.getOrDefault("")

        /**
         * Goes through applicationContext, has no permission check and no runCatching, so any
         * exception reaches the caller.
         */
        fun getWifiIpAddress(context: Context): String {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val ipAddress = wifiManager.connectionInfo.ipAddress
            // For example, 0x0100A8C0 formats as 192.168.0.1. Masking each shifted value with 0xFF
            // keeps every octet between 0 and 255, even for negative ints. A zero value gives
            // 0.0.0.0.
            return formatIpAddress(ipAddress)
        }

        /**
         * Shared gate for the operator name and both country codes; only READ_PHONE_STATE counts
         * here.
         */
        fun hasPhoneStatePermission(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED

        // The int holds the IPv4 address with its first octet in the lowest byte.
        fun formatIpAddress(ip: Int): String =
            "${(ip and 0xFF)}.${(ip shr 8 and 0xFF)}.${(ip shr 16 and 0xFF)}.${(ip shr 24 and 0xFF)}"

        /**
         * Checks all networks known to ConnectivityManager, not just the active one, so true means
         * at least one network reports a VPN transport. Failures are logged and give false.
         */
        fun isVpnConnected(context: Context): Boolean =
            runCatching {
                val appContext = context.applicationContext
                val connectivityManager =
                    appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // Comparing with == true turns null capabilities into false for that network.
                connectivityManager.allNetworks.any { network: Network? ->
                    connectivityManager
                        .getNetworkCapabilities(network)
                        ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
                }
            }.onFailure { tr: Throwable -> Logger.instance.debug("Failed to check VPN status: $tr") }
                .getOrDefault(false)
    }
}
