/*
 * Wraps a click callback so that clicks arriving within the interval after the last accepted click
 * are dropped.
 */
package com.pririnor.payapp.common.support

import android.view.View

/**
 * 클릭 아이템 disabled
 *
 * @param listener 클릭 listener
 * @param interval disabled 제한 시간
 */
class DebouncedClickListener(
    private val listener: (View) -> Unit,
    private val interval: Long = 2000L
) : View.OnClickListener {
    private var lastClickTime: Long = 0L

    private fun isIntervalElapsed(currentTime: Long): Boolean {
        // Strictly greater: with the default 2000 ms, a click at 1000 after one at 0 is dropped,
        // and one at 2001 runs. The initial 0 lets the first click through.
        return currentTime - lastClickTime > interval
    }

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (isIntervalElapsed(currentTime)) {
            listener(view)
            lastClickTime = currentTime
        }
    }
}
