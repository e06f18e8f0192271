/*
 * Runs one WebView download as a coroutine: it checks the URL with DownloadUrlChecker, picks a
 * file name, hands the fetch to a FileDownloader chosen for the URI, then notifies and toasts the
 * result. Failures anywhere in that path are caught, logged and reported with a failure toast.
 * onCompleted lets the caller react once the attempt ends, and the returned Job lets it cancel or
 * wait.
 */
package com.pririnor.payapp.feature.webview.base.download

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import app.di.factory.DispatcherProvider
import app.download.filename.DownloadFileNameDeterminer
import coroutine.AppCoroutineScope
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.core.extension.truncate
import com.pririnor.payapp.feature.webview.R
import com.pririnor.payapp.feature.webview.base.download.downloader.FileDownloader
import javax.inject.Inject
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import dagger.hilt.android.qualifiers.ApplicationContext

internal class WebViewFileDownloadSupport @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val appScope: AppCoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * Shared by every call: because this Job is passed to launch, it becomes each download's
     * parent instead of appScope's Job. As a supervisor, it keeps one failed download from
     * cancelling the others, and work starts on the main dispatcher.
     */
    private val scopeContext = SupervisorJob() + dispatcherProvider.mainDispatcher

    /**
     * Download file from given url.
     */
    fun downloadFile(
        webView: WebView,
        permissionGranter: PermissionGranter,
        url: String,
        contentDisposition: String? = null,
        mimeType: String? = null,
        onCompleted: (() -> Unit)? = null,
    ): Job = appScope.launch(scopeContext) {
        runCatching {
            val uri = Uri.parse(url)

            // A null Content-Disposition reaches the checker as an empty string.
            if (!DownloadUrlChecker.isDownloadAllowed(uri, contentDisposition.orEmpty())) {
                Logger.warn("Failed to download file from $url. Forbidden.")
                showDownloadFailure()
                onCompleted?.invoke()
                // This return leaves the whole coroutine, so neither the success toast nor
                // onFailure runs for a rejected URL.
                return@launch
            }

            val determinerResult = DownloadFileNameDeterminer.determine(url, contentDisposition, mimeType)
            Logger.debug("Download file from $url. fileName ${determinerResult.fileName} is determined by ${determinerResult.determinerName} ")

            val downloader = FileDownloader.createDownloader(webView.context.applicationContext, permissionGranter, uri)
            // A null result skips the notification, yet the success toast below is still shown;
            // when a file is returned, the user sees the notifier's toast and this one.
            downloader.download(webView, uri, determinerResult.fileName)?.let { downloadedFile ->
                FileDownloadNotifier.showDownloadNotification(
                    appContext,
                    downloadedFile.fileName,
                    downloadedFile.mimeType,
                    downloadedFile.storedUri,
                )
            }

            showDownloadSuccess()
            onCompleted?.invoke()
        }.onFailure { e ->
            Logger.warn("Failed to download file from ${url.truncate(50)}. $e")
            showDownloadFailure()
            onCompleted?.invoke()
        }
    }

    fun showDownloadSuccess() {
        PayToast.makeText(appContext, R.string.file_download_complete, PayToast.Duration.SHORT).show()
    }

    fun showDownloadFailure() {
        PayToast.makeText(appContext, R.string.file_download_failed, PayToast.Duration.SHORT).show()
    }
}
