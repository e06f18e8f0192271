/*
 * Saves the content behind a blob URL in a WebView. On the IO dispatcher it asks
 * WebViewBlobDataController for that URI's data and waits for the first value. It then passes that
 * data-URI string to EmbeddedDataController, which writes it to storage. It logs and returns the
 * resulting StoredFile. Its dependencies are field-injected through a Hilt entry point in init, so
 * they are set before download can read them.
 */
package com.pririnor.payapp.feature.webview.base.download.downloader

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.common.permission.PermissionGranter
import coroutine.AppCoroutineScope
import com.pririnor.payapp.feature.webview.base.download.WebViewBlobDataController
import logging.Logger
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class BlobFileDownloader(
    private val context: Context,
    private val permissionGranter: PermissionGranter
) : FileDownloader {
    class WebViewHolder(val webView: WebView)

    companion object {
        const val DOWNLOADER_NAME = "payBlobDownloader"
    }

    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPoint {
        fun inject(downloader: BlobFileDownloader)
    }

    @Inject
    lateinit var appScope: AppCoroutineScope

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var blobDataController: WebViewBlobDataController

    /**
     * The constructor is not Hilt-managed, so the lateinit fields are filled here from the
     * application-wide component. Reading them before this point would throw
     * UninitializedPropertyAccessException.
     */
    init {
        val applicationContext = context.applicationContext
            ?: throw IllegalStateException("Can ot find application context.")

        EntryPointAccessors.fromApplication(
            applicationContext,
            EntryPoint::class.java
        ).inject(this)
    }

    override suspend fun download(webView: WebView, uri: Uri, fileName: String): StoredFile? {
        return withContext(dispatcherProvider.ioDispatcher) {
            // Takes the first blob data the page delivers.
            val blobData = blobDataController
                .requestDownloadBlobData(webView, uri)
                .first { true }

            // A new controller is created for each call. Any exception from parsing or writing in
            // store propagates out of download.
            val controller = EmbeddedDataController(context, permissionGranter)
            val storedFile = controller.store(blobData, fileName)

            Logger.instance.log(
                "$fileName is stored successfully. " +
                    "Filename = ${storedFile.fileName}, " +
                    "MimeType = ${storedFile.mimeType}"
            )
            storedFile
        }
    }

}
