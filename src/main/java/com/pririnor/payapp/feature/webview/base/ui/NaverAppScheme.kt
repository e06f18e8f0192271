/*
 * Claims URIs by scheme alone, ignoring case, so canHandle is true for any host, including
 * unsupported ones.
 */
package com.pririnor.payapp.feature.webview.base.ui

import android.net.Uri

object NaverAppScheme : SchemeHandler {
    private const val SCHEME = "naverapp"
    private val SUPPORTED_HOSTS = listOf(CLOSE_WINDOW_HOST, PROFILE_HOST)

    private const val CLOSE_WINDOW_HOST = "closewindow"
    private const val PROFILE_HOST = "profile"

    override fun canHandle(uri: Uri): Boolean {
        return uri.scheme.equals(SCHEME, true)
    }

    /**
     * Only the close-window host acts, by calling discard; other or null hosts do nothing but
     * still return true.
     */
    override fun handle(uri: Uri, schemeInterface: SchemeInterface): Boolean {
        when (uri.host) {
            CLOSE_WINDOW_HOST -> {
                schemeInterface.discard()
            }
        }
        return true
    }
}
