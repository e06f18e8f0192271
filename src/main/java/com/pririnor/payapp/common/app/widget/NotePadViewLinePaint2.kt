/*
 * Builds a new anti-aliased Paint on each call, with a fixed color and a stroke width of one dp
 * rounded to whole pixels.
 */
package com.pririnor.payapp.common.app.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import kotlin.math.roundToInt

class NotePadViewLinePaint2(private val context: Context) : () -> Paint {
    override fun invoke(): Paint {
        return Paint().apply {
            // Example: at density 2.75, 1 dp is 2.75 px and rounds to a 3 px stroke.
            strokeWidth =
                (1f * context.resources.displayMetrics.density).roundToInt().toFloat()
            color = Color.parseColor("#efeff0")
            isAntiAlias = true
        }
    }
}
