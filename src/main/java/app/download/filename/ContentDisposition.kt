package app.download.filename

import java.net.MalformedURLException
import java.net.URLDecoder

/**
 * Encoding and language are set only when the name came from filename*=; otherwise they stay
 * empty.
 */
data class ContentDisposition(val type: String,
                              val filename: String,
                              val encoding: String = "",
                              val language: String = ""
) {

    companion object {

        /**
         * Unescape a url encoded string.
         *
         * @param encodedValue url encoded string.
         * @return url decoded string, or [encodedValue] if decoding fails.
         */
        private fun decodeValue(encodedValue: String): String {
            return try {
                // A literal '+' is kept as is, and a malformed escape such as a lone
                // '%' falls back to the raw text.
                URLDecoder.decode(encodedValue.replace("+", "%2B"), "UTF-8")
            } catch (e: Exception) {
                encodedValue
            }
        }

        private fun decodeValue(encodedValue: String, charset: String): String {
            return try {
                URLDecoder.decode(encodedValue.replace("+", "%2B"), charset)
            } catch (e: Exception) {
                decodeValue(encodedValue)
            }
        }

        /**
         * Parser for encoded filename value.
         *
         * @param encodedFilenamePart filename value from Content-Disposition to be parsed.
         * @return A [ContentDisposition] object.
         * @throws MalformedURLException if encoded filename value isn't format correctly.
         */
        @Throws(MalformedURLException::class)
        private fun parseEncodedFilename(type: String, encodedFilenamePart: String): ContentDisposition {
            val endcodedFilename = encodedFilenamePart.substringAfter("filename*=")
            // The value is charset'language'name; for example, UTF-8''a%20b.txt gives [UTF-8, "",
            // a%20b.txt] and the filename "a b.txt". A name containing an apostrophe yields more
            // than three tokens and is rejected.
            val tokens = endcodedFilename.split("'")

            if (tokens.size != 3) {
                throw MalformedURLException("Invalid encoded filename. $endcodedFilename" )
            }

            return ContentDisposition(type = type, filename = decodeValue(tokens[2], tokens[0]), encoding = tokens[0], language = tokens[1])
        }

        /**
         * Parser for Content-Disposition headers.
         *
         * @param contentDisposition Content-Disposition header value.
         * @return A [ContentDisposition] object.
         * @throws MalformedURLException On bad Content-Disposition header value.
         */
        fun parse(contentDisposition: String): ContentDisposition {
            val tokens = contentDisposition.split(';').map { it.trim() }.toMutableList()

            if (tokens.isEmpty()) {
                throw RuntimeException("Failed to parse contentDisposition. $contentDisposition")
            }

            // The first segment is the disposition type, such as attachment.
            val type = tokens.removeAt(0)

            // The sort is stable and ranks filename*= first, so the extended form wins when both
            // are present.
            val filenameParts = tokens.sortedWith( Comparator { a, b ->
                val aPriority = if (a.startsWith("filename*=")) {
                    0
                } else if (a.startsWith("filename=")) {
                    1
                } else {
                    2
                }

                val bPriority = if (b.startsWith("filename*=")) {
                    0
                } else if (b.startsWith("filename=")) {
                    1
                } else {
                    2
                }

                compareValues(aPriority, bPriority)
            }).firstOrNull { it.startsWith("filename*=") || it.startsWith("filename=") }

            if (filenameParts == null) {
                // A missing filename parameter gives an empty name rather than an error.
                return ContentDisposition(type = type, filename = "")
            }

            return if (filenameParts.startsWith("filename*=")) {
                parseEncodedFilename(type, filenameParts)
            } else {
                // Escaped quotes are shielded from trim, so only the surrounding quotes are
                // removed; "a\"b.txt" becomes a"b.txt.
                ContentDisposition(type = type, filename = filenameParts.substringAfter("filename=").replace("\\\"", "&quot;").trim('"').replace("&quot;", "\""))
            }
        }
    }
}
