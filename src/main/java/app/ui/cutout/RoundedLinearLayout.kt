/*
 * A linear layout whose background, own content and children are all clipped to the rounded shape
 * kept by a RoundedClipper.
 */
package app.ui.cutout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout

class RoundedLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val clipHelper = RoundedClipper(context, attrs, defStyleAttr, defStyleRes)

    override fun dispatchDraw(canvas: Canvas) {
        // The save count is restored right after the super call so the clip does not carry over
        // into later drawing on the shared canvas.
        val save = clipHelper.saveClip(canvas)
        super.dispatchDraw(canvas)
        clipHelper.restoreClip(canvas, save)
    }

    override fun draw(canvas: Canvas) {
        val save = clipHelper.saveClip(canvas)
        super.draw(canvas)
        clipHelper.restoreClip(canvas, save)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds the clip path for the new size before the next draw.
        clipHelper.updateRects(w, h, oldw, oldh, width, height)
    }
}
