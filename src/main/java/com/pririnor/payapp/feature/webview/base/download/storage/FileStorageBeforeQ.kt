/*
 * Writes bytes as a plain file in the public Downloads directory. The store function first gets
 * write permission. Then, on the IO dispatcher, it creates the directory if needed, checks that
 * the name stays inside it, writes the bytes, asks the media scanner to index the file and returns
 * a FileProvider content URI. A failed scan is only logged, so the URI is still returned.
 */
package com.pririnor.payapp.feature.webview.base.download.storage

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.common.permission.PermissionGranter
import logging.Logger
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withContext

class FileStorageBeforeQ(private val context: Context,
                         private val dispatcherProvider: DispatcherProvider,
                         private val permissionGranter: PermissionGranter,
) : FileStorage {

    override suspend fun store(fileName: String, mimeType: String, contents: ByteArray): Uri {
        // This runs before the dispatcher switch. If any permission is not granted, it throws
        // RuntimeException and nothing is written.
        val result = permissionGranter.requestPermissions(arrayOf(Permission.WRITE_EXTERNAL_STORAGE))
        if (!result.isAllGranted()) {
            throw RuntimeException("Insufficient permission to store data.")
        }

        return withContext(dispatcherProvider.ioDispatcher) {
            val destinationDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if (!destinationDirectory.exists()) {
                destinationDirectory.mkdirs()
            }
            val file = File(destinationDirectory, fileName)
            // Names that lead outside the directory are rejected. For example, with directory
            // /sdcard/Download, the name "../a.pdf" resolves to /sdcard/a.pdf and throws.
            if (!isInsideDirectory(destinationDirectory, file)) {
                throw RuntimeException("Invalid file name to store data.")
            }
            // Any existing file with the same name is truncated and overwritten.
            FileOutputStream(file).use {
                it.write(contents)
                it.flush()
            }
            scanFile(file, mimeType)
            FileProvider.getUriForFile(context, "com.pririnor.payapp.common.fileprovider", file)
        }
    }

    private fun isInsideDirectory(directory: File, file: File): Boolean {
        val directoryPath = directory.canonicalPath
        val filePath = file.canonicalPath
        // The added separator makes a sibling path such as /sdcard/Download2/x fail, and it also
        // rejects an empty name, which resolves to the directory itself.
        return filePath.startsWith(directoryPath + File.separator)
    }

    private fun scanFile(file: File, mimeType: String) {
        runCatching {
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf(mimeType), null)
        }.onFailure { error ->
            Logger.error("Failed to scan stored file. ${file.name}, mimeType = $mimeType, $error")
        }
    }
}
