/*
 * Handles a page's media permission request. Camera or video capture requests go through the
 * runtime CAMERA permission, and any other request is granted only when FinInAppUtils.isAllowUrl
 * accepts the origin.
 */
package com.pririnor.payapp.feature.webview

import android.Manifest
import android.webkit.PermissionRequest
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.naver.android.techfinlib.common.FinInAppUtils
import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.feature.webview.base.ui.WebChromeClientMediator
import kotlinx.coroutines.launch
import logging.Logger

class WebViewPermissionMediator(
    activity: ComponentActivity,
    private val permissionGranter: PermissionGranter
) : WebChromeClientMediator() {
    private val scope = activity.lifecycleScope

    override fun onPermissionRequestExclusive(request: PermissionRequest?): Boolean {
        Logger.debug("WebViewPermissionMediator.onPermissionRequestExclusive($request)")
        // A null request is left unclaimed by returning false. Returning true below means this
        // mediator must later grant or deny the request.
        if (request == null) return false

        scope.launch {
            // Either resource name triggers the runtime check. On grant, every requested resource
            // is granted, including any other resources listed in the same request.
            if (request.resources?.contains(Manifest.permission.CAMERA) == true ||
                request.resources?.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) == true) {
                permissionGranter.requestPermissions(arrayOf(Permission.CAMERA))
                    .isAllGranted()
                    .let { isAllGranted ->
                        if (isAllGranted) {
                            request.grant(request.resources)
                        } else {
                            request.deny()
                        }
                    }
            } else if (FinInAppUtils.isAllowUrl(request.origin.toString())) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }

        return true
    }
}
