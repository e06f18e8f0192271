/*
 * Builds a download file name from a timestamp base plus an extension looked up from the MIME
 * type, or returns null when no MIME type is given or the lookup throws.
 */
package app.download.filename

import com.pririnor.payapp.feature.webview.base.download.DownloadUtil

internal class MimeTypeBasedFileNameDeterminer : FileNameDeterminer {
    override fun determineFileName(
        url: String,
        contentDisposition: String?,
        mimeType: String?,
    ): String? {
        if (mimeType == null) {
            return null
        }
        return runCatching {
            val defaultFileName = FileNameDeterminer.timestampName
            val extension = DownloadUtil.getExtensionFromMimeType2(mimeType)
            // With no known extension the bare timestamp name is still returned, so any non-null
            // MIME type that doesn't throw yields a name.
            if (extension != null) "$defaultFileName.$extension" else defaultFileName
        }.getOrNull()
    }
}
