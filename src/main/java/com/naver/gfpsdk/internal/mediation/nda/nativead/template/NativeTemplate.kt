package com.naver.gfpsdk.internal.mediation.nda.nativead.template

import androidx.annotation.LayoutRes

/**
 * A native ad template: the visual key the ad's style names it by and the layout it is drawn with.
 */
interface NativeTemplate {
    val visualKey: String

    @get:LayoutRes
    val layoutId: Int
}
