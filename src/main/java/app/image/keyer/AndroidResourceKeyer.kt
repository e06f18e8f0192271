package app.image.keyer

import android.content.ContentResolver
import coil3.Uri
import coil3.request.Options
import android.content.res.Configuration

/** Converts an android resource [Uri] to a key that includes the resource configuration. */
class AndroidResourceKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        // Only android.resource URIs get a key here.
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null
        // The configuration is part of the key, so each configuration gets its own cache entry.
        return "$data:${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
    }
}
