/*
 * Lambda-friendly callback that returns an optional color int for a given Context.
 */
package com.naver.gfpsdk

import android.content.Context
import androidx.annotation.ColorInt

fun interface BackgroundColorProvider {
    @ColorInt
    fun getBackgroundColor(context: Context): Int?
}
