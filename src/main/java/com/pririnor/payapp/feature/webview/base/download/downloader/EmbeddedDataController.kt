/*
 * Turns a data URI into a saved file. Store parses it with WebEmbeddedData into a MIME type,
 * parameters and bytes. It then picks a name through resolveFileName and writes through a
 * FileStorage built from the context and permission granter. The dispatcher provider is injected
 * from a Hilt entry point at construction.
 */
package com.pririnor.payapp.feature.webview.base.download.downloader

import android.content.Context
import app.di.factory.DispatcherProvider
import app.util.WebEmbeddedData
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.feature.webview.base.download.DownloadUtil
import com.pririnor.payapp.feature.webview.base.download.storage.FileStorage
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

class EmbeddedDataController(
    private val context: Context,
    private val permissionGranter: PermissionGranter
) {

    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPoint {
        fun inject(downloader: EmbeddedDataController)
    }

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider


    init {
        val applicationContext = context.applicationContext
            ?: throw IllegalStateException("Can ot find application context.")

        EntryPointAccessors.fromApplication(
            applicationContext,
            EntryPoint::class.java
        ).inject(this)
    }

    // Uses the embedded file name (without any directory part) if present and appends an extension from the MIME type when it has none.
    fun resolveFileName(srcFileName: String, webEmbeddedData: WebEmbeddedData): String {
        // A fileName parameter in the data overrides srcFileName. If the stripped result is empty,
        // '.' or '..', it falls back to srcFileName: 'a/..' gives '..' and so falls back, while
        // 'dir/doc.txt' gives 'doc.txt'.
        val fileName = baseName(
            webEmbeddedData.parameters
                .getOrDefault(FILE_NAME_KEY, srcFileName)
        ).takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: srcFileName
        // Any dot counts as an extension, so 'v1.2' or '.hidden' gets nothing added. 'invoice'
        // with a MIME extension of 'pdf' becomes 'invoice.pdf'.
        val index = fileName.indexOf('.')

        if (index < 0) {
            val extension = DownloadUtil
                .getExtensionFromMimeType2(webEmbeddedData.mimeType)
            if (extension != null) return "$fileName.$extension"
        }

        return fileName
    }

    /**
     * Strips both slash and backslash separators, so '/x/a.png' and 'C:\tmp\a.png' both give
     * 'a.png'.
     */
    private fun baseName(name: String): String =
        name.substringAfterLast('/').substringAfterLast('\\')

    suspend fun store(dataUri: String, srcFileName: String): StoredFile {
        val webEmbeddedData = WebEmbeddedData.parse(dataUri)
        val fileName = resolveFileName(srcFileName, webEmbeddedData)

        val storage = FileStorage.create(context, permissionGranter)
        // The StoredFile carries the resolved name, not srcFileName, together with the uri
        // FileStorage returns.
        val uri = storage.store(fileName, webEmbeddedData.mimeType, webEmbeddedData.data)
        return StoredFile(
            fileName,
            webEmbeddedData.mimeType,
            uri
        )
    }

    companion object {
        const val FILE_NAME_KEY = "fileName"
    }
}
