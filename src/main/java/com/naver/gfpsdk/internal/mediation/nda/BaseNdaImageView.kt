/*
 * Image view that fetches or accepts an ad image and reports progress to a render listener.
 * Assigning image starts the work: a preloaded drawable goes straight to the listener's success,
 * otherwise onStart is sent and the image is requested from its uri, with success or failure
 * reported when the request responds. The size properties then derive a scale from the drawable
 * actually held against the declared image height, and apply it to the required dimensions. Set
 * the render listener before assigning image.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.naver.gfpsdk.DrawableImageInfo
import com.naver.gfpsdk.internal.mediation.ResolvedImageViewFactory

import image2.ImageCallback
import image2.ImageRequest
import image2.load

import kotlin.math.roundToInt

open class BaseNdaImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var renderListener: ResolvedImageViewFactory.RenderListener? = null

    internal var image: DrawableImageInfo? = null
        set(value) {
            // A null value only clears the stored image; no listener call or request is made.
            if (value != null) {
                val drawable = value.drawable

                // A preloaded drawable is used directly; otherwise the image is requested from its uri.
                if (drawable != null && renderListener != null) {
                    renderListener?.onSuccess(this, drawable)
                } else {
                    renderListener?.onStart(this)

                    // The callbacks read renderListener when the response arrives, so a listener
                    // set after assignment can still get the result.
                    ImageRequest(value.uri, value.scale).load(object : ImageCallback {
                        override fun onResponse(request: ImageRequest, response: Bitmap) {
                            renderListener?.onSuccess(this@BaseNdaImageView, BitmapDrawable(context.resources, response))
                        }

                        override fun onFailure(request: ImageRequest, e: Exception) {
                            renderListener?.onError(
                                this@BaseNdaImageView,
                                e.message ?: "Failed to request image.",
                            )
                        }
                    })
                }
            }
            // Stored after the request is started, so the callbacks' reporting never depends on
            // this field.
            field = value
        }

    /**
     * Uses the drawable held by the view when there is one, otherwise the declared image height,
     * and 0 when neither exists.
     */
    internal val originalHeight: Int
        get() {
            val drawable = this.drawable
            if (drawable != null) {
                return drawable.intrinsicHeight
            } else {
                val image = this.image
                return image?.height ?: 0
            }
        }

    internal val originalWidth: Int
        get() {
            val drawable = this.drawable
            if (drawable != null) {
                return drawable.intrinsicWidth
            } else {
                val image = this.image
                return image?.width ?: 0
            }
        }

    /**
     * Scales the declared required height; for example, a required height of 100 with a scale
     * factor of 2.0 gives 200, rounded to the nearest integer.
     */
    internal val requiredHeight: Int
        get() {
            val imageInfo = this.image
            return if (imageInfo != null) {
                val ratio = this.scaleFactor
                (imageInfo.requiredHeight * ratio).roundToInt()
            } else {
                0
            }
        }

    internal val requiredWidth: Int
        get() {
            val imageInfo = this.image
            return if (imageInfo != null) {
                val ratio = this.scaleFactor
                (imageInfo.requiredWidth * ratio).roundToInt()
            } else {
                0
            }
        }

    /**
     * Ratio of the shown height to the declared height: a drawable 600 pixels high for an image
     * declared 300 high gives 2.0. With no drawable, originalHeight equals the declared height, so
     * the ratio is 1.0.
     */
    internal val scaleFactor: Float
        get() {
            val imageInfo = this.image
            return if (imageInfo != null) {
                val originHeight = this.originalHeight
                originHeight.toFloat() / imageInfo.height
            } else {
                0.0f
            }
        }

    /**
     * With no listener set, even a preloaded drawable triggers a request, and its outcome reaches
     * only a listener set by the time it responds.
     */
    internal fun setRenderListener(renderListener: ResolvedImageViewFactory.RenderListener) {
        this.renderListener = renderListener
    }
}
