/*
 * Asks each determiner in list order and returns the first non-null name together with that
 * determiner's class name. If every determiner returns null, it falls back to a timestamp name
 * labelled Default.
 */
package app.download.filename

object DownloadFileNameDeterminer {
    private val determiners = listOf(UrlBasedFileNameDeterminer(), Base64FileNameDeterminer(), ContentDispositionFileNameDeterminer(), MimeTypeBasedFileNameDeterminer())

    data class DeterminerResult(val determinerName: String, val fileName: String)

    fun determine(url: String, contentDisposition: String?, mimeType: String?): DeterminerResult {
        for (determiner in determiners) {
            val fileName = determiner.determineFileName(url, contentDisposition, mimeType)

            if (fileName != null) {
                return DeterminerResult(determiner::class.java.simpleName, fileName)
            }
        }

        return DeterminerResult("Default", FileNameDeterminer.timestampName)
    }
}
