/*
 * Shows the outcome of a point draw in a bubble layout, fading and sliding text and switching
 * which action buttons are visible as the draw moves on. showPointDrawResult picks one of two
 * scenes depending on whether a bonus draw is allowed, resets the views through that scene and
 * starts its animator set after a short delay. updateResult later rolls in a new amount, and
 * completeDraw cancels the scene's animators and plays the shared entry animation. updateButtons
 * sets the final button state, and the click listeners from setClickListeners read that visibility
 * when choosing analytics events. Result dialogs are kept so dismissDialogs can close them
 * together.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.animation.addListener
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.extension.isActivityAlive
import com.pririnor.payapp.common.extension.setClickListener
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import app.analytics2.Analytics
import app.event.PaymentEvent
import app.payment.model.NPayPointDrawResult
import app.pay.binding.PaymentsBubbleBinding
import app.webview.nav.WebViewNavigator
import apiroute2.ApiRouterFacade
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import animation.FadeInterpolator as EaseInterpolator
import animation.CardEntryInterpolator as EntryInterpolator
import app.validator.ApiRouterQualifier
import kotlin.jvm.JvmOverloads

@AndroidEntryPoint
class NPayPointDrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : NPayPointDrawBaseView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The three injected fields are read only by the web-link button's click listener, to emit a
     * bus event and open the campaign page.
     */
    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    @ApiRouterQualifier
    @Inject
    lateinit var apiRouterAccessor: ApiRouterFacade

    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    /**
     * The layout is attached to this view as it is inflated. It is declared before the other
     * fields and the init block because they read views through it during construction.
     */
    private val binding: PaymentsBubbleBinding = PaymentsBubbleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A distance in pixels. With a value of 20, the first bubble starts 20 below its rest position
     * and the second bubble ends 20 above its own.
     */
    private val translationDistance = resources.getDimension(R.dimen.point_draw_bubble_translation)
    /**
     * Each scene's animator set is stored here so completeDraw can cancel it. Otherwise delayed
     * fades from a scene could overwrite the alphas set by the entry animation. Only completeDraw
     * empties the list.
     */
    private val runningAnimators = mutableListOf<AnimatorSet>()
    /**
     * Shown dialogs are kept here until dismissDialogs closes and removes them.
     */
    private val alertDialogs = mutableListOf<WelriTecAlertDialog>()

    /**
     * A single reused set. The label fades out over 200 ms while the first bubble, amount, caption
     * and footnote fade in over 300 ms, and both start together.
     */
    private val entryAnimator = AnimatorSet().apply {
        val label = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { binding.labelText.alpha = it.animatedValue as Float }
            duration = 200
            interpolator = EaseInterpolator()
        }
        val entry = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val progress = it.animatedValue as Float
                binding.firstBubbleText.alpha = progress
                binding.pointAmountRollingText.alpha = progress
                binding.captionText.alpha = progress
                binding.footnoteText.alpha = progress
            }
            addListener(object : AnimatorListenerAdapter() {
                // The texts are swapped when the fade-in starts, so the views never show the old
                // wording at full alpha.
                override fun onAnimationStart(animation: Animator) {
                    binding.firstBubbleText.setText(R.string.point_draw_next_bubble)
                    binding.footnoteText.setText(R.string.point_draw_complete_footnote)
                }
            })
            duration = 300
            interpolator = EaseInterpolator()
        }
        playTogether(label, entry)
    }

    /**
     * Does nothing when the fragment's activity is not alive or is null.
     */
    fun showResultDialog(fragment: Fragment, resultMessage: String, eventPageUrl: String) {
        val activity = fragment.activity
        if (!activity.isActivityAlive()) return
        activity ?: return

        // The dialog cannot be cancelled, so only the positive button closes it. That button calls
        // updateButtons with no result, which shows the result button when eventPageUrl is
        // non-empty and the confirm button otherwise.
        val dialog = WelriTecAlertDialog(context)
            .setMessage(resultMessage)
            .setPositiveButton(R.string.confirm) { _, _ ->
                updateButtons(null, eventPageUrl)
            }
            .setCancelable(false)
            .show()
        alertDialogs.add(dialog)
    }

    /**
     * Sets the buttons from the result first, then stops every scene animation still running
     * before starting the entry animation.
     */
    fun completeDraw(pointDrawResult: NPayPointDrawResult, eventPageUrl: String) {
        updateButtons(pointDrawResult, eventPageUrl)
        binding.animationView.playAnimation()
        runningAnimators.forEach { it.cancel() }
        runningAnimators.clear()
        entryAnimator.start()
    }

    /**
     * Views are reset before the animator set is built, so the animators begin from alpha 0 and
     * the scene's start offsets. The child animators' own start delays count from the end of this
     * set's 200 ms delay. In the new scene, that puts the bubble swap at 1700 to 2000 ms.
     */
    private fun playScene(scene: PointDrawScene) {
        scene.resetViews()
        binding.animationView.playAnimation()
        val animatorSet = scene.createAnimatorSet()
        runningAnimators.add(animatorSet)
        animatorSet.startDelay = 200L
        animatorSet.start()
    }

    /**
     * Unlike showPointDrawResult, this passes true to the rolling text, then finishes the draw
     * with completeDraw.
     */
    fun updateResult(pointDrawResult: NPayPointDrawResult, eventPageUrl: String) {
        binding.pointAmountRollingText.setRollingText(pointDrawResult.amount, true)
        completeDraw(pointDrawResult, eventPageUrl)
    }

    /**
     * The click listener passed in is wrapped so the analytics event for the service type is sent
     * before it runs.
     */
    fun showPointDrawResult(
        pointDrawResult: NPayPointDrawResult,
        paymentServiceType: PaymentServiceType,
        eventPageUrl: String,
        pointDrawOneMoreClickListener: OnClickListener
    ) {
        // A result that allows a bonus draw uses the old scene, which keeps the one-more button.
        // Any other result uses the new scene, which is told whether a next draw exists.
        val scene = if (pointDrawResult.canDrawPayAppBonusPoint) {
            OldPointDrawScene()
        } else {
            NewPointDrawScene(hasNextPointDraw = pointDrawResult.hasNextPointDraw)
        }
        // Here the amount is set with false, while updateResult passes true.
        binding.pointAmountRollingText.setRollingText(pointDrawResult.amount, false)

        // A multiple of 1 uses the single-bubble text. Any other value, such as 3, is formatted
        // into the multiple-bubble text.
        binding.secondBubbleText.setText(if (pointDrawResult.multiple == 1) {
            context.getString(R.string.point_draw_single_bubble)
        } else {
            context.getString(R.string.point_draw_multiple_bubble, pointDrawResult.multiple)
        })

        binding.pointOneMoreBtn.setClickListener { view: View ->
            when (paymentServiceType) {
                PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.moredraw")
                PaymentServiceType.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.moredraw")
                PaymentServiceType.OVERSEAS_CODES -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.moredraw")
            }
            pointDrawOneMoreClickListener.onClick(view)
        }

        playScene(scene)

        // The bonus path leaves the stop and one-more buttons from resetViews in place until
        // updateResult or completeDraw calls updateButtons.
        if (!pointDrawResult.canDrawPayAppBonusPoint) {
            updateButtons(pointDrawResult, eventPageUrl)
        }
    }

    /**
     * Always hides the stop, one-more and web-link buttons and shows the complete button. It then
     * chooses the remaining button from, in order: a non-null result, a non-empty eventPageUrl, or
     * neither.
     */
    private fun updateButtons(pointDrawResult: NPayPointDrawResult?, eventPageUrl: String) {
        // Clears any loading spinner left on the web-link button before it may be shown again.
        binding.oneMoreDrawWebLinkBtn.setLoading(false)
        binding.stopDrawBtn.isVisible = false
        binding.completeDrawBtn.isVisible = true
        binding.pointOneMoreBtn.isVisible = false
        binding.oneMoreDrawWebLinkBtn.isVisible = false

        if (pointDrawResult != null) {
            binding.confirmBtn.isVisible = false
            val defaultText = resources.getString(R.string.point_draw_result_button)
            // An empty buttonText falls back to the default text. Any text equal to the default
            // shows the result button. Any other text, for example a campaign label, shows the
            // web-link button with that label.
            val buttonText = pointDrawResult.buttonText.ifEmpty { defaultText }
            if (buttonText == defaultText) {
                binding.pointResultBtn.isVisible = true
                binding.oneMoreDrawWebLinkBtn.isVisible = false
            } else {
                binding.pointResultBtn.isVisible = false
                binding.oneMoreDrawWebLinkBtn.isVisible = true
                binding.oneMoreDrawWebLinkBtn.setText(buttonText)
            }
        } else if (eventPageUrl.isNotEmpty()) {
            // Reached only with a null result, as from the dialog's confirm button, and a
            // non-empty event URL.
            binding.pointResultBtn.isEnabled = true
            binding.pointResultBtn.isVisible = true
            binding.confirmBtn.isVisible = false
        } else {
            // With no result and an empty URL, the only action left is the confirm button.
            binding.confirmBtn.isEnabled = true
            binding.confirmBtn.isVisible = true
            binding.pointResultBtn.isVisible = false
        }
    }

    /**
     * Must be called to install the analytics-wrapped listeners on the result, stop, complete,
     * confirm and web-link buttons. The one-more button is set separately in showPointDrawResult.
     */
    fun setClickListeners(
        pointResultClickListener: OnClickListener,
        finishClickListener: OnClickListener,
        paymentServiceType: PaymentServiceType,
    ) {
        // Starts the result, one-more and web-link buttons out of their loading state.
        setPointDrawResultLoadingState(false)

        binding.pointResultBtn.setOnClickListener { view: View ->
            when (paymentServiceType) {
                PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.showdraw")
                PaymentServiceType.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.showdraw")
                PaymentServiceType.OVERSEAS_CODES -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.showdraw")
            }
            pointResultClickListener.onClick(view)
        }

        binding.stopDrawBtn.setOnClickListener { view: View ->
            when (paymentServiceType) {
                PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.stopdraw")
                PaymentServiceType.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.stopdraw")
                PaymentServiceType.OVERSEAS_CODES -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.stopdraw")
            }
            finishClickListener.onClick(view)
        }

        binding.completeDrawBtn.setOnClickListener { view: View ->
            when (paymentServiceType) {
                PaymentServiceType.DOMESTIC_QRCODE -> {
                    // The close event is chosen when the confirm button is visible. Otherwise the
                    // stop-bonus event is chosen when the web-link button is visible, and the
                    // complete event in all other cases. These reflect the state last set by
                    // updateButtons or resetViews.
                    val sendAction = when {
                        binding.confirmBtn.isVisible -> "Mpayapp.pay/naverpay.closedraw"
                        binding.oneMoreDrawWebLinkBtn.isVisible -> "Mpayapp.pay/naverpay.stopbonusdraw"
                        else -> "Mpayapp.pay/naverpay.completedraw"
                    }
                    Analytics.sendSimpleNClickEvent(sendAction)
                }

                PaymentServiceType.MST -> {
                    val sendAction = when {
                        binding.confirmBtn.isVisible -> "Mpayapp.pay/samsungpay.closedraw"
                        binding.oneMoreDrawWebLinkBtn.isVisible -> "Mpayapp.pay/samsungpay.stopbonusdraw"
                        else -> "Mpayapp.pay/samsungpay.completedraw"
                    }
                    Analytics.sendSimpleNClickEvent(sendAction)
                }

                PaymentServiceType.OVERSEAS_CODES -> {
                    val sendAction = when {
                        binding.confirmBtn.isVisible -> "Mpayapp.pay/overseascpm.closedraw"
                        binding.oneMoreDrawWebLinkBtn.isVisible -> "Mpayapp.pay/overseascpm.stopbonusdraw"
                        else -> "Mpayapp.pay/overseascpm.completedraw"
                    }
                    Analytics.sendSimpleNClickEvent(sendAction)
                }
            }
            finishClickListener.onClick(view)
        }

        binding.confirmBtn.setOnClickListener { view: View ->
            when (paymentServiceType) {
                PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.confirmdraw")
                PaymentServiceType.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.confirmdraw")
                PaymentServiceType.OVERSEAS_CODES -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.confirmdraw")
            }
            finishClickListener.onClick(view)
        }

        binding.oneMoreDrawWebLinkBtn.setOnClickListener { view: View ->
            when (paymentServiceType) {
                PaymentServiceType.DOMESTIC_QRCODE -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/naverpay.bonusdraw")
                PaymentServiceType.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/samsungpay.bonusdraw")
                PaymentServiceType.OVERSEAS_CODES -> Analytics.sendSimpleNClickEvent("Mpayapp.pay/overseascpm.bonusdraw")
            }
            // The refresh-disallow event is emitted before the in-app browser opens the campaign
            // URL for the draw-point page.
            paymentEventBus.emitEvents(PaymentEvent.DisallowRefresh)
            inAppBrowser.openWithReferer(view.context, PayUrlMapper.getCampaignUrl(apiRouterAccessor, PayStaticUrl.NPAY_DRAW_POINT))
        }
    }

    /**
     * Applies the same loading flag to the three buttons that can trigger a request.
     */
    fun setPointDrawResultLoadingState(isLoading: Boolean) {
        binding.oneMoreDrawWebLinkBtn.setLoading(isLoading)
        binding.pointOneMoreBtn.setLoading(isLoading)
        binding.pointResultBtn.setLoading(isLoading)
    }

    /**
     * Only these four buttons receive the lifecycle. The stop and complete buttons do not.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        binding.pointOneMoreBtn.bindLifecycle(lifecycle)
        binding.pointResultBtn.bindLifecycle(lifecycle)
        binding.confirmBtn.bindLifecycle(lifecycle)
        binding.oneMoreDrawWebLinkBtn.bindLifecycle(lifecycle)
    }

    /**
     * Dialogs are dismissed and forgotten only while the fragment's activity is alive. Otherwise
     * the list is left as it is.
     */
    fun dismissDialogs(fragment: Fragment) {
        val activity = fragment.activity
        if (!activity.isActivityAlive()) return
        activity ?: return
        alertDialogs.forEach(WelriTecAlertDialog::dismiss)
        alertDialogs.clear()
    }

    /**
     * A new animator is built on every call so each scene's set owns its own instance. At progress
     * 0.5 with a distance of 20, the second bubble sits at -10 and the first at 10, both at alpha
     * 0.5.
     */
    private fun generateBubbleAnimator() = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener {
            val animatedValue = it.animatedValue as Float
            binding.secondBubbleText.translationY = -translationDistance * animatedValue
            binding.firstBubbleText.translationY = translationDistance * (1 - animatedValue)
            binding.secondBubbleText.alpha = 1 - animatedValue
            binding.firstBubbleText.alpha = animatedValue
            // The first bubble's text is set on every frame. This overrides whatever text it held
            // before the swap became visible.
            binding.firstBubbleText.setText(R.string.point_draw_next_bubble)
        }
        // Waits 1500 ms so the completion fade-in has finished and been seen before the bubbles
        // swap.
        startDelay = 1500L
        duration = 300
        interpolator = EntryInterpolator()
    }

    /**
     * Fades the second bubble, amount, caption, footnote and one-more button in from 0 to 1 over
     * 300 ms, with no delay of its own.
     */
    private fun createCompletionAnimator() = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener {
            val animatedValue = it.animatedValue as Float
            binding.secondBubbleText.alpha = animatedValue
            binding.pointAmountRollingText.alpha = animatedValue
            binding.captionText.alpha = animatedValue
            binding.footnoteText.alpha = animatedValue
            binding.pointOneMoreBtn.alpha = animatedValue
        }
        duration = 300
        interpolator = EaseInterpolator()
    }

    /**
     * Runs after the properties above it have been initialised, so binding already exists here.
     */
    init {
        setOneMoreText()
    }

    private fun setOneMoreText() {
        binding.pointOneMoreBtn.setText(binding.pointOneMoreBtn.resources.getString(R.string.point_draw_one_more_button))
    }

    /**
     * Used when no bonus draw is allowed. The bubble swap is added only when hasNextPointDraw is
     * true; without it, only the completion fade runs.
     */
    private inner class NewPointDrawScene(private val hasNextPointDraw: Boolean) : PointDrawScene {

        override fun createAnimatorSet(): AnimatorSet {
            return AnimatorSet().apply {
                playTogether(
                    buildList {
                        add(createCompletionAnimator())
                        if (hasNextPointDraw) {
                            add(generateBubbleAnimator())
                        }
                    }
                )
            }
        }

        /**
         * Shows the stop and web-link buttons, hides the rest, and sets every animated text to
         * alpha 0.
         */
        override fun resetViews() {
            binding.pointOneMoreBtn.isVisible = false
            binding.pointResultBtn.isVisible = false
            binding.confirmBtn.isVisible = false
            binding.stopDrawBtn.isVisible = true
            binding.completeDrawBtn.isVisible = false
            binding.oneMoreDrawWebLinkBtn.isVisible = true
            binding.secondBubbleText.alpha = 0f
            binding.firstBubbleText.alpha = 0f
            binding.secondBubbleText.translationY = 0f
            // Places the first bubble one translation distance lower, the starting point from
            // which generateBubbleAnimator slides it up to 0.
            binding.firstBubbleText.translationY = translationDistance
            binding.pointAmountRollingText.alpha = 0f
            binding.captionText.alpha = 0f
            binding.footnoteText.alpha = 0f
            binding.labelText.alpha = 0f
            binding.pointOneMoreBtn.alpha = 0f
            binding.footnoteText.setText(R.string.point_draw_footnote)
        }

        override fun applyResult(pointDrawResult: NPayPointDrawResult, eventPageUrl: String) {
            binding.secondBubbleText.alpha = 0f
            binding.firstBubbleText.alpha = 1f
            binding.secondBubbleText.translationY = -translationDistance
            binding.firstBubbleText.translationY = 0f
            binding.pointAmountRollingText.alpha = 1f
            binding.captionText.alpha = 1f
            binding.footnoteText.alpha = 1f
            binding.pointOneMoreBtn.alpha = 1f
            updateButtons(pointDrawResult, eventPageUrl)
        }
    }

    /**
     * Used when a bonus draw is allowed. The amount is faded in, then hidden again at 1400 ms
     * while the label appears and the second bubble switches to the bonus text.
     */
    private inner class OldPointDrawScene : PointDrawScene {
        override fun createAnimatorSet(): AnimatorSet {
            return AnimatorSet().apply {
                val animators = mutableListOf<Animator>()
                animators.add(createCompletionAnimator())
                val hideAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                    addUpdateListener {
                        val animatedValue = it.animatedValue as Float
                        binding.pointAmountRollingText.alpha = animatedValue
                        binding.captionText.alpha = animatedValue
                        binding.footnoteText.alpha = animatedValue
                    }
                    // Both the hide and show animators wait 1400 ms, so the amount fades out over
                    // the same 200 ms in which the label fades in.
                    startDelay = 1400L
                    duration = 200
                    interpolator = EaseInterpolator()
                    // The bonus text is set only after the fade-out ends, so the swap is not seen
                    // at full alpha.
                    addListener(onEnd = {
                        binding.secondBubbleText.setText(R.string.point_draw_bonus_bubble)
                    })
                }
                animators.add(hideAnimator)
                val showAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener {
                        binding.labelText.alpha = it.animatedValue as Float
                    }
                    startDelay = 1400L
                    duration = 200
                    interpolator = EaseInterpolator()
                }
                animators.add(showAnimator)
                playTogether(animators)
            }
        }

        /**
         * Keeps the one-more button visible but at alpha 0, so the completion animator fades it in
         * along with the texts.
         */
        override fun resetViews() {
            binding.pointOneMoreBtn.isVisible = true
            binding.pointResultBtn.isVisible = false
            binding.confirmBtn.isVisible = false
            binding.stopDrawBtn.isVisible = true
            binding.completeDrawBtn.isVisible = false
            binding.oneMoreDrawWebLinkBtn.isVisible = false
            binding.secondBubbleText.alpha = 0f
            binding.firstBubbleText.alpha = 0f
            binding.pointAmountRollingText.alpha = 0f
            binding.captionText.alpha = 0f
            binding.footnoteText.alpha = 0f
            binding.labelText.alpha = 0f
            binding.pointOneMoreBtn.alpha = 0f
            binding.footnoteText.setText(R.string.point_draw_footnote)
        }

        override fun applyResult(pointDrawResult: NPayPointDrawResult, eventPageUrl: String) {
            binding.pointOneMoreBtn.isEnabled = true
            binding.secondBubbleText.alpha = 1f
            binding.pointOneMoreBtn.alpha = 1f
            binding.labelText.alpha = 1f
            binding.secondBubbleText.translationY = 0f
            binding.firstBubbleText.translationY = 0f
            binding.footnoteText.alpha = 0f
            binding.pointAmountRollingText.alpha = 0f
            binding.captionText.alpha = 0f
            binding.secondBubbleText.setText(R.string.point_draw_bonus_bubble)
        }
    }

    // Prepares the views, builds the reveal animation and applies the final state of a point draw.
    private interface PointDrawScene {
        fun createAnimatorSet(): AnimatorSet
        fun resetViews()
        fun applyResult(pointDrawResult: NPayPointDrawResult, eventPageUrl: String)
    }
}
