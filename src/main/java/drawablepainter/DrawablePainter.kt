/*
 * Adapts an Android Drawable to a Compose Painter. The apply overrides forward Compose alpha,
 * color filter and layout direction to the drawable, and onDraw fits it to the draw area before
 * drawing onto the native canvas. Remembering attaches a callback and starts any animation, while
 * forgetting or abandoning undoes both. The callback turns the drawable's redraw and
 * frame-scheduling requests into Compose state changes and main-thread posts.
 */
package drawablepainter

import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Drawable.Callback
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import android.os.Build
import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable].
 *
 * Instances of this class can be created via [rememberDrawablePainter].
 */
public class DrawablePainter(
    public val drawable: Drawable,
) : Painter(), RememberObserver {
    /**
     * This is not an opacity. It is a counter bumped on each drawable invalidation and read in
     * onDraw so that Compose redraws.
     */
    private var alpha by mutableStateOf(0)
    /**
     * Kept as state so that a drawable whose intrinsic size changes also updates intrinsicSize for
     * layout.
     */
    private var drawableIntrinsicSize by mutableStateOf(drawable.intrinsicSize)
    private val callback: Callback by lazy { DrawableCallback(this) }

    init {
        // Update the drawable's bounds to match the intrinsic size
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha in 0..1 is mapped to 0..255; for example, 0.5 becomes 128 after rounding.
        drawable.setAlpha((alpha * 255).roundToInt().coerceIn(0, 255))
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val layoutDirectionInt = when (layoutDirection) {
            LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
            LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
        }
        return drawable.setLayoutDirection(layoutDirectionInt)
    }

    override val intrinsicSize: Size
        get() = drawableIntrinsicSize

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            @Suppress("UNUSED_EXPRESSION") alpha // Read alpha for invalidation
            try {
                canvas.save()
                // Below Android S, an AnimatedImageDrawable is fitted by scaling the canvas rather
                // than by setting bounds. For example, a 200x100 area over a 100x50 intrinsic size
                // scales by 2 on both axes.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && drawable is AnimatedImageDrawable) {
                    canvas.scale(
                        this.size.width / intrinsicSize.width,
                        this.size.height / intrinsicSize.height,
                    )
                } else {
                    drawable.setBounds(0, 0, this.size.width.roundToInt(), this.size.height.roundToInt())
                }
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun onRemembered() {
        // The callback is attached before start, so frames produced after start reach Compose.
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun onForgotten() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onAbandoned() {
        onForgotten()
    }

    private class DrawableCallback(private val painter: DrawablePainter) : Callback {
        override fun invalidateDrawable(d: Drawable) {
            painter.alpha++
            painter.drawableIntrinsicSize = painter.drawable.intrinsicSize
        }

        override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
            // time uses the uptime clock that postAtTime expects, so each frame runs on the main
            // thread at the moment the drawable chose.
            mainHandler.postAtTime(what, time)
        }

        override fun unscheduleDrawable(d: Drawable, what: Runnable) {
            mainHandler.removeCallbacks(what)
        }
    }
}
