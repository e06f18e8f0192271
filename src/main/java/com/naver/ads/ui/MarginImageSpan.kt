package com.naver.ads.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import app.device.Preconditions.checkNotNull

/**
 * A custom implementation of ImageSpan that allows adding margin to the left or right of the drawable.
 *
 * @param context Context to get resources.
 * @param marginLeft Left margin for the drawable.
 * @param marginRight Right margin for the drawable.
 */
internal class MarginImageSpan @JvmOverloads constructor(
    val context: Context,
    @DrawableRes val drawableRes: Int,
    val drawableBound: Rect? = null,
    @FloatRange(from = 0.0) val marginLeft: Float = 0f,
    @FloatRange(from = 0.0) val marginRight: Float = 0f,
) : ImageSpan(context, drawableRes) {

    /**
     * Resolved once at construction; a missing resource fails right away with the resource id in
     * the message.
     */
    private val drawable: Drawable = checkNotNull(
        context.getDrawable(drawableRes), "Unable to find resource: $drawableRes"
    )

    init {
        // Set drawable bounds
        if (drawableBound != null) {
            drawable.bounds = drawableBound
        } else {
            // Without drawableBound, the drawable starts at its intrinsic size.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun getDrawable(): Drawable {
        return drawable
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        canvas.save()

        // Resize the drawable to match the text height while maintaining width-height ratio
        val width: Float = drawable.intrinsicWidth.toFloat()
        val height: Float = drawable.intrinsicHeight.toFloat()
        val widthHeightRatio = width / height
        // Ascent is negative, so negating it gives the height above the baseline.
        val max = -paint.fontMetricsInt.ascent
        // For example, a 40x20 drawable with ascent -12 gives ratio 2 and newWidth 24, so its
        // bounds become 24x12.
        val newWidth = (max * widthHeightRatio).toInt()

        // This only ever shrinks the drawable, and the shrink replaces any bounds set from
        // drawableBound.
        if (newWidth < drawable.intrinsicWidth) {
            drawable.setBounds(0, 0, newWidth, max)
        }

        // Calculate the vertical position to center the drawable
        val transY = top + (bottom - top) / 2 - drawable.bounds.height() / 2

        // Adjust the horizontal position to account for margins
        canvas.translate(x + marginLeft, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint, text: CharSequence?,
        start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        // Any exception while measuring falls back to a width of the margins alone.
        return runCatching {
            val totalMargin = (marginLeft + marginRight).toInt()
            // Apply the same shrink as draw so the measured width matches the painted image.
            val max = -paint.fontMetricsInt.ascent
            val newWidth = (max * (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat())).toInt()
            if (newWidth < drawable.intrinsicWidth) {
                drawable.setBounds(0, 0, newWidth, max)
            }
            val bounds = drawable.bounds
            // Copying the paint's metrics keeps the image from changing the line height.
            fm?.let {
                val fontMetricsInt = paint.fontMetricsInt
                fm.ascent = fontMetricsInt.ascent
                fm.descent = fontMetricsInt.descent
                fm.top = fontMetricsInt.top
                fm.bottom = fontMetricsInt.bottom
            }
            // Width is the right edge of the current bounds, shrunk above as in draw,
            // plus both margins truncated to an int.
            bounds.right + totalMargin
        }.getOrElse {
            (marginLeft + marginRight).toInt() // Fallback: just return the margin size
        }
    }
}
