package app.image.keyer

import android.content.ContentResolver
import coil3.Uri
import coil3.request.Options
import coil3.util.j0_2

/** Converts an android resource [Uri] to a key that includes the resource configuration. */
class AndroidResourceKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        // Only android.resource URIs get a key here.
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null
        // The configuration is part of the key, so each configuration gets its own cache entry.
        return "$data:${j0_2.e(options.context.resources.configuration)}"
    }
}
