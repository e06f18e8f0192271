/*
 * Clips a view's drawing so that its top and/or bottom corners are rounded, using radii from the
 * roundedCorners styleable. The host calls onSizeChanged to rebuild path, then draws between
 * saveAndClip and restoreCanvas, passing back the count that saveAndClip returned.
 */
package app.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.core.content.withStyledAttributes
import welritec.build.AppResources
import com.pririnor.payapp.R

class RoundedClipHelper(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) {
    val path = Path()
    private var topRect: RectF? = null
    private var bottomRect: RectF? = null
    private lateinit var rectF: RectF
    private var topRadius: Float = 0f
    private var bottomRadius: Float = 0f

    init {
        context.withStyledAttributes(
            attrs,
            R.styleable.roundedCorners,
            defStyleAttr,
            defStyleRes
        ) {
            // Radii are in pixels and default to 0, which leaves that side square.
            topRadius = getDimension(R.styleable.roundedCorners_topRadius, 0f)
            bottomRadius = getDimension(R.styleable.roundedCorners_bottomRadius, 0f)
        }
    }

    fun saveAndClip(canvas: Canvas): Int {
        val saveState = canvas.save()
        canvas.clipPath(path)
        return saveState
    }

    fun restoreCanvas(canvas: Canvas, save: Int) {
        return canvas.restoreToCount(save)
    }

    /** Should call this from [View.onSizeChanged] */
    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int, width: Int, height: Int) {
        // Cleared first, so a corner that no longer fits after a resize is dropped.
        topRect = null
        bottomRect = null
        rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())

        // A radius counts only if it is below the height and below the width argument. Example:
        // w=200, h=100 and topRadius=16 give topRect 0,0,200,32 and rectF 0,16,200,100.
        if (topRadius > 0 && topRadius < rectF.height() && topRadius < width) {
            topRect = RectF(0f, 0f, w.toFloat(), (topRadius * 2))
            rectF = RectF(0f, topRadius, w.toFloat(), h.toFloat())
        }

        // Checked against the height left after the top step. With bottomRadius=16 the remaining
        // 84 passes, so rectF becomes 0,16,200,84 and bottomRect 0,68,200,100.
        if (bottomRadius > 0 && bottomRadius < rectF.height() && bottomRadius < width) {
            rectF = RectF(0f, rectF.top, w.toFloat(), h.toFloat() - bottomRadius)
            bottomRect = RectF(0f, h.toFloat() - (bottomRadius * 2), w.toFloat(), h.toFloat())
        }

        updatePath()
    }

    fun updatePath() {
        // rectF is lateinit, so calling this before onSizeChanged throws. All parts wind
        // clockwise, so where they overlap the default winding fill keeps them inside the clip.
        path.reset()

        // top round corner
        topRect?.let { rect ->
            path.addRoundRect(rect, topRadius, topRadius, Path.Direction.CW)
        }

        // round corner bottom
        bottomRect?.let { rect ->
            path.addRoundRect(rect, bottomRadius, bottomRadius, Path.Direction.CW)
        }

        // remaining
        path.addRect(rectF, Path.Direction.CW)
        path.close()
    }
}
