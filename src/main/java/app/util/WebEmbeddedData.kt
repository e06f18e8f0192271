/*
 * Holds the decoded content of a data URI and saves it to shared storage. parse splits the header
 * between the 5-character prefix and the first comma into a MIME type, parameters and an encoding,
 * then turns the payload into bytes. saveImage names the file from the current time and writes the
 * bytes through MediaStore. uniqueFile and saveToDownloads instead write directly to a path on
 * external storage, choosing a name that does not yet exist.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import java.io.File
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import logging.Logger

class WebEmbeddedData private constructor(val mimeType: String, val parameters: Map<String, String>, val data: ByteArray) {
    companion object {
        /**
         * "data uri"를 파싱하여 [WebEmbeddedData]객체를 생성합니다.
         */
        fun parse(dataUri: String): WebEmbeddedData {
            val commaIndex = dataUri.indexOf(',')
            // Assumes a 5-character prefix such as "data:". Without a comma, indexOf gives -1 and
            // substring throws. "data:image/png;base64,iVBO" yields ["image/png", "base64"].
            val typeCode = dataUri.substring(5, commaIndex).split(";").map { it.trim() }.filter { it.isNotBlank() }
            val mimeType = typeCode.getOrElse(0) { "text/plain" }
            // The last header entry is taken as the encoding, so "text/plain;charset=US-ASCII"
            // gives "charset=US-ASCII", which falls to the else branch. "data:,hi" has no entries
            // and becomes text/plain with utf-8.
            val encoding = if (typeCode.size > 1) typeCode.last() else "utf-8"
            val parameters = parseParameters(typeCode)

            val data = dataUri.substring(commaIndex + 1)
            val byteData = when {
                // A malformed Base64 payload makes decode throw, and parse does not catch it.
                encoding.equals("base64", ignoreCase = true) -> Base64.decode(data, Base64.NO_WRAP)
                encoding.equals("utf-8", ignoreCase = true) -> runCatching { Uri.decode(data).toByteArray(Charset.forName("UTF-8")) }
                    .onFailure { Logger.debug("Failed to byte array: $it") }.getOrElse { Uri.decode(data).toByteArray(Charsets.UTF_8) }

                else -> Uri.decode(data).toByteArray(Charsets.UTF_8)
            }

            return WebEmbeddedData(mimeType, parameters, byteData)
        }

        private fun parseParameters(typeCode: List<String>): Map<String, String> {
            return runCatching {
                typeCode.filter { it.contains("=") }
                    .map {
                        val keyIndex = it.indexOf("=")
                        // Splits at the first '=', so "a=b=c" maps "a" to "b=c"; for duplicate
                        // keys, toMap keeps the last one.
                        it.substring(0, keyIndex) to it.substring(keyIndex + 1)
                    }.toMap()
            }.getOrDefault(mapOf())
        }

        fun parseMimeType(dataUri: String): String? {
            val commaIndex = dataUri.indexOf(',')
            val typeCode = dataUri.substring(5, commaIndex).split(";").map { it.trim() }.filter { it.isNotBlank() }
            return typeCode.getOrNull(0)
        }
    }

    private fun uniqueFile(filePath: String, fileName: String, ext: String): File? {
        val firstFile = File(filePath, "$fileName.$ext")
        if (!firstFile.exists())
            return firstFile

        // If "report.pdf" exists, "report(1).pdf", "report(2).pdf" and so on are tried. The result
        // is null only when every index up to Int.MAX_VALUE is taken.
        for (i in 1..Int.MAX_VALUE) {
            val file = File(filePath, "$fileName($i).$ext")
            if (!file.exists())
                return file
        }
        return null
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveToGallery(context: Context, fileName: String) {
        val isImage = mimeType.startsWith("image")
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // Images go to DCIM/WalletApp in the image collection, and anything else goes to the
            // Downloads folder and collection.
            put(MediaStore.MediaColumns.RELATIVE_PATH, if (isImage) "DCIM/WalletApp" else Environment.DIRECTORY_DOWNLOADS)
        }

        val contentResolver = context.contentResolver
        // If insert returns null or the stream cannot be opened, nothing is written and an
        // exception is thrown.
        val collection = if (isImage) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Downloads.EXTERNAL_CONTENT_URI
        val uri = contentResolver.insert(collection, contentValues)
            ?: error("MediaStore insert returned null")
        contentResolver.openOutputStream(uri)?.use { outputStream ->
            outputStream.write(data)
            outputStream.flush()
        } ?: error("Could not open output stream")
    }

    fun saveImage(context: Context): Boolean {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        // Falls back to png when the MIME type has no known extension, even for data that is not
        // an image.
        val mimeExt = if (extension.isNullOrEmpty()) "png" else extension

        // True means only that no exception escaped. A failed insert or stream in saveToGallery
        // returns false.
        return runCatching {
            val fileNameTime = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
            val prefixDescription = if (mimeType.startsWith("image")) "image" else "다운로드 파일"
            // For example, "image-" plus a yyyyMMddHHmmss timestamp; data that is not an image
            // gets a Korean download-file prefix instead.
            val fileName = "$prefixDescription-${fileNameTime}"

            saveToGallery(context, "$fileName.$mimeExt")
            true
        }.onFailure { t ->
            Logger.warn("Failed to save file: $t")
        }.getOrDefault(false)
    }

    @Suppress("SameParameterValue")
    private fun saveToDownloads(context: Context, fileName: String, ext: String) {
        val downloadPath = Environment.getExternalStorageDirectory().toString() + "/Download"

        // If uniqueFile returns null, nothing is written; otherwise the bytes go to a file that
        // did not exist before.
        uniqueFile(downloadPath, fileName, ext)?.run {
            writeBytes(data)
        }
    }
}
