package com.pririnor.payapp.feature.webview.base.download.storage

import android.net.Uri

interface FileStorage {

    /**
     * Writes contents under fileName and returns a Uri to the stored file.
     */
    suspend fun store(fileName: String, mimeType: String, contents: ByteArray): Uri
}
