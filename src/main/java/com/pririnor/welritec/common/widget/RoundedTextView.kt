/*
 * Draws an AppCompatTextView through a RoundedClipHelper. Each draw pass runs between saveAndClip
 * and restoreCanvas, with the returned save count passed back, and size changes are forwarded to
 * the helper along with the current width and height.
 */
package com.pririnor.welritec.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.shape.RoundedClipHelper

internal class RoundedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Takes no defStyleRes, since AppCompatTextView offers only a three-argument constructor to
     * pass one through.
     */
    private val cornerHelper = RoundedClipHelper(context, attrs, defStyleAttr)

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
        cornerHelper.onSizeChanged(w, h, oldw, oldh, width, height)
    }

}
