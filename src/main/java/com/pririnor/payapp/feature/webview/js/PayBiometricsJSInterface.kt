package com.pririnor.payapp.feature.webview.js

import android.webkit.JavascriptInterface
import logging.Logger2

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
        Logger2.debug("$tag - checkIntegrity()")
        onCheckIntegrity()
    }

    @JavascriptInterface
    fun requestRegistration(sessionKey: String) {
        Logger2.debug("$tag - requestRegistration()")
        onRequestRegistration(sessionKey)
    }

    @JavascriptInterface
    fun requestDeregistration() {
        Logger2.debug("$tag - requestDeregistration()")
        onRequestDeregistration()
    }

    @JavascriptInterface
    fun requestAuthentication(challenge: String) {
        Logger2.debug("$tag - requestAuthentication(): $challenge")
        onRequestAuthentication(challenge)
    }

    @JavascriptInterface
    fun requestDeviceInfo() {
        Logger2.debug("$tag - requestDeviceInfo()")
        onRequestDeviceInfo()
    }
}
