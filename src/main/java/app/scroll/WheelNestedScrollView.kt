/*
 * Makes a NestedScrollView that takes focus like the plain focusable scroll view and also scrolls
 * vertically on rotary encoder input. It reads a scroll factor from the layout attributes once, at
 * construction, and captures it in a generic motion listener.
 */
package app.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.InputDeviceCompat
import androidx.core.view.MotionEventCompat
import androidx.core.view.ViewConfigurationCompat
import androidx.core.widget.NestedScrollView
import app.ui.R
import io0.L0

class WheelNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WheelNestedScrollView)
        // If the attribute is missing the factor is 1.0, which leaves the computed delta unscaled.
        // The typed array is recycled once the value is read.
        val scrollFactor = a.getFloat(R.styleable.WheelNestedScrollView_scrollFactor, 1.0f)
        a.recycle()

        setOnGenericMotionListener { view, event -> handleScrollWheel(context, scrollFactor, this, view, event) }
        isFocusableInTouchMode = true
        isFocusable = true
        requestFocus()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            requestFocus()
        }
    }

    companion object {
        // Scrolls vertically on rotary encoder input, scaled by the configured scroll factor.
        private fun handleScrollWheel(
            context: Context,
            scrollFactor: Float,
            scrollView: WheelNestedScrollView,
            view: View,
            motionEvent: MotionEvent
        ): Boolean {
            // Both conditions must hold: a scroll event from any other source returns false and is
            // left for other handling.
            val isScrollWheel = motionEvent.action == MotionEvent.ACTION_SCROLL &&
                motionEvent.isFromSource(InputDeviceCompat.SOURCE_ROTARY_ENCODER)

            return if (!isScrollWheel) {
                false
            } else {
                // The axis value is negated before use, so the delta's sign is the reverse of the
                // axis sign.
                val vscroll = -motionEvent.getAxisValue(MotionEventCompat.AXIS_SCROLL)
                // The delta is the negated axis value times the k value times scrollFactor, passed
                // through L0. For example, a scrollFactor of 2.0 doubles the delta compared with
                // 1.0.
                val delta = (vscroll * ViewConfigurationCompat.k(ViewConfiguration.get(context), context) * scrollFactor).L0()
                scrollView.Z(0, delta)
                // Returning true marks the rotary event as consumed.
                true
            }
        }
    }
}
