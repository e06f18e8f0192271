/*
 * A rectangle GradientDrawable whose pixel corner radius and solid fill color are set once at
 * construction.
 */
package app.ui.drawable

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

class RoundedBackgroundDrawable(@ColorInt bgColor: Int, radiusPx: Float) : GradientDrawable() {
    init {
        shape = RECTANGLE
        cornerRadius = radiusPx
        setColor(bgColor)
    }
}
