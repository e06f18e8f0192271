/*
 * Connects a WebView's file-chooser request to an activity-result launch. onCreate registers the
 * result handler, so this observer must be added to the lifecycle before launch is called. launch
 * asks for any permissions the chooser parameters need, stores the WebView callback in a shared
 * field, and then opens the picker. The WebView callback is answered once, either by the picker's
 * result or by a launch failure, and is then cleared.
 */
package com.pririnor.payapp.feature.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.feature.webview.R
import kotlinx.coroutines.launch
import logging.Logger

class ChooseFileForWebViewLauncher(
    private val activity: ComponentActivity,
    private val permissionGranter: PermissionGranter,
) : DefaultLifecycleObserver {
    /**
     * Set while a chooser is open and cleared after each answer, so the WebView's callback is
     * answered at most once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private lateinit var chooseFile: ActivityResultLauncher<ChooseFileForWebViewContract.ChooseFileForWebViewParam>

    @OptIn(ExperimentalStdlibApi::class)
    override fun onCreate(owner: LifecycleOwner) {
        chooseFile =
            activity.activityResultRegistry.register(
                "chooseFileForWebView#${hashCode().toHexString()}",
                owner,
                ChooseFileForWebViewContract(),
            ) { deliverFiles(it) }
    }

    // An empty selection is reported to the WebView as null.
    private fun deliverFiles(uris: Array<Uri>?) {
        filePathCallback?.onReceiveValue(uris?.takeIf { it.isNotEmpty() })
        filePathCallback = null
    }

    fun launch(
        fileChooserParams: WebChromeClient.FileChooserParams?,
        filePathCallback: ValueCallback<Array<Uri>>?,
    ) {
        activity.lifecycleScope.launch {
            val requiredPermissions = ChooseFileForWebViewContract.permissionsFor(fileChooserParams)
            // Live capture is allowed only when permissions were needed and all of them were
            // granted. When no permissions are needed, it stays false.
            val allowLiveCapture =
                if (requiredPermissions.isNotEmpty()) {
                    val result = permissionGranter.requestPermissions(requiredPermissions)
                    result.isAllGranted()
                } else {
                    false
                }

            // This is set only after the permission prompt returns, so the field is ready before
            // the picker's result can come back.
            this@ChooseFileForWebViewLauncher.filePathCallback = filePathCallback

            // If the launch throws, the user sees a toast and the WebView gets null, so it is not
            // left waiting for a result that never comes.
            runCatching {
                chooseFile.launch(
                    ChooseFileForWebViewContract.ChooseFileForWebViewParam(
                        fileChooserParams = fileChooserParams,
                        withLiveCapture = allowLiveCapture,
                    ),
                )
            }.onFailure { error ->
                Logger.log("Failed to choose file in webview: $error")
                PayToast.makeText(
                    context = activity,
                    textRes = R.string.choose_file_failed,
                    duration = PayToast.Duration.SHORT,
                ).show()

                this@ChooseFileForWebViewLauncher.filePathCallback?.onReceiveValue(null)
                this@ChooseFileForWebViewLauncher.filePathCallback = null
            }
        }
    }
}
