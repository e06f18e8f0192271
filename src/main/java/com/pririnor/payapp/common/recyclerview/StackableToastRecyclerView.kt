package com.pririnor.payapp.common.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class StackableToastRecyclerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RecyclerView(
  context,
  attrs,
  defStyleAttr
) {
  // Always reports the touch as unhandled so it passes through to views underneath
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // super still runs so the list handles the event itself; only the consumed result is
    // discarded.
    super.onTouchEvent(event)
    return false
  }
}
