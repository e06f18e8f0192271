package app.image.keyer

import coil3.Uri
import coil3.q0_2
import coil3.request.Options
import coil3.request.j_2
import coil3.util.i0_2
import okio.Path.Companion.toPath

/**
 * Converts a file [Uri] to a key that includes its last-modified time,
 * or returns null if that is not possible.
 */
class ContentUriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        // If either check fails, no key is produced.
        if (!i0_2.o(data) || !j_2.j(options)) return null
        val size = q0_2.d(data) ?: return null
        // The last-modified time makes an edited file get a new key; if it is missing, the key
        // ends in "-null".
        val lastModifiedMillis = options.fileSystem.metadata(size.toPath()).lastModifiedAtMillis
        return "$data-$lastModifiedMillis"
    }
}
