/*
 * Empty layout that becomes clickable and focusable once inflated from XML, so it consumes touches
 * before they reach the views beneath it.
 */
package com.naver.android.techfinlib.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import kotlin.jvm.JvmOverloads

class TouchBlockLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
    }
}
