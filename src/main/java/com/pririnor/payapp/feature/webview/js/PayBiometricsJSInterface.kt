/*
 * Exposes biometric entry points to page JavaScript under the name "payBiometrics". Each method
 * logs its call with the tag and forwards straight to the matching constructor callback, with no
 * validation or state kept here.
 */
package com.pririnor.payapp.feature.webview.js

import android.webkit.JavascriptInterface
import logging.Logger

class PayBiometricsJSInterface(
    private val tag: String,
    private val onCheckIntegrity: () -> Unit,
    private val onRequestRegistration: (name: String) -> Unit,
    private val onRequestDeregistration: () -> Unit,
    private val onRequestAuthentication: (challenge: String) -> Unit,
    private val onRequestDeviceInfo: () -> Unit,
) : JSInterface() {

    override fun interfaceName(): String = "payBiometrics"

    @JavascriptInterface
    fun checkIntegrity() {
        Logger.debug("$tag - checkIntegrity()")
        onCheckIntegrity()
    }

    @JavascriptInterface
    fun requestRegistration(sessionKey: String) {
        Logger.debug("$tag - requestRegistration()")
        // The sessionKey from the page is passed as the callback's name argument, and its value is
        // not logged.
        onRequestRegistration(sessionKey)
    }

    @JavascriptInterface
    fun requestDeregistration() {
        Logger.debug("$tag - requestDeregistration()")
        onRequestDeregistration()
    }

    @JavascriptInterface
    fun requestAuthentication(challenge: String) {
        // Unlike the other methods, this one logs the argument value itself.
        Logger.debug("$tag - requestAuthentication(): $challenge")
        onRequestAuthentication(challenge)
    }

    @JavascriptInterface
    fun requestDeviceInfo() {
        Logger.debug("$tag - requestDeviceInfo()")
        onRequestDeviceInfo()
    }
}
