/*
 * An image view for normal native ads that fits its image centred and, when the image's original
 * size is known, measures itself from the offered width. Height then follows the image's aspect
 * ratio unless the parent fixes it. The nested Factory builds one per resolved image, attaching
 * the render listener before the image is assigned.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.naver.gfpsdk.DrawableImageInfo
import com.naver.gfpsdk.internal.mediation.ResolvedImageViewFactory
import com.naver.gfpsdk.internal.mediation.nda.BaseNdaImageView

class NativeNormalImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNdaImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both original dimensions must be positive; a zero would make the aspect ratio undefined,
        // so the default ImageView measurement is used instead.
        if (originalWidth > 0 && originalHeight > 0) {
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            // Example: a 600x300 image offered 360px of width gets height (300 / 600) * 360 = 180
            // under AT_MOST or UNSPECIFIED; the product is truncated by toInt.
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Without a fixed height, derive it from the image's aspect ratio.
            val height = if ((heightMode == MeasureSpec.AT_MOST) || (heightMode == MeasureSpec.UNSPECIFIED)) {
                ((originalHeight.toFloat() / originalWidth) * width).toInt()
            } else {
                // An EXACTLY height from the parent is kept as given, leaving FIT_CENTER to fit
                // the image inside it.
                MeasureSpec.getSize(heightMeasureSpec)
            }
            setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Lets image resolution produce this view type for each DrawableImageInfo it resolves.
     */
    class Factory : ResolvedImageViewFactory {
        override fun create(
            context: Context,
            image: DrawableImageInfo,
            renderListener: ResolvedImageViewFactory.RenderListener
        ): ImageView {
            return NativeNormalImageView(context).apply {
                setRenderListener(renderListener)
                this.image = image
            }
        }
    }
}
