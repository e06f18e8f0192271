package app.info

import com.pririnor.payapp.core.config.DeviceType

/**
 * Plain app and device details; AppInfoImpl returns constants except the OS release and model.
 */
interface AppInfo2 {
    fun getAppIdentifier(): String
    fun userAgent(): String
    fun getDeviceType(): DeviceType
    fun getEnvironment(): String
    fun getStoreName(): String

    /** The page a web screen opens when neither its arguments nor its subclass name one; none is configured. */
    val initialUrl: String? get() = null
}
