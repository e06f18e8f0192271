package app.image.keyer

import coil3.Uri
import coil3.filePath
import coil3.request.Options
import coil3.request.addLastModifiedToFileCacheKey
import android.content.ContentResolver.SCHEME_FILE
import okio.Path.Companion.toPath

/**
 * Converts a file [Uri] to a key that includes its last-modified time,
 * or returns null if that is not possible.
 */
class ContentUriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        // If either check fails, no key is produced.
        if ((data.scheme ?: SCHEME_FILE) != SCHEME_FILE || !options.addLastModifiedToFileCacheKey) return null
        val size = data.filePath ?: return null
        // The last-modified time makes an edited file get a new key; if it is missing, the key
        // ends in "-null".
        val lastModifiedMillis = options.fileSystem.metadata(size.toPath()).lastModifiedAtMillis
        return "$data-$lastModifiedMillis"
    }
}
