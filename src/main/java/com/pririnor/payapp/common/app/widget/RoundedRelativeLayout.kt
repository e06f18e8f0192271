/*
 * Routes each draw pass, for the layout itself and for its children, through a RoundedClipper made
 * from the same constructor arguments, and passes size changes to it so its rects follow the
 * layout. Drawing is bracketed: saveClip, then super, then restoreClip with the returned count.
 */
package com.pririnor.payapp.common.app.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.ui.cutout.RoundedClipper
import kotlin.jvm.JvmOverloads

/**
 * RelativeLayout whose drawing is clipped to rounded corners.
 */
class RoundedRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    internal var clipper = RoundedClipper(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The count from saveClip is handed back to restoreClip so the canvas is unwound to its state
     * before the clip.
     */
    override fun dispatchDraw(canvas: Canvas) {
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
        // Called after super, so width and height already report the new size.
        clipper.updateRects(w, h, oldw, oldh, width, height)
    }
}
