/*
 * Uri and Int extensions: a boolean query lookup that yields a failed Result when the key is
 * absent or reading throws, and a conversion from a resource id to an android.resource Uri.
 */
package app.util

import android.content.Context
import android.net.Uri

fun Uri.getBooleanQueryParam(
    key: String,
    defaultValue: Boolean
): Result<Boolean> = runCatching {
    getQueryParameter(key)
        ?.let {
            Result.success(getBooleanQueryParameter(key, defaultValue))
        }
        ?: Result.failure<Boolean>(IllegalArgumentException())
}.getOrDefault(Result.failure<Boolean>(IllegalArgumentException()))

fun Int.resourceUri(context: Context) = UriUtil.getResourceUri(context,this)
