/*
 * Checks that the URI is a valid web URL and hands it to the system DownloadManager. The
 * DownloadManager fetches the file in the background into the public Downloads folder and shows a
 * notification when it finishes. The caller gets no StoredFile back, because the system writes the
 * file later.
 */
package com.pririnor.payapp.feature.webview.base.download.downloader

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.core.content.getSystemService

class AttachedFileDownloader(
    private val context: Context,
) : FileDownloader {

    override suspend fun download(webView: WebView, uri: Uri, fileName: String): StoredFile? {
        val parsedUrl = uri.toString()
        if (URLUtil.isValidUrl(parsedUrl).not()) {
            throw RuntimeException("Malformed url. $uri")
        }

        val request =  DownloadManager.Request(uri)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        val downloadManager = context.getSystemService<DownloadManager>()
        // Nothing is enqueued if the DownloadManager service is unavailable.
        downloadManager?.enqueue(request)

        return null
    }

}
