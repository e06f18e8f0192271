/*
 * Abstraction exposing a device identifier string as a read-only property.
 */
package deviceinfo

interface DeviceIdProvider {
    val deviceId: String
}
