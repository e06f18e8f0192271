/*
 * Custom View that fills a solid triangle spanning its whole measured box. onMeasure stores the
 * spec sizes, and onDraw rebuilds one reused Path from them on each draw. With the base along y =
 * 0 and the apex at (width/2, height), the shape points downward in screen coordinates.
 */
package com.naver.android.techfinlib.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

class FloatingTriangle(context: Context?, attrs: AttributeSet?, defStyle: Int) : View(context, attrs, defStyle) {
    constructor(context: Context?) : this(context, null, 0)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    private var triangleWidth: Int = 0
    private var triangleHeight: Int = 0
    private val path = Path()
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            // The fill color is fixed here and has no setter.
            isDither = true
            color = Color.parseColor("#18d2a7")
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val leftBottom = Point(0, 0)
        // Screen y grows downward, so this vertex sits at the bottom-center of the view.
        val topMiddle = Point(triangleWidth / 2, triangleHeight)
        val rightBottom = Point(triangleWidth, 0)

        path.reset()
        path.moveTo(leftBottom.x.toFloat(), leftBottom.y.toFloat())
        path.lineTo(topMiddle.x.toFloat(), topMiddle.y.toFloat())
        path.lineTo(rightBottom.x.toFloat(), rightBottom.y.toFloat())
        path.lineTo(leftBottom.x.toFloat(), leftBottom.y.toFloat()) // to complete the triangle

        path.close()
        canvas.drawPath(path, paint)
    }

    /**
     * Takes the spec sizes whatever the mode, so an UNSPECIFIED spec of size 0 leaves an empty,
     * invisible triangle.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        triangleWidth = MeasureSpec.getSize(widthMeasureSpec)
        triangleHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(triangleWidth, triangleHeight)
    }
}
