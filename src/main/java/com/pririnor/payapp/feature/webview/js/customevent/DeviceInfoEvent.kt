/*
 * Answers device-information queries from a WebView page: the JSON request is decoded to
 * DeviceInfoRequest, its name selects one result type filled from a SecurityStatus value, and the
 * encoded result is dispatched back to the page.
 */
package com.pririnor.payapp.feature.webview.js.customevent

import android.webkit.WebView
import app.webview.js.WebViewEventDispatcher
import com.pririnor.payapp.core.extension.decodeFromStringOrNull
import com.pririnor.payapp.core.extension.encodeToString
import com.pririnor.payapp.core.secure.SecurityStatus
import kotlinx.serialization.Serializable

class DeviceInfoEvent {

    @Serializable
    data class DeviceInfoRequest(
        private val name: String
    ) {
        /**
         * The serialized key stays "name", so a request looks like {"name":"deviceOS"}, and this
         * getter is the only way to read the private field.
         */
        val eventName get() = name
    }

    @Serializable
    data class DeviceSecureResult(
        private val deviceSecure: String
    ) {
        val deviceSecureValue get() = deviceSecure
    }

    @Serializable
    data class DeviceLockResult(
        private val deviceLock: String
    ) {
        val deviceLockValue get() = deviceLock
    }

    @Serializable
    data class DeviceOSResult(
        private val deviceOS: String
    ) {
        val deviceOSValue get() = deviceOS
    }

    companion object {
        const val deviceInfoName = "deviceInfo"
        const val deviceSecureName = "deviceSecure"
        const val deviceLockName = "deviceLock"
        const val deviceOsName = "deviceOS"
    }


    fun handleDeviceInfoRequest(jsonString: String, webView: WebView, deviceScreenSecureProvider: SecurityStatus) {

        val requestEvent = jsonString.decodeFromStringOrNull<DeviceInfoRequest>()

        // When decoding yields null, nothing is dispatched.
        requestEvent?.let { _ ->

            val result: String? = when (requestEvent.eventName) {
                // Each request name maps to one SecurityStatus field: deviceSecure to keyAlias,
                // deviceLock to keyStatus, and deviceOS to keyValue.
                deviceSecureName -> DeviceSecureResult(deviceScreenSecureProvider.keyAlias).encodeToString()
                deviceLockName -> DeviceLockResult(deviceScreenSecureProvider.keyStatus).encodeToString()
                deviceOsName -> DeviceOSResult(deviceScreenSecureProvider.keyValue).encodeToString()
                else -> null
            }

            // if result is  NULL -> Illegal deviceInfo name
            result?.let {
                // Every reply goes out under the deviceInfo event, so the page tells replies apart
                // by the key inside the result JSON.
                WebViewEventDispatcher.dispatchEvent(webView, deviceInfoName, result)
            }
        }

    }

}
