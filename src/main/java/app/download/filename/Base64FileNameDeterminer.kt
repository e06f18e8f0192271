/*
 * Gets a download file name from a Content-Disposition header whose quoted filename value is a
 * base64 encoded word such as =?UTF-8?B?...?=. determineFileName first pulls out the quoted value
 * with extractEncodedFilename and then decodes it with decodeEncodedWord. Any failure inside
 * runCatching, such as an unknown charset or invalid base64, gives null.
 */
package app.download.filename

import android.util.Base64
import java.nio.charset.Charset

class Base64FileNameDeterminer: FileNameDeterminer {
    override fun determineFileName(url: String, contentDisposition: String?, mimeType: String?): String? {
        if (contentDisposition == null) {
            return null
        }

        return kotlin.runCatching {
            val encodedFileName = extractEncodedFilename(contentDisposition) ?:
                throw RuntimeException("Failed to extract file name from contentDisposition. $contentDisposition")
            decodeEncodedWord(encodedFileName)
        }.getOrNull()
    }

    private fun decodeEncodedWord(encodedFileName: String): String {
        if (!encodedFileName.startsWith("=?") || !encodedFileName.endsWith("?=")) {
            return encodedFileName
        }

        // For example, =?UTF-8?B?YWJj?= is trimmed to UTF-8?B?YWJj and then split into the
        // charset, the encoding flag and the payload.
        val trimmedFileName = encodedFileName.substring(2, encodedFileName.length - 2)
        val parts = trimmedFileName.split("?")

        if (parts.size != 3) {
            return encodedFileName
        }

        if (parts[1] != "B") {
            return encodedFileName
        }

        val charset = parts[0]
        // A blank charset, as in =??B?...?=, falls back to UTF-8. Charset.forName throws on an
        // unknown name, and runCatching turns that into null.
        val encodingCharset = Charset.forName(charset.ifBlank { "UTF-8" })
        val decodedBytes = Base64.decode(parts[2], Base64.DEFAULT)

        return String(decodedBytes, charset=encodingCharset)
    }

    private fun extractEncodedFilename(contentDisposition: String): String? {
        val fileNameTag = "filename=\""
        val fileNameTagLength = fileNameTag.length

        val indexFileNameStart = contentDisposition.indexOf(fileNameTag, 0)

        if (indexFileNameStart < 0) {
            return null
        }

        // The name must be closed by a quote and must not be empty.
        val indexFileNameEnd = contentDisposition.indexOf("\"", indexFileNameStart + fileNameTagLength)

        if (indexFileNameEnd <= indexFileNameStart + fileNameTagLength) {
            return null
        }

        val fileName = contentDisposition.substring(indexFileNameStart + fileNameTagLength, indexFileNameEnd)

        // Plain quoted names fail this check and return null, so they are left to the determiners
        // that come later in DownloadFileNameDeterminer.
        if (!fileName.startsWith("=?") || !fileName.endsWith("?=") || !fileName.contains("?B?")) {
            return null
        }

        return fileName
    }
}
