package com.pririnor.payapp.core.config

/**
 * The kind of device the app runs on; the watch app offers fewer features.
 */
enum class DeviceType {
    PHONE,
    WATCH,
}
