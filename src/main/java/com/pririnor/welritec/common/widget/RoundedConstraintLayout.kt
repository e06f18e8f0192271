/*
 * Draws this ConstraintLayout through a RoundedClipHelper. Both draw passes, its own draw and the
 * children's dispatchDraw, run between the helper's saveAndClip and restoreCanvas, and the save
 * count returned by the first call is handed back to the second. Every size change is also
 * forwarded to the helper.
 */
package com.pririnor.welritec.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.shape.RoundedClipHelper

/**
 * 둥근 모서리로 클리핑해 그리는 ConstraintLayout.
 */
internal class RoundedConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Built from the same attributes, default style and style resource as the layout, so its
     * settings follow this view's XML.
     */
    private val cornerHelper = RoundedClipHelper(context, attrs, defStyleAttr, defStyleRes)

    override fun dispatchDraw(canvas: Canvas) {
        val saveCount = cornerHelper.saveAndClip(canvas)
        super.dispatchDraw(canvas)
        cornerHelper.restoreCanvas(canvas, saveCount)
    }

    override fun draw(canvas: Canvas) {
        val saveCount = cornerHelper.saveAndClip(canvas)
        super.draw(canvas)
        cornerHelper.restoreCanvas(canvas, saveCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // By the time onSizeChanged runs, width and height already hold the new size, so they
        // equal w and h here.
        cornerHelper.onSizeChanged(w, h, oldw, oldh, width, height)
    }

}
