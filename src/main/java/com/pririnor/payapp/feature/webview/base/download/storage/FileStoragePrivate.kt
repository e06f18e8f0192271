/*
 * Writes downloaded bytes on the I/O dispatcher into the app's external downloads folder and
 * returns a FileProvider content URI for the new file.
 */
package com.pririnor.payapp.feature.webview.base.download.storage

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import app.di.factory.DispatcherProvider
import java.io.File
import kotlinx.coroutines.withContext

class FileStoragePrivate(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider
) : FileStorage {
    // Writes into the app-specific downloads directory and exposes the file through the FileProvider.
    override suspend fun store(fileName: String, mimeType: String, contents: ByteArray): Uri =
        withContext(dispatcherProvider.ioDispatcher) {
            // Null here means shared storage is unavailable, so storing fails rather than writing
            // elsewhere.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                ?: throw RuntimeException("Failed to get internal download directory.")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, fileName)
            val dirPath = dir.canonicalPath
            val filePath = file.canonicalPath
            // Canonical paths resolve ".." segments, so names escaping dir are rejected; the
            // separator suffix stops a sibling like Downloads2 from matching.
            if (!filePath.startsWith(dirPath + File.separator)) {
                throw RuntimeException("Invalid download file name.")
            }

            // Any existing file with this name is overwritten.
            file.outputStream().use {
                it.write(contents)
                it.flush()
            }

            FileProvider.getUriForFile(context, FileStorage.fileProviderAuthority, file)
        }
}
