/*
 * Describes one downloaded file after storage: its name, MIME type and the URI it was stored
 * under.
 */
package com.pririnor.payapp.feature.webview.base.download.downloader

import android.net.Uri

data class StoredFile(
    val fileName: String,
    val mimeType: String,
    val storedUri: Uri,
)
