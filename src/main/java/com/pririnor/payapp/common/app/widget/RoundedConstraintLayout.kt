/*
 * Wraps both this layout's own drawing and its children's drawing in a clip managed by a
 * RoundedClipper built from the same XML attributes, and passes each size change to it. Each draw
 * pass saves the clip, draws, then restores with the count that saveClip returned, so the canvas
 * leaves the call in the state it entered.
 */
package com.pririnor.payapp.common.app.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.cutout.RoundedClipper
import kotlin.jvm.JvmOverloads

/**
 * ConstraintLayout whose drawing is clipped to rounded corners.
 */
class RoundedConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    internal var clipper = RoundedClipper(context, attrs, defStyleAttr, defStyleRes)

    override fun dispatchDraw(canvas: Canvas) {
        // The clip is set before super so children are drawn inside it; restoreCount must reach
        // restoreClip unchanged so the save is unwound.
        val restoreCount = clipper.saveClip(canvas)
        super.dispatchDraw(canvas)
        clipper.restoreClip(canvas, restoreCount)
    }

    override fun draw(canvas: Canvas) {
        val restoreCount = clipper.saveClip(canvas)
        super.draw(canvas)
        clipper.restoreClip(canvas, restoreCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // super runs first, so width and height already hold the new size when they reach the
        // clipper.
        clipper.updateRects(w, h, oldw, oldh, width, height)
    }
}
