/*
 * Gate the download flow asks before fetching anything, given the parsed URI and the
 * Content-Disposition text.
 */
package com.pririnor.payapp.feature.webview.base.download

import android.net.Uri

internal object DownloadUrlChecker {

    // Every download is currently allowed.
    fun isDownloadAllowed(
        uri: Uri,
        contentDisposition: String,
    ): Boolean {
        return true
    }
}
