/*
 * Converts an Okio Path to a Coil Uri with scheme "file" and the path's string form.
 */
package galvotia

import coil3.Uri
import coil3.request.Options
import okio.Path

class OkioPathMapper : Mapper<Path, Uri> {
    override fun map(data: Path, options: Options): Uri = Uri(scheme = "file", path = data.toString())
}
