/*
 * Restarts an animator each time it ends on its own, so a finite animation loops until it is
 * cancelled.
 */
package com.pririnor.payapp.payment

import android.animation.Animator

class RestartAnimatorListener : Animator.AnimatorListener {
    /**
     * Set on cancel so the end callback that follows skips the restart; it is then reset for the
     * next run.
     */
    private var cancelled = false
    override fun onAnimationCancel(animator: Animator) {
        cancelled = true
    }

    // 취소되지 않았다면 종료 시 애니메이션을 다시 시작
    override fun onAnimationEnd(animator: Animator) {
        if (cancelled) {
            cancelled = false
        } else {
            animator.start()
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
