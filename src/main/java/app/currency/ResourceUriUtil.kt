/*
 * Builds an android.resource URI string with the resource's package as authority and its type and
 * entry names as path segments. Any lookup failure, such as an unknown id, yields an empty string
 * instead of an exception.
 */
package app.currency

import androidx.annotation.DrawableRes
import android.content.ContentResolver
import android.content.Context
import android.net.Uri

object ResourceUriUtil {
    fun getResourceUri(context: Context, @DrawableRes resourceId: Int): String {
        return runCatching {
            val uri = Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.resources.getResourcePackageName(resourceId))
                .appendPath(context.resources.getResourceTypeName(resourceId))
                .appendPath(context.resources.getResourceEntryName(resourceId))
                .build()
            uri.toString()
        }
            .getOrDefault("")
    }
}
