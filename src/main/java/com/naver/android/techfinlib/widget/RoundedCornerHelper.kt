/*
 * Reads a top and a bottom corner radius from the roundedView style attributes and keeps a clip
 * path that rounds the top corners, the bottom corners, or both. A host view calls updateBounds on
 * every size change to rebuild the path. It then wraps each draw between clipSave and restoreClip,
 * passing back the count clipSave returned.
 */
package com.naver.android.techfinlib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.naver.android.techfinlib.R

class RoundedCornerHelper(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) {

    private var topRadius = 0f
    private var bottomRadius = 0f
    private var topRoundRect: RectF? = null
    private var bottomRoundRect: RectF? = null
    /**
     * Set only by updateBounds: the rectangle left after the rounded strips are carved off.
     */
    private lateinit var rectF: RectF
    private val clipPath = Path()
    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.roundedView,
            defStyleAttr,
            defStyleRes,
        )
        topRadius = typedArray.getDimension(R.styleable.roundedView_topRadius, 0f)
        bottomRadius = typedArray.getDimension(R.styleable.roundedView_bottomRadius, 0f)
        typedArray.recycle()
    }
    fun clipSave(canvas: Canvas): Int {
        val save = canvas.save()
        canvas.clipPath(clipPath)
        return save
    }

    // Splits the bounds into rounded top/bottom strips and a plain rectangle for the rest.
    fun updateBounds(w: Int, h: Int, oldw: Int, oldh: Int, width: Int, height: Int) {
        topRoundRect = null
        bottomRoundRect = null
        rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
        // Example with w=200, h=100, topRadius 10, bottomRadius 20: the top strip is (0,0,200,20)
        // and rectF shrinks to (0,10,200,100). The bottom test then sees height 90, so rectF
        // becomes (0,10,200,80) and the bottom strip (0,60,200,100). A zero radius, or one not
        // smaller than the height or the width argument, leaves that side square.
        if (topRadius > 0 && topRadius < rectF.height() && topRadius < width) {
            // The strip is twice the radius tall so its lower rounded corners fall inside rectF,
            // which starts at topRadius; only the upper corners show as rounded.
            topRoundRect = RectF(0f, 0f, w.toFloat(), topRadius * 2)
            rectF = RectF(0f, topRadius, w.toFloat(), h.toFloat())
        }
        // Checked against the height left after the top cut, so both radii together must fit.
        if (bottomRadius > 0 && bottomRadius < rectF.height() && bottomRadius < width) {
            rectF = RectF(0f, rectF.top, w.toFloat(), h - bottomRadius)
            bottomRoundRect = RectF(0f, h - bottomRadius * 2, w.toFloat(), h.toFloat())
        }

        rebuildPath()
    }
    private fun rebuildPath() {
        clipPath.reset()
        topRoundRect?.let { clipPath.addRoundRect(it, topRadius, topRadius, Path.Direction.CW) }
        bottomRoundRect?.let { clipPath.addRoundRect(it, bottomRadius, bottomRadius, Path.Direction.CW) }
        // Every piece is added clockwise, so under the path's default winding fill the overlaps
        // join into one union instead of cancelling.
        clipPath.addRect(rectF, Path.Direction.CW)
        clipPath.close()
    }

    fun restoreClip(canvas: Canvas, save: Int) {
        canvas.restoreToCount(save)
    }
}
