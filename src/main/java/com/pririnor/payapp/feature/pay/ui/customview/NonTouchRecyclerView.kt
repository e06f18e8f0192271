/*
 * A RecyclerView that rejects every touch, so neither the list nor its item views respond to the
 * user.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 아이템에 대한 터치 이벤트 방지를 위한 RecyclerView
 */
class NonTouchRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Returning false without calling super ends the touch stream here, so child items never
     * receive events.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean = false

    override fun onTouchEvent(e: MotionEvent?): Boolean = false
}
