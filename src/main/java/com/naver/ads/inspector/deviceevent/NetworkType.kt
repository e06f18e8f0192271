package com.naver.ads.inspector.deviceevent

/**
 * The device's current network connection. [categorizedName] is the value reported to servers.
 */
enum class NetworkType(val categorizedName: String) {
    NETWORK_TYPE_OFFLINE("offline"),
    NETWORK_TYPE_ETHERNET("ethernet"),
    NETWORK_TYPE_WIFI("wifi"),
    NETWORK_TYPE_2G("2g"),
    NETWORK_TYPE_3G("3g"),
    NETWORK_TYPE_4G("4g"),
    NETWORK_TYPE_5G_SA("5g"),
    NETWORK_TYPE_5G_NSA("5g"),
    NETWORK_TYPE_CELLULAR_UNKNOWN("cellular"),
    NETWORK_TYPE_VPN("vpn"),
    NETWORK_TYPE_OTHER("other"),
    NETWORK_TYPE_UNKNOWN("unknown"),
}
