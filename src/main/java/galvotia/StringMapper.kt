/*
 * Converts a string to a Coil Uri through Coil's toUri; it never returns null.
 */
package galvotia

import coil3.Uri
import coil3.request.Options
import coil3.toUri

class StringMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options): Uri = data.toUri()
}
