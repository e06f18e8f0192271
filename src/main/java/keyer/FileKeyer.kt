/*
 * Keys a file by its path, adding its last-modified time when enabled, so a changed file gets a
 * new key.
 */
package keyer

import coil.request.Options
import java.io.File

class FileKeyer(
    private val addLastModifiedToFileCacheKey: Boolean,
) : Keyer<File> {
    override fun key(data: File, options: Options): String {
        return if (addLastModifiedToFileCacheKey) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
