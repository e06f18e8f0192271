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
}
