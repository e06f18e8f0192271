/*
 * Converts a File to a Coil Uri with scheme "file" and the file's path.
 */
package galvotia

import coil3.Uri
import coil3.request.Options
import java.io.File

class FileMapper : Mapper<File, Uri> {
    override fun map(data: File, options: Options): Uri = Uri(scheme = "file", path = data.path)
}
