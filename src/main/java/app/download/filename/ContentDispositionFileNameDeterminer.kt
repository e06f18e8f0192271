/*
 * Returns the filename from ContentDisposition.parse only for an attachment with a non-blank name.
 * Other types, blank names and any exception thrown during parsing all give null.
 */
package app.download.filename

class ContentDispositionFileNameDeterminer: FileNameDeterminer {
    override fun determineFileName(url: String, contentDisposition: String?, mimeType: String?): String? {
        if (contentDisposition == null) {
            return null
        }

        return kotlin.runCatching {
            val disposition = ContentDisposition.parse(contentDisposition)

            if (disposition.type != "attachment" || disposition.filename.isBlank()) {
                throw RuntimeException("Unsupported content disposition. $contentDisposition")
            }

            disposition.filename
        }.getOrNull()
    }
}
