/*
 * Text view that clips both its own drawing and its children's drawing to the rounded top and
 * bottom corners read from the roundedView attributes. Each draw pass saves, clips, draws and
 * restores to the saved count.
 */
package com.naver.android.techfinlib.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TechfinRoundedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val cornerHelper = RoundedCornerHelper(context, attrs, defStyleAttr)

    override fun dispatchDraw(canvas: Canvas) {
        val save = cornerHelper.clipSave(canvas)
        super.dispatchDraw(canvas)
        cornerHelper.restoreClip(canvas, save)
    }

    override fun draw(canvas: Canvas) {
        val save = cornerHelper.clipSave(canvas)
        super.draw(canvas)
        cornerHelper.restoreClip(canvas, save)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds the clip path for each new size, before the next draw uses it.
        cornerHelper.updateBounds(w, h, oldw, oldh, width, height)
    }
}
