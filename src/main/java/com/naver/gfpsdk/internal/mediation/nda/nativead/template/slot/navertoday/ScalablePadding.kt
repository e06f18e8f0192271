/*
 * Holds four padding values, scales them together and applies them as an Android view's padding.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.navertoday

import android.view.View
import app.device.dpToPxInt

data class ScalablePadding(
    val top: Float = 0f,
    val bottom: Float = 0f,
    val left: Float = 0f,
    val right: Float = 0f,
) {

    /**
     * Returns a new instance and leaves this one unchanged; for example, a top of 4f with a scale
     * of 1.5f gives 6f.
     */
    fun getScaled(scale: Float): ScalablePadding {
        return copy(
            top = top * scale,
            bottom = bottom * scale,
            left = left * scale,
            right = right * scale,
        )
    }

    fun set(view: View) {
        with(view) {
            // Each side goes through dpToPxInt. Android's setPadding takes left, top, right,
            // bottom, which is not the order the fields are declared in.
            view.setPadding(
                context.dpToPxInt(left),
                context.dpToPxInt(top),
                context.dpToPxInt(right),
                context.dpToPxInt(bottom)
            )
        }
    }
}
