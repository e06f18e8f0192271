/*
 * A RecyclerView whose touch handling can be switched off. While scrollEnabled is false, each
 * touch event is refused before the list or its children receive it.
 */
package com.pririnor.payapp.common.app.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ScrollControlledRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {
    var scrollEnabled = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (!scrollEnabled) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }
}
