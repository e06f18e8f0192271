/*
 * Clips both the view's own drawing and its children's drawing to a stored path. It runs the given
 * super-draw callback between a canvas save and restoreToCount, so the clip does not apply to
 * drawing done afterward. setClipPath copies the path.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.graphics.Path
import android.view.View

internal class RoundCornerViewClipDecorator(view: View,
    private val superDrawDispatcher: DrawListener,
    private val superDispatchDrawDispatcher: DispatchDrawListener
) : RoundCornerBase(view) {

    private val clipPath = Path()

    override fun dispatchDraw(canvas: Canvas) {
        clipAndDraw(canvas) { superDispatchDrawDispatcher.dispatchDraw(canvas) }
    }

    override fun draw(canvas: Canvas) {
        clipAndDraw(canvas) { superDrawDispatcher.draw(canvas) }
    }

    private fun clipAndDraw(canvas: Canvas, drawFunc: (Canvas) -> Unit) {
        val save = canvas.save()
        canvas.clipPath(clipPath)
        drawFunc(canvas)
        canvas.restoreToCount(save)
    }

    fun setClipPath(path: Path) {
        clipPath.set(path)
    }
}
