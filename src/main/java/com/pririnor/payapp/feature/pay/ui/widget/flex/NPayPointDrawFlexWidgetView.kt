/*
 * Shows the outcome of a point draw inside a flexible widget: a rolling amount, two text bubbles,
 * icons and a set of action buttons whose visibility follows the result. The caller wires click
 * listeners and a lifecycle, then passes each result to bindPointDrawResult, which picks one of
 * two scenes, resets the views to that scene's start state and plays its animation, or to
 * showDrawResult, which sets the final buttons and plays the intro fade. Scene animations are kept
 * in animatorSets so the next scene or the finish step cancels them before starting its own.
 * Button clicks send an analytics event for two matched pay method services and then forward to
 * caller-supplied listeners.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import app.analytics2.Analytics
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.ui.R
import app.pay.binding.PayBubbleButtonsBinding
import dagger.hilt.android.AndroidEntryPoint
import animation.CardEntryInterpolator as BubbleInterpolator
import animation.FadeInterpolator
import kotlin.jvm.JvmOverloads
import app.payment.model.NPayPointDrawResult

/**
 * JvmOverloads yields constructors taking one to four arguments, so the view can be built from
 * code or inflated from XML with the optional attrs and style values defaulting to null and 0.
 */
@AndroidEntryPoint
internal class NPayPointDrawFlexWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : HiltNPayPointDrawFlexWidgetView(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated with attach set to true, so the layout's children become children of this view and
     * are reached only through this binding.
     */
    private val binding: PayBubbleButtonsBinding =
        PayBubbleButtonsBinding.inflateInto(LayoutInflater.from(context), this, true)
    /**
     * Wraps the flying coin animation view so its playback can be tied to a lifecycle in
     * bindLifecycle.
     */
    private val flyingCoinAnimationView = LifecycleBoundLottieAnimationView(binding.pointDrawFlyingCoinView)
    /**
     * Holds the scene set that is running; playSceneAnimation and finishDraw both cancel and clear
     * it before going on, so at most one scene set is kept here.
     */
    private val animatorSets = mutableListOf<AnimatorSet>()
    /**
     * Built once in init and restarted by every finishDraw; it is not stored in animatorSets, so
     * playSceneAnimation does not cancel it.
     */
    private val introAnimatorSet: AnimatorSet
    /**
     * Travel distance in pixels for the bubbles; NewPointDrawScene also uses it as bubbleOne's
     * starting offset.
     */
    private val translationDistance = resources.getDimension(R.dimen.bubbleTravel)

    init {
        setInitialButtonText()
        // Intro: iconThree fades out over 200 ms while bubbleOne, the amount, the label and
        // iconTwo fade in together over 300 ms.
        introAnimatorSet = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(1f, 0f).apply {
                    addUpdateListener {
                        binding.iconThree.alpha = it.animatedValue as Float
                    }
                    duration = 200L
                    interpolator = FadeInterpolator()
                },
                ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        binding.apply {
                            bubbleOne.alpha = value
                            pointAmountRollingText.alpha = value
                            labelText.alpha = value
                            iconTwo.alpha = value
                        }
                    }
                    addListener(
                        object : Animator.AnimatorListener {
                            // Text and icon are set at start so the fading views show them from
                            // the first visible frame.
                            override fun onAnimationStart(animation: Animator) {
                                binding.bubbleOne.setText(R.string.bubbleMessage)
                                binding.iconTwo.setImageResource(R.drawable.coin_icon)
                            }

                            override fun onAnimationEnd(animation: Animator) = Unit

                            override fun onAnimationCancel(animation: Animator) = Unit

                            override fun onAnimationRepeat(animation: Animator) = Unit
                        }
                    )
                    duration = 300L
                    interpolator = FadeInterpolator()
                }
            )
        }
    }

    /**
     * Cross-fade: bubbleTwo rises and fades out while bubbleOne rises from translationDistance
     * into place. With a distance of 40 px at value 0.5, bubbleTwo sits at -20 px with alpha 0.5
     * and bubbleOne at +20 px with alpha 0.5; at value 1 bubbleOne rests at 0 with alpha 1.
     */
    private fun generateBubbleAnimator(): ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener {
            val value = it.animatedValue as Float
            binding.apply {
                bubbleTwo.translationY = -(value * translationDistance)
                bubbleOne.translationY = (1f - value) * translationDistance
                bubbleTwo.alpha = 1f - value
                bubbleOne.alpha = value
                bubbleOne.setText(R.string.bubbleMessage)
            }
        }
        // Inside the scene set, which itself waits 200 ms, the cross-fade runs from 1700 to 2000
        // ms after playSceneAnimation.
        startDelay = 1500L
        duration = 300L
        interpolator = BubbleInterpolator()
    }

    /**
     * Fades in bubbleTwo, the amount, label, iconTwo and pointOneMoreBtn from 0 to 1; each call
     * returns a new animator, so every scene set gets its own.
     */
    private fun createCompletionAnimator(): ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener {
            val value = it.animatedValue as Float
            binding.apply {
                bubbleTwo.alpha = value
                pointAmountRollingText.alpha = value
                labelText.alpha = value
                iconTwo.alpha = value
                pointOneMoreBtn.alpha = value
            }
        }
        duration = 300L
        interpolator = FadeInterpolator()
    }

    private fun setInitialButtonText() {
        binding.pointOneMoreBtn.setText(resources.getString(R.string.pointOneMoreButtonText))
    }

    /**
     * Buttons are set first, then running scene sets are cancelled so their update listeners stop
     * writing alphas, and only then does the intro start.
     */
    private fun finishDraw(pointDrawResult: NPayPointDrawResult?, eventPageUrl: String) {
        updateResultButtons(pointDrawResult, eventPageUrl)
        flyingCoinAnimationView.setVisible(true)
        animatorSets.forEach(AnimatorSet::cancel)
        animatorSets.clear()
        introAnimatorSet.start()
    }

    /**
     * Always hides stopDrawBtn and pointOneMoreBtn, shows completeDrawBtn and clears
     * oneMoreDrawBtn's loading, then picks one of three cases: a result present, a non-empty
     * eventPageUrl, or neither.
     */
    private fun updateResultButtons(pointDrawResult: NPayPointDrawResult?, eventPageUrl: String) {
        binding.apply {
            oneMoreDrawBtn.setLoading(false)
            stopDrawBtn.visibility = GONE
            completeDrawBtn.visibility = VISIBLE
            pointOneMoreBtn.visibility = GONE
        }
        if (pointDrawResult != null) {
            binding.apply {
                confirmBtn.visibility = GONE
                // Example: an empty buttonText or one equal to the default label string shows
                // pointResultBtn; any other text hides it and shows oneMoreDrawBtn labelled with
                // that text.
                if (pointDrawResult.buttonText.isEmpty() ||
                    pointDrawResult.buttonText == resources.getString(
                        R.string.pointResultButtonLabel
                    )
                ) {
                    pointResultBtn.visibility = VISIBLE
                    oneMoreDrawBtn.visibility = GONE
                } else {
                    pointResultBtn.visibility = GONE
                    oneMoreDrawBtn.visibility = VISIBLE
                    oneMoreDrawBtn.setText(pointDrawResult.buttonText)
                }
            }
            // Returns so the URL check below runs only for a null result.
            return
        }

        // With no result, a non-empty URL shows only pointResultBtn among the result buttons.
        if (eventPageUrl.isNotEmpty()) {
            binding.apply {
                pointResultBtn.visibility = VISIBLE
                confirmBtn.visibility = GONE
                oneMoreDrawBtn.visibility = GONE
                pointOneMoreBtn.visibility = GONE
            }
            return
        }

        // With neither a result nor a URL, confirmBtn is the only result button shown.
        binding.apply {
            pointResultBtn.visibility = GONE
            confirmBtn.visibility = VISIBLE
            oneMoreDrawBtn.visibility = GONE
            pointOneMoreBtn.visibility = GONE
        }
    }

    /**
     * A true bonus flag selects OldPointDrawScene; otherwise NewPointDrawScene, which adds the
     * bubble cross-fade only when hasNextPointDraw is true.
     */
    private fun playSceneAnimation(pointDrawResult: NPayPointDrawResult) {
        val scene = if (pointDrawResult.canDrawPayAppBonusPoint) {
            OldPointDrawScene()
        } else {
            NewPointDrawScene(pointDrawResult.hasNextPointDraw)
        }
        // Cancelling before the reset keeps an older scene's update listeners from overwriting the
        // freshly reset alphas and offsets.
        animatorSets.forEach(AnimatorSet::cancel)
        animatorSets.clear()
        scene.resetViews()
        binding.pointOneMoreBtn.setLoading(false)
        flyingCoinAnimationView.setVisible(true)
        // The set starts 200 ms after the reset and is stored so the next scene or finishDraw can
        // cancel it.
        animatorSets += scene.createAnimatorSet().apply {
            startDelay = 200L
            start()
        }
    }

    /**
     * The result is never null here, so updateResultButtons takes its buttonText branch and
     * eventPageUrl is not consulted.
     */
    fun showDrawResult(pointDrawResult: NPayPointDrawResult, eventPageUrl: String) {
        binding.pointAmountRollingText.setRollingText(pointDrawResult.amount)
        finishDraw(pointDrawResult, eventPageUrl)
    }

    fun bindPointDrawResult(
        pointDrawResult: NPayPointDrawResult,
        payMethodService: PayMethodService,
        eventPageUrl: String,
        pointDrawOneMoreClickListener: View.OnClickListener
    ) {
        // Set before the scene plays; the scene's reset puts the amount at alpha 0 and the
        // completion animator fades it in.
        binding.pointAmountRollingText.setRollingText(pointDrawResult.amount)

        // A multiple of 1 uses the single-point string; any other value, for example 3, fills the
        // count string with 3.
        val accumulatedPointsValue = if (pointDrawResult.multiple == 1) {
            context.getString(R.string.resIdSinglePoint)
        } else {
            context.getString(
                R.string.resIdPointCount,
                pointDrawResult.multiple
            )
        }
        binding.bubbleTwo.setText(accumulatedPointsValue)
        binding.pointOneMoreBtn.setLoading(false)
        // Replaces any earlier listener; after forwarding the click it shows loading, which is
        // cleared by the next bind or by playSceneAnimation.
        binding.pointOneMoreBtn.setOnClickListener {
            when (payMethodService) {
                PayMethodService.NAVER_PAY -> Analytics.sendSimpleNClickEvent(
                    "Mpayapp.flexwindow/naverpay.moredraw"
                )

                PayMethodService.MST -> Analytics.sendSimpleNClickEvent(
                    "Mpayapp.flexwindow/samsungpay.moredraw"
                )

                else -> {
                    // Do nothing
                }
            }
            pointDrawOneMoreClickListener.onClick(it)
            binding.pointOneMoreBtn.setLoading(true)
        }

        playSceneAnimation(pointDrawResult)

        // Only for the new scene: this runs after resetViews and overrides it, hiding stopDrawBtn,
        // showing completeDrawBtn and choosing between pointResultBtn and oneMoreDrawBtn by
        // buttonText. The old scene keeps pointOneMoreBtn and stopDrawBtn visible.
        if (!pointDrawResult.canDrawPayAppBonusPoint) {
            updateResultButtons(pointDrawResult, eventPageUrl)
        }
    }

    /**
     * Clears oneMoreDrawBtn's loading first; each listener sends an event only for the two matched
     * services and does nothing extra for the rest before forwarding.
     */
    fun bindClickListeners(
        pointResultClickListener: View.OnClickListener,
        finishClickListener: View.OnClickListener,
        payMethodService: PayMethodService,
        mainScreenSchemeClickListener: View.OnClickListener
    ) {
        setPointDrawResultLoadingState(false)

        binding.apply {
            pointResultBtn.setOnClickListener {
                when (payMethodService) {
                    PayMethodService.NAVER_PAY -> Analytics.sendSimpleNClickEvent(
                        "Mpayapp.flexwindow/naverpay.showdraw"
                    )

                    PayMethodService.MST -> Analytics.sendSimpleNClickEvent(
                        "Mpayapp.flexwindow/samsungpay.showdraw"
                    )

                    else -> {
                        // Do nothing
                    }
                }
                pointResultClickListener.onClick(it)
            }
            // stopDrawBtn, completeDrawBtn and confirmBtn all forward to the same
            // finishClickListener.
            stopDrawBtn.setOnClickListener {
                when (payMethodService) {
                    PayMethodService.NAVER_PAY -> Analytics.sendSimpleNClickEvent(
                        "Mpayapp.flexwindow/naverpay.stopdraw"
                    )

                    PayMethodService.MST -> Analytics.sendSimpleNClickEvent(
                        "Mpayapp.flexwindow/samsungpay.stopdraw"
                    )

                    else -> {
                        // Do nothing
                    }
                }
                finishClickListener.onClick(it)
            }
            completeDrawBtn.setOnClickListener {
                when (payMethodService) {
                    PayMethodService.NAVER_PAY -> Analytics.sendSimpleNClickEvent(
                        "Mpayapp.flexwindow/naverpay.completedraw"
                    )

                    PayMethodService.MST -> Analytics.sendSimpleNClickEvent(
                        "Mpayapp.flexwindow/samsungpay.completedraw"
                    )

                    else -> {
                        // Do nothing
                    }
                }
                finishClickListener.onClick(it)
            }
            // Sends the same event name as completeDrawBtn.
            confirmBtn.setOnClickListener {
                when (payMethodService) {
                    PayMethodService.NAVER_PAY -> Analytics.sendSimpleNClickEvent(
                        "Mpayapp.flexwindow/naverpay.completedraw"
                    )

                    PayMethodService.MST -> Analytics.sendSimpleNClickEvent(
                        "Mpayapp.flexwindow/samsungpay.completedraw"
                    )

                    else -> {
                        // Do nothing
                    }
                }
                finishClickListener.onClick(it)
            }
            // Forwards to mainScreenSchemeClickListener, not to the listener given to
            // bindPointDrawResult, while reusing the event name of pointResultBtn.
            oneMoreDrawBtn.setOnClickListener {
                when (payMethodService) {
                    PayMethodService.NAVER_PAY -> Analytics.sendSimpleNClickEvent(
                        "Mpayapp.flexwindow/naverpay.showdraw"
                    )

                    PayMethodService.MST -> Analytics.sendSimpleNClickEvent(
                        "Mpayapp.flexwindow/samsungpay.showdraw"
                    )

                    else -> {
                        // Do nothing
                    }
                }
                mainScreenSchemeClickListener.onClick(it)
            }
        }
    }

    /**
     * Ties the coin animation and four of the buttons to the given lifecycle.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        binding.apply {
            oneMoreDrawBtn.bindLifecycle(lifecycle)
        }
        flyingCoinAnimationView.attachLifecycle(lifecycle)
        binding.pointResultBtn.bindLifecycle(lifecycle)
        binding.pointOneMoreBtn.bindLifecycle(lifecycle)
        binding.confirmBtn.bindLifecycle(lifecycle)
    }

    /**
     * Affects only oneMoreDrawBtn; pointOneMoreBtn's loading is driven by its own click and by
     * playSceneAnimation.
     */
    fun setPointDrawResultLoadingState(isLoading: Boolean) {
        binding.oneMoreDrawBtn.setLoading(isLoading)
    }

    /** Initial view state and animation played after a point draw. */
    private interface PointDrawScene {
        /**
         * Returns an unstarted set; playSceneAnimation sets its delay and starts it.
         */
        fun createAnimatorSet(): AnimatorSet

        /**
         * Puts visibility, offsets, alphas and iconTwo's image at the scene's starting state
         * before its set runs.
         */
        fun resetViews()
    }

    /**
     * Chosen when a bonus draw is possible: pointOneMoreBtn and stopDrawBtn stay visible, the
     * result views fade in and later fade out while iconThree fades in.
     */
    private inner class OldPointDrawScene : PointDrawScene {
        override fun createAnimatorSet(): AnimatorSet {
            val completionAnimator = createCompletionAnimator()
            // Runs alongside the completion fade-in; counting the set's 200 ms delay, the fade-in
            // spans 200 to 500 ms and this fade-out 1600 to 1800 ms after playSceneAnimation.
            val resultAlphaAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    binding.pointAmountRollingText.alpha = value
                    binding.labelText.alpha = value
                    binding.iconTwo.alpha = value
                }
                startDelay = OLD_DELAY
                duration = 200L
                interpolator = FadeInterpolator()
                addListener(object : AnimatorListenerAdapter() {})
            }
            val moreAlphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    binding.iconThree.alpha = it.animatedValue as Float
                }
                startDelay = OLD_DELAY
                duration = 200L
                interpolator = FadeInterpolator()
            }
            return AnimatorSet().apply {
                playTogether(
                    completionAnimator,
                    resultAlphaAnimator,
                    moreAlphaAnimator
                )
            }
        }

        /**
         * Both bubbles rest at offset 0 with every animated view at alpha 0, so the completion
         * animator fades them in without movement.
         */
        override fun resetViews() {
            binding.apply {
                pointOneMoreBtn.visibility = VISIBLE
                pointResultBtn.visibility = GONE
                confirmBtn.visibility = GONE
                oneMoreDrawBtn.visibility = GONE
                stopDrawBtn.visibility = VISIBLE
                completeDrawBtn.visibility = GONE
                bubbleTwo.translationY = 0f
                bubbleOne.translationY = 0f
                bubbleTwo.alpha = 0f
                bubbleOne.alpha = 0f
                pointAmountRollingText.alpha = 0f
                labelText.alpha = 0f
                iconTwo.alpha = 0f
                iconThree.alpha = 0f
                iconTwo.setImageResource(R.drawable.coin_icon)
            }
        }
    }

    private inner class NewPointDrawScene(
        private val hasNextPointDraw: Boolean
    ) : PointDrawScene {
        /**
         * The completion fade-in is always included; the bubble cross-fade is added only when
         * another draw is possible.
         */
        override fun createAnimatorSet(): AnimatorSet = AnimatorSet().apply {
            playTogether(
                mutableListOf<Animator>().apply {
                    add(createCompletionAnimator())
                    if (hasNextPointDraw) {
                        add(generateBubbleAnimator())
                    }
                }
            )
        }

        override fun resetViews() {
            binding.apply {
                pointOneMoreBtn.visibility = GONE
                pointResultBtn.visibility = GONE
                confirmBtn.visibility = GONE
                oneMoreDrawBtn.visibility = VISIBLE
                stopDrawBtn.visibility = VISIBLE
                completeDrawBtn.visibility = GONE
                bubbleTwo.translationY = 0f
                // bubbleOne starts lowered by translationDistance, matching the bubble animator's
                // value-0 frame so there is no jump when it begins.
                bubbleOne.translationY = translationDistance
                bubbleTwo.alpha = 0f
                bubbleOne.alpha = 0f
                pointAmountRollingText.alpha = 0f
                labelText.alpha = 0f
                iconTwo.alpha = 0f
                iconThree.alpha = 0f
                iconTwo.setImageResource(R.drawable.coin_icon)
            }
        }
    }

    companion object {
        /**
         * Start delay in milliseconds for the old scene's fade-out of the result and fade-in of
         * iconThree.
         */
        private const val OLD_DELAY = 1400L
    }
}
