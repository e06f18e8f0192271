/*
 * Runs a callback on the main thread once every given view has a size. schedule cancels the
 * previous check and returns a new PendingCheck, which does nothing until start stores the
 * callback and posts the check.
 */
package app.mraid

import android.os.Handler
import android.os.Looper
import android.view.View
import app.device.ViewLayoutUtils

class LayoutWaiter {
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var pending: PendingCheck? = null

    /** 이전 대기를 취소하고, 전달된 View 들의 레이아웃 완료를 기다리는 [PendingCheck] 를 생성 */
    fun schedule(vararg views: View): PendingCheck {
        cancelPending()
        val check = PendingCheck(handler, *views)
        this.pending = check
        return check
    }

    fun cancelPending() {
        pending?.cancel()
        pending = null
    }

    class PendingCheck(
        private val handler: Handler,
        vararg views: View,
    ) {
        private val checkRunnable: Runnable = Runnable { checkViews(views) }
        private var successRunnable: Runnable? = null
        /**
         * Counted down once per view; success runs only when it hits zero, e.g. after both of two
         * views report.
         */
        private var pendingCount: Int = views.size

        private fun checkViews(views: Array<out View>) {
            for (view in views) {
                // Only when both width and height are zero or less is the view awaited; one
                // positive dimension counts it at once.
                if (view.width <= 0 && view.height <= 0) {
                    ViewLayoutUtils.runWhenLaidOut(view) { onViewChecked() }
                } else {
                    onViewChecked()
                }
            }
        }

        private fun onViewChecked() {
            pendingCount--
            if (pendingCount == 0) {
                successRunnable?.run()
                successRunnable = null
            }
        }

        fun cancel() {
            handler.removeCallbacks(checkRunnable)
            successRunnable = null
        }

        fun start(successRunnable: Runnable) {
            this.successRunnable = successRunnable
            handler.post(checkRunnable)
        }
    }
}
