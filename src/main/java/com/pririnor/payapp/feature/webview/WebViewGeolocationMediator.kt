/*
 * Answers a page's geolocation prompt by requesting fine location through PermissionGranter, then
 * passing the outcome to the WebView callback.
 */
package com.pririnor.payapp.feature.webview

import android.webkit.GeolocationPermissions
import androidx.lifecycle.LifecycleCoroutineScope
import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.feature.webview.base.ui.WebChromeClientMediator

class WebViewGeolocationMediator(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val permissionGranter: PermissionGranter
) : WebChromeClientMediator() {
    override fun onGeolocationPermissionsShowPromptExclusive(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ): Boolean {
        // Returning true claims the prompt, so the callback is invoked only from this coroutine,
        // which waits until the lifecycle is resumed. The last argument, false, means WebView does
        // not retain the decision.
        lifecycleCoroutineScope.launchWhenResumed {
            permissionGranter.requestPermissions(arrayOf(Permission.ACCESS_FINE_LOCATION))
                .ifAllGranted {
                    callback?.invoke(origin, true, false)
                }.ifDenied {
                    callback?.invoke(origin, false, false)
                }
        }

        return true
    }
}
