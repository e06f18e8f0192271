/*
 * Holds one process-wide Coil ImageLoader, built lazily on first request or injected through
 * setImageLoader; both writers lock this object, and any stored factory is dropped once a loader
 * exists.
 */
package app.image

import android.content.Context
import coil.ImageLoader
import coil.ImageLoaderFactory

object ImageLoaderProvider {

    private var imageLoader: ImageLoader? = null
    private var imageLoaderFactory: ImageLoaderFactory? = null

    /**
     * Use this function to obtain the singleton instance of [ImageLoader].
     */
    @JvmStatic
    fun getImageLoader(context: Context): ImageLoader {
        return imageLoader ?: buildImageLoader(context)
    }

    /**
     * Sets the singleton [ImageLoader] instance.
     */
    @JvmStatic
    @Synchronized
    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoaderFactory = null
        this.imageLoader = imageLoader
    }

    /**
     * Re-checks imageLoader under the lock so concurrent first callers build only one; the source
     * is the stored factory, then the Application if it is an ImageLoaderFactory, else
     * ImageLoader(context).
     */
    @Synchronized
    private fun buildImageLoader(context: Context): ImageLoader = imageLoader ?: run {
        (imageLoaderFactory?.newImageLoader() ?: when (val application = context.applicationContext) {
            is ImageLoaderFactory -> application.newImageLoader()
            else -> ImageLoader(context)
        }).apply {
            imageLoaderFactory = null
            imageLoader = this
        }
    }
}
