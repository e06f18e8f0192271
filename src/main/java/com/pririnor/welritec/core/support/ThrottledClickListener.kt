/*
 * Wraps a click callback so clicks arriving within intervalMillis of the last accepted click are
 * ignored.
 */
package com.pririnor.welritec.core.support

internal class ThrottledClickListener(
    private val listener: (view: android.view.View) -> Unit,
    private val intervalMillis: Long = 500L,
) : android.view.View.OnClickListener {
    private var lastClickTime = 0L

    /**
     * Strictly greater: with 500 ms, a click exactly 500 ms after the last accepted one is
     * dropped.
     */
    private fun isIntervalElapsed(currentTime: Long): Boolean = (currentTime - lastClickTime) > intervalMillis

    override fun onClick(view: android.view.View) {
        val currentClickTime = System.currentTimeMillis()
        if (isIntervalElapsed(currentTime = currentClickTime)) {
            listener(view)
            // Updated only on accepted clicks, so rejected clicks never extend the window.
            lastClickTime = currentClickTime
        }
    }
}
