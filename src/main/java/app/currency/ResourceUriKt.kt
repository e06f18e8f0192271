/*
 * Extension letting a resource id Int produce its resource URI string.
 */
package app.currency

import android.content.Context

fun Int.getResourceUri(context: Context): String {
    return ResourceUriUtil.getResourceUri(context, this@getResourceUri)
}
