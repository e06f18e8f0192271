package com.pririnor.payapp.common.app.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pririnor.payapp.R
import kotlin.jvm.JvmOverloads

/**
 * ImageView clipped to the outline of a rounded, transparent background.
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // Reads the corner radius from XML; an unset attribute gives 0f, which means square
        // corners.
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)
        background = roundedBackground(array.getDimension(R.styleable.RoundedImageView_roundRadius, 0f))
        // Recycled only after the radius has been read.
        array.recycle()
        // The view is clipped to the background outline, so the background's shape becomes the
        // image's visible shape.
        clipToOutline = true
    }

    /**
     * The fill is transparent, so only the outline counts and nothing is painted behind the image.
     */
    fun roundedBackground(radius: Float): Drawable =
        GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            cornerRadius = radius
        }

    /**
     * Dynamically sets the corner radius of the background.
     * @param radius The corner radius in pixels.
     */
    fun setRoundRadius(radius: Float) {
        // A new drawable is set, so the outline and clip follow the new radius.
        background = roundedBackground(radius)
    }

}
