package app.image.keyer

import coil3.Uri
import coil3.request.Options

/** Uses the 'toString' representation of [data] as the key. */
class DefaultKeyer : Keyer<Uri> {

    /**
     * This never returns null, so every Uri gets a cache key.
     */
    override fun key(data: Uri, options: Options) = data.toString()
}
