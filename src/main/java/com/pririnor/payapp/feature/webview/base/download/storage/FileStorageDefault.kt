/*
 * Writes bytes through MediaStore into the shared Downloads collection and returns the content URI
 * of the inserted entry.
 */
package com.pririnor.payapp.feature.webview.base.download.storage

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import app.di.factory.DispatcherProvider
import kotlinx.coroutines.withContext

class FileStorageDefault(private val context: Context,
                         private val dispatcherProvider: DispatcherProvider,
) : FileStorage {

    /**
     * MediaStore.Downloads and IS_PENDING exist only from API 29, so this code requires Q.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override suspend fun store(fileName: String, mimeType: String, contents: ByteArray): Uri {
        return withContext(dispatcherProvider.ioDispatcher) {
            // IS_PENDING set to 1 keeps the new entry hidden from other apps until the bytes are
            // in place. The same ContentValues are reused later to clear the flag.
            val metaValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            val resolver = context.contentResolver
            // If insert returns null, this throws RuntimeException before any bytes are written.
            val uri = resolver.insert(
                MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                metaValues)
                ?: throw RuntimeException("Failed to insert media meta.")

            // The pending flag is cleared whether or not the write succeeds.
            try {
                resolver.openOutputStream(uri)?.use {
                    it.write(contents)
                }
            } catch (e: Throwable) {
                metaValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, metaValues, null, null)
                // The flag is cleared before the original error is rethrown, so callers still see
                // the failure and the entry is not deleted.
                throw e
            }
            metaValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(uri, metaValues, null, null)
            uri
        }
    }
}
