package com.navercorp.nid.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.Keep
import com.navercorp.nid.NidAppContext

/**
 * dp to pixel conversion with the display metrics of the app or of a given context.
 */
@Keep
object DimensionUtil {
    @JvmStatic
    fun dpToPx(dp: Float): Int = toPx(NidAppContext.ctx, dp)

    @JvmStatic
    fun toPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
