/*
 * Draws a translucent dark overlay with a rounded hole cut out of it, and the hole grows as
 * holeScalePercentage goes from 0 to 1. Margins and corner radius come from styled attributes, and
 * the base hole size comes from a dimension resource. createAnimator drives the public property by
 * name. Each change invalidates the view, and dispatchDraw rebuilds the hole path and clips it out
 * before filling the rest.
 */
package com.pririnor.payapp.feature.lens.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import app.resources7.ResourceIds
import animation.CardEntryInterpolator

class MpmHoleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Reused on each draw to avoid allocating per frame; it is reset before use so old shapes do
     * not pile up.
     */
    private val holePath = Path()
    private val holeRadius = context.resources.getDimension(ResourceIds.Dimen.mpm_hole_size) / 2
    private val marginStart: Float
    private val marginEnd: Float
    private val cornerRadius: Float

     /**
      * ObjectAnimator sets this through setHoleScalePercentage by name, so renaming the property
      * or making it private breaks the animation.
      */
     var holeScalePercentage = 0f
        set(value) {
            field = value
            invalidate()
        }

    init {
        context.obtainStyledAttributes(attrs, ResourceIds.AttrIndices.MpmHoleView, defStyleAttr, defStyleRes).run {
            marginStart = getDimension(ResourceIds.AttrIndices.MpmHoleView_holeMarginStart, 0f)
            marginEnd = getDimension(ResourceIds.AttrIndices.MpmHoleView_holeMarginEnd, 0f)
            cornerRadius = getDimension(ResourceIds.AttrIndices.MpmHoleView_holeCornerRadius, 0f)
            // Typed arrays must be recycled; a missing attribute falls back to 0.
            recycle()
        }
    }

    fun createAnimator(): Animator {
        return ObjectAnimator.ofFloat(this, "holeScalePercentage", 0f, 1f).apply {
            interpolator = CardEntryInterpolator()
            startDelay = 300
            duration = 450
        }
    }

    private fun computeHoleBounds(): RectF {
        val width = width
        val height = height
        val centerX = width / 2f
        val centerY = height / 2f
        // If a hole of holeRadius fits inside the start margin, it grows as a centred square.
        // Example: width 1000, marginStart 40, radius 400 gives 460 > 400; at 0.5 the bounds are
        // (300, cy−200, 700, cy+200).
        if (centerX - marginStart > holeRadius) {
            val scaledRadius = holeRadius * holeScalePercentage
            return RectF(
                centerX - scaledRadius,
                centerY - scaledRadius,
                centerX + scaledRadius,
                centerY + scaledRadius,
            )
        } else {
            // Half of the display width between the horizontal margins.
            val targetRadius = (resources.displayMetrics.widthPixels - marginStart - marginEnd) / 2f
            // Otherwise the sides spread from the centre out to the margins, and the height grows
            // to targetRadius on each side. Example: width 1000 on a 1000 px display with margins
            // of 40 gives (40, cy−460, 960, cy+460) at 1.
            return RectF(
                marginStart + (centerX - marginStart) * (1f - holeScalePercentage),
                centerY - targetRadius * holeScalePercentage,
                centerX + (width - marginEnd - centerX) * holeScalePercentage,
                centerY + targetRadius * holeScalePercentage,
            )
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // At zero the hole would be empty, so clipping is skipped and the overlay covers the whole
        // view.
        if (holeScalePercentage != 0f) {
            holePath.reset()
            holePath.addRoundRect(computeHoleBounds(), cornerRadius, cornerRadius, Path.Direction.CCW)
            // DIFFERENCE removes the hole from the clip, so the fill below leaves it transparent.
            canvas.clipPath(holePath, Region.Op.DIFFERENCE)
        }
        // An alpha of 128 out of 255 dims everything outside the hole to about half.
        canvas.drawARGB(128, 0, 0, 0)
    }
}
