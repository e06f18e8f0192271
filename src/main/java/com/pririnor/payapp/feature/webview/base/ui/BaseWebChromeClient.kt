package com.pririnor.payapp.feature.webview.base.ui

import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient

/**
 * A chrome client that WebChromeClientProxy fans callbacks out to. Subclasses override only the
 * WebChromeClient callbacks they handle; the defaults leave every event to the next client.
 */
abstract class BaseWebChromeClient : WebChromeClient() {
    /**
     * True when this client has taken charge of answering [callback].
     */
    open fun shouldAllowGeolocation(origin: String?, callback: GeolocationPermissions.Callback?): Boolean = false

    /**
     * True when this client has taken charge of granting or denying [request].
     */
    open fun shouldGrantPermission(request: PermissionRequest?): Boolean = false
}
