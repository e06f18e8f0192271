/*
 * Image view for native simple ads that center-crops its image. Once the required size and the
 * original image size are both known, it sets its own measured size instead of using the default
 * measuring. Landscape or square originals are fitted to the available height first, and portrait
 * originals to the available width. A nested factory builds these views for the resolved-image
 * pipeline and wires up the render listener and the image.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import com.naver.gfpsdk.internal.mediation.ResolvedImageViewFactory.RenderListener
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.naver.gfpsdk.DrawableImageInfo
import com.naver.gfpsdk.internal.mediation.ResolvedImageViewFactory
import com.naver.gfpsdk.internal.mediation.nda.BaseNdaImageView
import kotlin.jvm.JvmOverloads

class NativeSimpleImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseNdaImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // If any of the four sizes is zero or negative, measuring falls back to the default
        // ImageView behavior.
        if (requiredWidth > 0 && requiredHeight > 0 && originalWidth > 0 && originalHeight > 0) {
            var width = MeasureSpec.getSize(widthMeasureSpec)
            var height = MeasureSpec.getSize(heightMeasureSpec)
            var dw = requiredWidth
            var dh = requiredHeight
            var ow = originalWidth
            var oh = originalHeight

            if (ow >= oh) { // 원본 이미지가 가로로 긴 직사각형
                // Example: required 300x150 with a spec height of 0 gives height 150. A spec width
                // of 200 is below 300, so height becomes 200 / (300 / 150) = 100, and the result
                // is 200x100. A height between 1 and dh-1 instead scales dw and ow down by
                // height/dh.
                if (height in 1 until dh) {
                    val ratio = height / dh.toFloat()
                    dw = (dw * ratio).toInt()
                    ow = (ow * ratio).toInt()
                } else {
                    height = dh
                }

                if (width < dw) {
                    // When the width cannot fit dw, the height is reduced to keep the dw:height
                    // ratio.
                    height = (width / (dw / height.toFloat())).toInt()
                } else if (width > ow) {
                    // The width is capped at the original width, which may already have been
                    // scaled.
                    width = ow
                }
            } else { // 원본 이미지가 세로로 긴 직사각형
                val ratio = width / dw.toFloat()
                val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
                // With no height bound, the height follows the original height scaled by width/dw.
                if (modeHeight == MeasureSpec.UNSPECIFIED) {
                    height = (oh * ratio).toInt()
                } else {
                    // Scales dh and oh by width/dw, then uses the spec width as the new dw.
                    if (height >= dh || (width in 1 until dw)) {
                        dh = (dh * ratio).toInt()
                        oh = (oh * ratio).toInt()

                        dw = width
                    }

                    // If the height is still below dh, the width shrinks to keep the dw:dh ratio;
                    // if it is above oh, the height is capped at oh.
                    if (height < dh) {
                        width = (height * (dw / dh.toFloat())).toInt()
                    } else if (height > oh) {
                        height = oh
                    }
                }
            }

            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    class Factory : ResolvedImageViewFactory {
        override fun create(
                context: Context,
                image: DrawableImageInfo,
                renderListener: RenderListener
        ): ImageView {
            return NativeSimpleImageView(context).apply {
                // The render listener is set before the image is assigned.
                setRenderListener(renderListener)
                this.image = image
            }
        }
    }
}
