/*
 * Cycles through contents in a two-TextView RollUpView, sliding the shown text up and out while
 * the next text slides in from below. activate starts a loop in lifecycleScope that runs only
 * while the owner is RESUMED. It shows an item every 2.5 seconds with a 200 ms slide, and because
 * currentIndex is kept, it picks up where it left off after a pause. The two text views swap roles
 * on each step, and the one still VISIBLE is treated as on screen. deactivate cancels the slide
 * and the loop and resets the index, so the next activate starts over.
 */
package com.pririnor.payapp.common.app.rollup

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 텍스트들을 롤업하듯 보여주는 뷰를 다루는 컨트롤러
 */
class RollUpController(
    val lifecycleOwner: LifecycleOwner,
    val rollUpView: RollUpView,
    val contents: List<String>
) {
    companion object {
        private const val INTERVAL_MILLIS = 2500L
        private const val ANIMATION_DURATION_MILLIS = 200L
    }

    private var activateJob: Job? = null
    /**
     * A value of -1 means nothing is placed yet. The first pass only puts contents[0] in place,
     * and the following passes count 0, 1, 2 and so on.
     */
    private var currentIndex = -1

    private var animatorSet: AnimatorSet? = null

    /**
     * 컨테츠의 롤업을 시작합니다.
     * */
    fun activate() {
        // A second activate while the loop is running is ignored, so only one loop drives the
        // views.
        if (activateJob != null) return

        activateJob = lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive && contents.isNotEmpty()) {
                    // Kotlin's % keeps the sign, so the starting -1 stays -1 and takes the
                    // no-animation branch in showItem. With 3 items, the counts 0, 1, 2, 3 map to
                    // 0, 1, 2, 0.
                    val index = currentIndex % contents.size
                    showItem(index)
                    currentIndex++
                    delay(INTERVAL_MILLIS)
                }
            }
        }
    }

    /**
     * 컨테츠의 롤업을 중단합니다.
     * */
    fun deactivate() {
        animatorSet?.cancel()
        animatorSet = null

        activateJob?.cancel()
        activateJob = null

        currentIndex = -1
    }

    private fun showItem(currentIndex: Int) {
        // The slide distance equals the container height, so the outgoing text ends fully above
        // and the incoming text starts fully below.
        val distance = rollUpView.container.height.toFloat()

        val hiddenView: TextView
        val visibleView: TextView

        if (rollUpView.firstTextView.visibility == View.VISIBLE) {
            visibleView = rollUpView.firstTextView
            hiddenView = rollUpView.secondTextView
        } else {
            visibleView = rollUpView.secondTextView
            hiddenView = rollUpView.firstTextView
        }
        visibleView.visibility = View.VISIBLE
        hiddenView.visibility = View.VISIBLE

        visibleView.translationY = 0f
        hiddenView.translationY = distance

        // Initial placement only: the first item is shown in place with nothing queued below it,
        // and no animation runs.
        if (currentIndex < 0) {
            visibleView.text = contents.firstOrNull()
            hiddenView.text = ""
            return
        }

        visibleView.text = contents.getOrNull(currentIndex)
        val nextIndex = currentIndex + 1
        // After the last item, the incoming text wraps to the first. For example, with 3 items,
        // index 2 brings in contents[0].
        hiddenView.text =
            contents.run { if (nextIndex < size) contents.getOrNull(nextIndex) else contents.firstOrNull() }

        AnimatorSet().apply {
            this.playTogether(
                ObjectAnimator.ofFloat(visibleView, "translationY", -distance),
                ObjectAnimator.ofFloat(hiddenView, "translationY", 0f)
            )
            this.interpolator = AccelerateDecelerateInterpolator()
            this.duration = ANIMATION_DURATION_MILLIS
            this.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) { }

                    override fun onAnimationEnd(animator: Animator) {
                        // Hiding the view that slid out leaves the other one VISIBLE, which marks
                        // it as the current view for the next step.
                        animatorSet = null
                        visibleView.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animator: Animator) { }

                    override fun onAnimationRepeat(animator: Animator) { }
                }
            )
        }.also {
            animatorSet = it
            it.start()
        }
    }
}
