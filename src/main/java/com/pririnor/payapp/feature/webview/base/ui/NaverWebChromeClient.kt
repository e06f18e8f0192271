package com.pririnor.payapp.feature.webview.base.ui

import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import logging.Logger

open class NaverWebChromeClient : WebChromeClient() {

    /**
     * This is final, so subclasses cannot replace this prompt handling.
     */
    final override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ) {
        // True from shouldAllowGeolocation means the hook answers the callback itself; else it is denied.
        if (!shouldAllowGeolocation(origin, callback)) {
            callback?.invoke(origin, false, false)
        }
    }

    open fun shouldAllowGeolocation(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ): Boolean {
        return false
    }

    /**
     * This is final, so no subclass can change how permission requests are handled.
     */
    final override fun onPermissionRequest(request: PermissionRequest?) {
        // A null request is logged as the text "null" through string interpolation.
        Logger.log("onPermissionRequest: $request")
        // True from shouldGrantPermission means the hook grants or denies itself; else it is denied.
        if (!shouldGrantPermission(request)) {
            request?.deny()
        }
    }

    open fun shouldGrantPermission(request: PermissionRequest?) : Boolean {
        return false
    }

    open fun shouldHandleExceededDatabaseQuota(
        url: String?,
        databaseIdentifier: String?,
        quota: Long,
        estimatedDatabaseSize: Long,
        totalQuota: Long,
        quotaUpdater: WebStorage.QuotaUpdater?
    ): Boolean {
        return false
    }

    open fun shouldHandleReachedMaxAppCacheSize(
        requiredStorage: Long,
        quota: Long,
        quotaUpdater: WebStorage.QuotaUpdater?
    ): Boolean {
        return false
    }
}
