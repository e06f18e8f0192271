package com.pririnor.payapp.feature.webview.base.ui

import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import logging.Logger

open class NaverWebChromeClient : WebChromeClient() {

    /**
     * This is final, so subclasses cannot replace this no-op prompt handling.
     */
    final override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ) {
        // The callback is never invoked, so no permission is granted.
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
        // The request is neither granted nor denied here.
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
