package imageloader

import coil3.request.CachePolicy
import coil3.request.ImageRequest

/**
 * The options every image request of the app shares: memory and disk caching on. A
 * [cacheVersion] other than 0 keeps images of an older version out of the memory cache, for an
 * image that changes under the same URL.
 */
fun ImageRequest.Builder.applyCommonOptions(cacheVersion: Long): ImageRequest.Builder = apply {
    memoryCachePolicy(CachePolicy.ENABLED)
    diskCachePolicy(CachePolicy.ENABLED)
    if (cacheVersion != 0L) memoryCacheKeyExtra("cacheVersion", cacheVersion.toString())
}
