/*
 * Turns a drawable resource id into an android.resource URI for the context's own package, after
 * checking that the id exists in that context's resources.
 */
package galvotia

import androidx.annotation.DrawableRes
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import coil3.Uri
import coil3.request.Options
import coil3.toUri

class ResourceIdMapper : Mapper<Int, Uri> {
    // Maps a resource id to an android.resource:// URI, or null if no such resource exists.
    override fun map(
        @DrawableRes data: Int,
        options: Options,
    ): Uri? {
        if (!isResourceValid(data, options.context)) {
            return null
        }
        return (
            "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options
                .context
                .packageName}" +
                "/$data"
        ).toUri()
    }

    /**
     * getResourceEntryName throws Resources.NotFoundException for an unknown id, which maps to
     * false. Any other exception propagates to map's caller.
     */
    fun isResourceValid(
        @DrawableRes data: Int,
        context: Context,
    ): Boolean =
        try {
            context.resources.getResourceEntryName(data) != null
        } catch (tr: Resources.NotFoundException) {
            false
        }
}
