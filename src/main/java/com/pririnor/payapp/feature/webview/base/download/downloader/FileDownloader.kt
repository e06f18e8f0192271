package com.pririnor.payapp.feature.webview.base.download.downloader

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import com.pririnor.payapp.common.permission.PermissionGranter
import logging.Logger

interface FileDownloader {
    suspend fun download(webView: WebView, uri: Uri, fileName: String): StoredFile?

    companion object {
        fun createDownloader(context: Context, permissionGranter: PermissionGranter, uri: Uri): FileDownloader {
            Logger.info("Download file from webView. Scheme = ${uri.scheme}")
            // Chosen by URI scheme: blob and data get dedicated downloaders, and every other
            // scheme, including a null one, falls through to AttachedFileDownloader.
            return when(uri.scheme) {
                "blob" -> BlobFileDownloader(context, permissionGranter)
                "data" -> DataFileDownloader(context, permissionGranter)
                else -> AttachedFileDownloader(context)
            }
        }
    }
}
