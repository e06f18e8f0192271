/*
 * A frame layout that keeps two edge notches free of its own drawing. The notch size comes from
 * styled attributes, with resource dimensions as defaults. Each layout rebuilds the notch path
 * from the current size through PunchHolePathFactory, and onDraw clips that path out of the
 * canvas.
 */
package app.ui.cutout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import app.resources.R

class PunchHoleFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    var path: Path? = null
    private var punchHoleWidth = 0
    private var punchHoleHeight = 0

    init {
        // FrameLayout skips onDraw by default, so without this call the clip below would never be
        // applied.
        setWillNotDraw(false)
        val arr = context.obtainStyledAttributes(
            attrs,
            R.styleable.PunchHoleFrameLayout,
            defStyle, defStyleRes
        )
        punchHoleWidth = arr.getDimensionPixelSize(R.styleable.PunchHoleFrameLayout_punchHoleWidth,
            arr.resources.getDimensionPixelSize(R.dimen.punch_hole_width_default))
        punchHoleHeight = arr.getDimensionPixelSize(R.styleable.PunchHoleFrameLayout_punchHoleHeight,
            arr.resources.getDimensionPixelSize(R.dimen.punch_hole_height_default))
        arr.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        path?.let {
            canvas.clipOutPath(it)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Rebuilt after every layout so the notches stay centred on the current height. Any path
        // assigned to the public property is replaced here.
        path = PunchHolePathFactory.createCutoutPath(
           width,
           height,
           punchHoleWidth,
           punchHoleHeight
       )
    }
}
