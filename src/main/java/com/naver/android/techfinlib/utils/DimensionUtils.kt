package com.naver.android.techfinlib.utils

import android.content.Context
import android.content.res.Resources

/**
 * dp to pixel conversion with the screen density of the running activity; init() takes it from
 * the activity, and until then the system density is used.
 */
object DimensionUtils {
    private var density: Float = Resources.getSystem().displayMetrics.density

    fun init(context: Context) {
        density = context.resources.displayMetrics.density
    }

    /** Rounded to the nearest pixel: 1.5 density gives 15 for 10dp. */
    fun dpToPx(dp: Float): Int = (dp * density + 0.5f).toInt()

    fun pxToDp(px: Int): Float = px / density

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
