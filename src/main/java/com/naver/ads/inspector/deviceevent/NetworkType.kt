package com.naver.ads.inspector.deviceevent

/**
 * The device's current network connection. [categorizedName] is the value reported to servers and
 * [ortbTypeNumber] the OpenRTB connection type (0 unknown, 1 ethernet, 2 wifi, 3 cellular, 4-7 2G-5G).
 */
enum class NetworkType(val categorizedName: String, val ortbTypeNumber: Int) {
    NETWORK_TYPE_OFFLINE("offline", 0),
    NETWORK_TYPE_ETHERNET("ethernet", 1),
    NETWORK_TYPE_WIFI("wifi", 2),
    NETWORK_TYPE_2G("2g", 4),
    NETWORK_TYPE_3G("3g", 5),
    NETWORK_TYPE_4G("4g", 6),
    NETWORK_TYPE_5G_SA("5g", 7),
    NETWORK_TYPE_5G_NSA("5g", 7),
    NETWORK_TYPE_CELLULAR_UNKNOWN("cellular", 3),
    NETWORK_TYPE_VPN("vpn", 0),
    NETWORK_TYPE_OTHER("other", 0),
    NETWORK_TYPE_UNKNOWN("unknown", 0),
}
