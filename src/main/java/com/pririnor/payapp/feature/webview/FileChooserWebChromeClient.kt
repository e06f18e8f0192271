/*
 * Sends every file-chooser request from the web view to the injected launcher, passing the params
 * and the callback through unchanged.
 */
package com.pririnor.payapp.feature.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.pririnor.payapp.feature.webview.base.ui.NaverWebChromeClient

class FileChooserWebChromeClient(
    private val chooseFileLauncher: ChooseFileForWebViewLauncher,
) : NaverWebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?,
    ): Boolean {
        chooseFileLauncher.launch(fileChooserParams, filePathCallback)
        // Returning true tells the WebView the request is handled, so the launcher must invoke
        // filePathCallback later.
        return true
    }
}
