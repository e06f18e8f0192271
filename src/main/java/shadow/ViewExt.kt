/*
 * Interface whose View extensions become available inside any implementing class, covering margin
 * layout params, measured size, dp and pixel conversion, and resource lookup through the view's
 * context. Every conversion reads the DisplayMetrics of that context's resources. The
 * measured-size variants report 0 for GONE views, and layoutAt builds its frame from them, so a
 * gone view is laid out with zero size.
 */
package shadow

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

interface ViewExt {
    /**
     * The getter throws when layoutParams is null or is not a MarginLayoutParams.
     */
    var View.marginLayoutParams: ViewGroup.MarginLayoutParams
        get() = layoutParams as ViewGroup.MarginLayoutParams
        set(value) {
            layoutParams = value
        }

    val View.screenWidthInPixelsCompat
        get() = displayMetricsCompat.widthPixels

    /**
     * Rounds down rather than to nearest: at density 2.625, 10dp gives 26.25 and returns 26.0.
     */
    fun View.dpToPixelsFloor(dp: Float) = Math.floor(TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, displayMetricsCompat
    ).toDouble()).toFloat()

    fun View.getString(@StringRes resId: Int): String = context.getString(resId)

    val View.displayMetricsCompat: DisplayMetrics
        get() = context.resources.displayMetrics

    val View.measuredWidthCompat
        get() = when (visibility) {
            View.GONE -> 0
            else -> measuredWidth
        }

    /**
     * Relies on the 0.5 that pixelsToDp adds: 50px at density 3 gives 16.67 + 0.5 = 17.17,
     * truncated to 17.
     */
    fun View.pixelsToDpInt(pixels: Float) = pixelsToDp(pixels).toInt()

    fun View.getDrawableCompat(@DrawableRes resId: Int): Drawable? =
        ContextCompat.getDrawable(context, resId)

    /**
     * Keeps the 0.5 offset and is not truncated: 1080px at density 2.625 gives about 411.43 + 0.5
     * = 411.93.
     */
    val View.screenWidthInDpCompat
        get() = pixelsToDp(screenWidthInPixelsCompat.toFloat())

    val View.measuredHeightCompat
        get() = when (visibility) {
            View.GONE -> 0
            else -> measuredHeight
        }

    fun View.layoutAt(left: Int, top: Int) {
        // Right and bottom come from the compat sizes, so a GONE view gets right == left and
        // bottom == top.
        layout(left, top, left + measuredWidthCompat, top + measuredHeightCompat)
    }

    /**
     * Same floor as dpToPixelsFloor, returned as Int.
     */
    fun View.dpToPx(dp: Float) = Math.floor(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, displayMetricsCompat
        ).toDouble()
    ).toInt()

    // The added 0.5 makes a later truncation to Int round to the nearest value
    fun View.pixelsToDp(pixels: Float) = pixels / displayMetricsCompat.density + 0.5f

    fun View.getDimensionPixelSize(@DimenRes resId: Int) =
        context.resources.getDimensionPixelSize(resId)

    @ColorInt
    fun View.getColorCompat(@ColorRes resId: Int) = ContextCompat.getColor(context, resId)
}
