/*
 * Returns 8 dp in whole pixels: 8 at density 1, 22 at 2.75.
 */
package com.pririnor.payapp.common.app.widget

import android.content.Context
import kotlin.math.roundToInt

class NotePadViewUnderlineSpacingExtra2(private val context: Context) : () -> Int {
    override fun invoke(): Int {
        return (8f * context.resources.displayMetrics.density).roundToInt()
    }
}
