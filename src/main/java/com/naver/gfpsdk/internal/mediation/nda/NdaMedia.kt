package com.naver.gfpsdk.internal.mediation.nda

import android.graphics.drawable.Drawable

/**
 * A media view that can lay a blurred copy of its content behind the media.
 */
interface NdaMedia {
    fun enableBackgroundBlur(blurDrawable: Drawable)

    fun disableBackgroundBlur()
}
