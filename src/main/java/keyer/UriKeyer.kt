/*
 * Keys a Uri by its string form; android.resource Uris also carry the current night-mode bits, so
 * day and night variants get separate keys.
 */
package keyer

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import android.content.res.Configuration

/**
 * A [Keyer] for [Uri]s.
 */
class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
    }
}
