/*
 * Splits the view features between two helpers bound to the same view. The measure callback and
 * the aspect-ratio settings go to an AspectRatioViewDecorator. The draw callbacks, size changes,
 * corner radii and border settings go to a RoundCornerViewHelper. It keeps no state besides these
 * two helpers, and every override simply forwards to one of them.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.view.View
import com.naver.ads.ui.AspectRatioDecorator.AspectRatioListener
import com.naver.ads.ui.AspectRatioDecorator.ResizeMode

/**
 * Decorator for [View] classes of NAS.
 *
 * This decorator support
 * - corner radius property
 * - border width and color property
 * - aspect ratio property
 */
internal class NasViewDecorator(
    view: View,
    superOnMeasureDispatcher: MeasureListener,
    superDrawDispatcher: DrawListener,
    superDispatchDrawDispatcher: DispatchDrawListener
) : RoundCornerBase(view), CornerAspectDecorator {

    /**
     * Only this helper receives the measure callback, so onMeasure and the aspect-ratio setters
     * must go through it.
     */
    private val aspectRatioDecorator: AspectRatioViewDecorator =
        AspectRatioViewDecorator(view, superOnMeasureDispatcher)

    /**
     * Only this helper receives the draw callbacks, so the drawing, size and corner or border
     * calls must go through it.
     */
    private val roundCornerDecorator: RoundCornerViewHelper =
        RoundCornerViewHelper(
            view,
            superDrawDispatcher,
            superDispatchDrawDispatcher
        )

    override fun dispatchDraw(canvas: Canvas) {
        roundCornerDecorator.dispatchDraw(canvas)
    }

    override fun draw(canvas: Canvas) {
        roundCornerDecorator.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        aspectRatioDecorator.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        roundCornerDecorator.onSizeChanged(w, h, oldw, oldh)
    }

    override fun setAspectRatio(aspectRatio: Float) {
        aspectRatioDecorator.setAspectRatio(aspectRatio)
    }

    override fun setAspectRatioListener(aspectRatioListener: AspectRatioListener?) {
        aspectRatioDecorator.setAspectRatioListener(aspectRatioListener)
    }

    override fun setBorderColor(borderColor: Int) {
        roundCornerDecorator.setBorderColor(borderColor)
    }

    override fun setBorderWidth(borderWidth: Float) {
        roundCornerDecorator.setBorderWidth(borderWidth)
    }

    override fun setCornerRadius(cornerRadius: Float) {
        roundCornerDecorator.setCornerRadius(cornerRadius)
    }

    override fun setResizeMode(resizeMode: ResizeMode) {
        aspectRatioDecorator.setResizeMode(resizeMode)
    }

    override fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        roundCornerDecorator.setCornerRadius(topLeft, topRight, bottomRight, bottomLeft)
    }
}
