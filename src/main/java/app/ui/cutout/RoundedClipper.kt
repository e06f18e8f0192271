/*
 * Holds a clip path that rounds a view's top and bottom corners independently, for a host view to
 * apply while drawing. The radii are read once from styled attributes. updateRects must run on
 * each size change to rebuild the path, and every saveClip must be paired with restoreClip using
 * the count it returned.
 */
package app.ui.cutout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import app.resources.R

class RoundedClipper(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) {
    private val clipPath = Path()
    private var topRadius = 0f
    private var bottomRadius = 0f
    private var topRect: RectF? = null
    private var bottomRect: RectF? = null
    /**
     * Set only by updateRects, so calling buildPath before it throws.
     */
    private lateinit var rectF: RectF

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.RoundedClipper,
            defStyleAttr,
            defStyleRes
        )
        topRadius =
            array.getDimension(R.styleable.RoundedClipper_topRadius, 0f)
        bottomRadius =
            array.getDimension(R.styleable.RoundedClipper_bottomRadius, 0f)
        array.recycle()
    }

    fun saveClip(canvas: Canvas): Int {
        val save = canvas.save()
        canvas.clipPath(clipPath)
        return save
    }

    fun updateRects(
        w: Int, h: Int, oldw: Int, oldh: Int,
        width: Int,
        height: Int
    ) {
        topRect = null
        bottomRect = null
        val wf = w.toFloat()
        val hf = h.toFloat()
        rectF = RectF(0f, 0f, wf, hf)
        val rect = rectF
        // A radius is used only if it is positive and smaller than both the height and the passed
        // width; otherwise that end stays square.
        if (topRadius > 0 && topRadius < rect.height() && topRadius < width) {
            topRect = RectF(0f, 0f, wf, topRadius * 2)
            rectF = RectF(0f, topRadius, wf, hf)
        }
        if (bottomRadius > 0) {
            // This is checked against the height left after the top trim. For example, with w=200,
            // h=100 and both radii 10: topRect is (0,0,200,20), rectF is (0,10,200,90) and
            // bottomRect is (0,80,200,100).
            if (bottomRadius < rectF.height() && bottomRadius < width) {
                rectF =
                    RectF(
                        0f,
                        rectF.top,
                        wf,
                        hf - bottomRadius
                    )
                bottomRect =
                    RectF(0f, hf - bottomRadius * 2, wf, hf)
            }
        }
        buildPath()
    }

    fun buildPath() {
        clipPath.reset()
        topRect?.let {
            clipPath.addRoundRect(it, topRadius, topRadius, Path.Direction.CW)
        }
        bottomRect?.let {
            clipPath.addRoundRect(it, bottomRadius, bottomRadius, Path.Direction.CW)
        }
        // All pieces share one direction, so under the default winding fill their overlap clips as
        // a union: a rectangle rounded at the enabled ends.
        clipPath.addRect(rectF, Path.Direction.CW)
        clipPath.close()
    }

    fun restoreClip(canvas: Canvas, save: Int) {
        canvas.restoreToCount(save)
    }
}
