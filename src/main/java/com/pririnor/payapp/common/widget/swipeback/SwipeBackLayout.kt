package com.pririnor.payapp.common.widget.swipeback

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container of a swipe-back card host; the screens switch swipe-back on and off through
 * isEnabled.
 */
open class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
