package com.pririnor.payapp.feature.webview.base.ui

import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest

/**
 * A chrome client that answers permission prompts on its own: returning true from an
 * ...Exclusive callback keeps the prompt from the other clients and from the default handling.
 */
abstract class WebChromeClientMediator : NaverWebChromeClient() {
    open fun onGeolocationPermissionsShowPromptExclusive(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ): Boolean = false

    open fun onPermissionRequestExclusive(request: PermissionRequest?): Boolean = false

    final override fun shouldAllowGeolocation(origin: String?, callback: GeolocationPermissions.Callback?): Boolean =
        onGeolocationPermissionsShowPromptExclusive(origin, callback)

    final override fun shouldGrantPermission(request: PermissionRequest?): Boolean =
        onPermissionRequestExclusive(request)
}
