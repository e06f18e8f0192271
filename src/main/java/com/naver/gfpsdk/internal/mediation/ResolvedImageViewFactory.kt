package com.naver.gfpsdk.internal.mediation

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.naver.gfpsdk.DrawableImageInfo

interface ResolvedImageViewFactory {
    /**
     * Builds an ImageView for the image, reporting start, success or error through renderListener.
     */
    fun create(context: Context, image: DrawableImageInfo, renderListener: RenderListener): ImageView

    interface RenderListener {
        fun onStart(imageView: ImageView)
        fun onSuccess(imageView: ImageView, drawable: Drawable)
        fun onError(imageView: ImageView, errorMessage: String)
    }

    /**
     * The image renderer's form of the listener: the load's start, its end and its error (as an
     * exception), and the end of a placeholder image's load for views that show one first.
     */
    interface Callback : RenderListener {
        fun onImageLoadStart(imageView: ImageView)
        fun onPlaceholderImageLoadEnd(placeholderImageView: ImageView)
        fun onImageLoadEnd(imageView: ImageView)
        fun onImageLoadError(imageView: ImageView, error: Exception)

        override fun onStart(imageView: ImageView) = onImageLoadStart(imageView)

        override fun onSuccess(imageView: ImageView, drawable: Drawable) {
            imageView.setImageDrawable(drawable)
            onImageLoadEnd(imageView)
        }

        override fun onError(imageView: ImageView, errorMessage: String) =
            onImageLoadError(imageView, Exception(errorMessage))
    }
}
