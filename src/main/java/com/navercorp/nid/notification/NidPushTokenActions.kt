package com.navercorp.nid.notification

/**
 * What the host app gives NidPushToken: the device's current push token, null when it has none.
 */
interface NidPushTokenActions {
    val pushToken: String?
}
