/*
 * Declares the contract each name determiner implements, where null means no decision, plus a
 * timestamp name used as the fallback.
 */
package app.download.filename

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun interface FileNameDeterminer {
    fun determineFileName(url: String, contentDisposition: String?, mimeType: String?): String?

    companion object {
        val timestampName: String
            get() = SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.getDefault()).format(Calendar.getInstance().time)
    }
}
