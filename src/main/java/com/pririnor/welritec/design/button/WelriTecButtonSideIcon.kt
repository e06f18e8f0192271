/*
 * Pairs a drawable resource id with a pixel width and height.
 */
package com.pririnor.welritec.design.button

import androidx.annotation.DrawableRes

data class WelriTecButtonSideIcon(
    @DrawableRes
    val iconResId: Int,
    val widthPx: Int,
    val heightPx: Int
)
