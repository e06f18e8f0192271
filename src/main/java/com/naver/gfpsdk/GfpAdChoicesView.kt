/*
 * Reads an optional dark-mode icon and an optional light-mode icon resource id from the view's XML
 * attributes once, at construction, and later returns whichever one matches the requested mode.
 */
package com.naver.gfpsdk

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import androidx.annotation.StyleableRes
import androidx.core.content.res.getResourceIdOrThrow

public class GfpAdChoicesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private var darkIconResId: Int? = null
    private var lightIconResId: Int? = null

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.GfpAdChoicesView,
            0,
            0
        ).run {
            // An attribute missing from the XML makes the throwing lookup fail, so that icon id
            // stays null instead of crashing inflation.
            darkIconResId = getResourceIdOrNull(R.styleable.GfpAdChoicesView_gfp_ad_choices_icon_dark)
            lightIconResId = getResourceIdOrNull(R.styleable.GfpAdChoicesView_gfp_ad_choices_icon_light)
            // Both ids are copied out before recycling, because the typed array must not be read
            // after recycle.
            recycle()
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public fun getIconResId(isDarkMode: Boolean): Int? = if (isDarkMode) darkIconResId else lightIconResId

    private fun TypedArray.getResourceIdOrNull(@StyleableRes index: Int): Int? {
        return runCatching { getResourceIdOrThrow(index) }.getOrNull()
    }
}
