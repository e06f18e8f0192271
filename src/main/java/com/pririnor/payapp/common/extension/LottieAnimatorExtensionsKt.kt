/*
 * Attaches animator listeners to a LottieAnimationView. One form takes four lambdas, each
 * defaulting to a do-nothing object. The single-event forms run the given action for one event and
 * leave the other three empty. Every function registers its listener before returning it, so the
 * caller holds the exact instance it would need to detach.
 */
package com.pririnor.payapp.common.extension

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

/**
 * Parameters here are ordered end, start, cancel, repeat, but AnimatorCallbackListener takes
 * repeat, end, cancel, start. This call maps them by position, so edits must keep the two orders
 * aligned.
 */
fun LottieAnimationView.addAnimatorListener(
    onEnd: (Animator) -> Unit = DefaultAnimatorEndCallback,
    onStart: (Animator) -> Unit = DefaultAnimatorStartCallback,
    onCancel: (Animator) -> Unit = DefaultAnimatorCancelCallback,
    onRepeat: (Animator) -> Unit = DefaultAnimatorRepeatCallback,
): Animator.AnimatorListener = AnimatorCallbackListener(onRepeat, onEnd, onCancel, onStart)
    .also { addAnimatorListener(it) }

/**
 * The three empty overrides are needed because the interface declares all four event methods
 * abstract.
 */
fun LottieAnimationView.addOnCancelListener(action: (Animator) -> Unit): Animator.AnimatorListener {
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
            action(animation)
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
    // Each call adds another listener rather than replacing earlier ones, so repeated calls run
    // the action once per registration.
    addAnimatorListener(listener)
    return listener
}

fun LottieAnimationView.addOnEndListener(action: (Animator) -> Unit): Animator.AnimatorListener {
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            action(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
    addAnimatorListener(listener)
    return listener
}

fun LottieAnimationView.addOnRepeatListener(action: (Animator) -> Unit): Animator.AnimatorListener {
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
            action(animation)
        }
    }
    addAnimatorListener(listener)
    return listener
}

fun LottieAnimationView.addOnStartListener(action: (Animator) -> Unit): Animator.AnimatorListener {
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            action(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
    addAnimatorListener(listener)
    return listener
}
