/*
 * Stores the content embedded in a data URI as a file. On the IO dispatcher it gives the URI
 * string to EmbeddedDataController, logs the resulting name and MIME type, and returns the
 * StoredFile. Dependencies come from a Hilt entry point during init.
 */
package com.pririnor.payapp.feature.webview.base.download.downloader

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.common.permission.PermissionGranter
import coroutine.AppCoroutineScope
import logging.Logger
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import kotlinx.coroutines.withContext

class DataFileDownloader(
    private val context: Context,
    private val permissionGranter: PermissionGranter
) : FileDownloader {

    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPoint {
        fun inject(downloader: DataFileDownloader)
    }

    @Inject
    lateinit var appScope: AppCoroutineScope

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Fills dispatcherProvider and appScope from the singleton component. Download reads
     * dispatcherProvider, so this must run first, which init guarantees.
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
            val dataUri = uri.toString()
            val controller = EmbeddedDataController(context, permissionGranter)
            // The stored name can differ from fileName when the data carries its own name or needs
            // an added extension, which is why the log prints both.
            val storedFile = controller.store(dataUri, fileName)

            Logger.instance.log(
                "$fileName is stored successfully. " +
                    "Filename = ${storedFile.fileName}, " +
                    "MimeType = ${storedFile.mimeType}"
            )
            storedFile
        }
    }

}
