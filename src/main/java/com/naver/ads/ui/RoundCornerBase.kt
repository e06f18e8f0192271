/*
 * No-op hooks mirror a host view's measure, size-change and draw callbacks, so subclasses override
 * only what they need, and the nested single-method listeners let a host hand in its superclass
 * drawing and measuring calls as lambdas.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.view.View

internal abstract class RoundCornerBase(val view: View) {
    open fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = Unit
    open fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) = Unit

    open fun dispatchDraw(canvas: Canvas) = Unit
    open fun draw(canvas: Canvas) = Unit

    internal fun interface DispatchDrawListener {
        fun dispatchDraw(canvas: Canvas)
    }

    internal fun interface DrawListener {
        fun draw(canvas: Canvas)
    }

    internal fun interface MeasureListener {
        fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    }
}
