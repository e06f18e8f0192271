/*
 * Holds fully qualified JavaScript callback paths under window.payBiometricsCallback, one each for
 * registration, deregistration, authentication, device-info and integrity-check results.
 */
package app.biometrics.js

object BiometricsJsCallbacks {
    const val REQUEST_REGISTRATION_CALLBACK = "window.payBiometricsCallback.onRequestRegistration"
    const val REQUEST_DEREGISTRATION_CALLBACK = "window.payBiometricsCallback.onRequestDeregistration"
    const val REQUEST_AUTHENTICATION_CALLBACK = "window.payBiometricsCallback.onRequestAuthentication"
    const val REQUEST_DEVICE_INFO_CALLBACK = "window.payBiometricsCallback.onRequestDeviceInfo"
    const val CHECK_INTEGRITY_CALLBACK = "window.payBiometricsCallback.onCheckIntegrity"
}
