package device

/** The device's identity (its ANDROID_ID hash and cookie) under the name the wear service injects. */
typealias DeviceInfo = app.http3.DeviceInfo2
