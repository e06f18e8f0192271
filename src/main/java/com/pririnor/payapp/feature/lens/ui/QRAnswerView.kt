/*
 * Shows a card that slides down from above the screen to rest just under the status bar. The card
 * first shows a scanned URL, then the crawled page's title, description, site name and logo. It
 * can be dragged up to dismiss or tapped to open. show and hide animate translationY between minus
 * the view height and statusBarHeight. onTouchEvent tracks a vertical drag, and settleDrag either
 * finishes the dismissal or springs the card back. The ScanLifecycleListener is told when scanning
 * should stop, start again or complete. setCrawlingInit comes before setCrawlingResult, since it
 * sets the placeholders, the letter logo and the URL handed to the click callback.
 */
package com.pririnor.payapp.feature.lens.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import animation.CardEntryInterpolator
import animation.ExitInterpolator
import animation.FadeInterpolator
import coil3.SingletonImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.target
import coil3.request.transformations
import com.pririnor.payapp.common.extension.launchEnsureMeasured
import crawling.CrawlingResult
import app.lens.binding.LensSiteBinding
import kotlin.properties.Delegates
import app.resources7.ResourceIds
import coil3.transform.RoundedCornersTransformation
import app.util.AnimatorUtil
import app.util.UriUtil
import kotlin.math.abs

class QRAnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Used for drag settling, every text and logo fade, and the delay between a tap and
         * performClick.
         */
        const val ANIMATION_DURATION = 200L
    }

    private val binding = LensSiteBinding.inflateAndAttach(LayoutInflater.from(context), this, true)

    /**
     * Read from a corner-radius dimension and used only as the radius of the
     * RoundedCornersTransformation applied to the site logo.
     */
    private val logoSize: Float = resources.getDimension(ResourceIds.Dimen.logoCornerRadius)
    /**
     * Resting translationY of the shown card. Delegates.notNull throws if this is read before init
     * or ContinuousListener assigns it, so show, hide and drags depend on the insets having been
     * read.
     */
    private var statusBarHeight: Float by Delegates.notNull()

    /**
     * Handed to the click callback at click time; empty until setCrawlingInit runs.
     */
    private var currentUrl: String = ""

    /**
     * Last translation animator started; onTouchEvent ignores touches while it is running.
     */
    private var currentAnimator: Animator? = null
    private var touchStartY = 0f
    /**
     * Signed raw-Y offset since ACTION_DOWN, negative when the finger moves up; read on ACTION_UP
     * to choose between tap and drag.
     */
    private var panDistance = 0f
    /**
     * A gesture whose total vertical travel stays under this many pixels is treated as a tap.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Stays a no-op until setOnQrAnswerViewTouchListener replaces it.
     */
    private var touchListener: ScanLifecycleListener = NoOpTouchListener()

    /**
     * Becomes true once statusBarHeight holds a value, either here in init or in
     * ContinuousListener.
     */
    private var isStatusBarHeightReady = false

    private var pannedTopListener: () -> Unit = {}

    init {
        // Starts the card one full height above its resting spot, the same start value that show
        // animates from.
        launchEnsureMeasured {
            translationY = -height.toFloat()
        }

        // rootWindowInsets is only available while attached. Otherwise the read waits for
        // ContinuousListener. The cutout's safe top inset wins, and systemWindowInsetTop is used
        // when there is no cutout.
        if (isAttachedToWindow) {
            statusBarHeight = rootWindowInsets.displayCutout?.safeInsetTop?.toFloat()
                ?: rootWindowInsets.systemWindowInsetTop.toFloat()
            isStatusBarHeightReady = true
        } else {
            addOnAttachStateChangeListener(ContinuousListener(this, this))
        }
    }

    /**
     * Does nothing if already visible. Otherwise the card slides from -height to statusBarHeight
     * over 350 ms and becomes VISIBLE as the animation starts.
     */
    fun show() {
        if (isVisible) {
            return
        }

        currentAnimator = AnimatorUtil.createTranslationYAnimator(this, -height.toFloat(), statusBarHeight).apply {
            interpolator = CardEntryInterpolator()
            duration = 350
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    visibility = VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * Reverse of show, over 100 ms, with the view set to GONE only when the slide ends.
     */
    fun hide() {
        if (!isVisible) {
            return
        }

        currentAnimator = AnimatorUtil.createTranslationYAnimator(this, statusBarHeight, -height.toFloat())
            .apply {
                interpolator = ExitInterpolator()
                duration = 100
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        visibility = GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                start()
            }
    }

    fun setStatusBarHeightReady(isReady: Boolean) {
        this.isStatusBarHeightReady = isReady
    }

    fun isStatusBarHeightReady() = isStatusBarHeightReady

    /**
     * Touch control.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false refuses the gesture while any show, hide or settle animation is in
        // progress.
        if (currentAnimator?.isRunning == true) {
            return false
        }

        when (ev.actionMasked) {
            // Records the raw screen Y as the drag origin, resets the offset and tells the
            // listener to stop scanning.
            MotionEvent.ACTION_DOWN -> {
                touchStartY = ev.rawY
                panDistance = 0f
                touchListener.onScanStop()
            }

            MotionEvent.ACTION_MOVE -> {
                val delta = (ev.rawY - touchStartY)
                panDistance = delta

                // Only upward drags move the card. For example, with statusBarHeight 80 and the
                // finger 30 px above its start, translationY becomes 50. Downward travel is still
                // stored in panDistance, but the card stays put.
                if (delta < 0f) {
                    translationY = delta + statusBarHeight
                }
            }

            // Always settles first, then classifies the gesture. Under touchSlop it is a tap:
            // scanning restarts and the click fires after ANIMATION_DURATION, once the settle
            // animation has had its time. Otherwise the listener hears onScanComplete.
            MotionEvent.ACTION_UP -> {
                settleDrag(panDistance)
                if (touchSlop > abs(panDistance)) {
                    touchListener.onScanStart()
                    postDelayed({ performClick() }, ANIMATION_DURATION)
                } else {
                    touchListener.onScanComplete()
                }
            }
        }
        return true
    }

    private fun settleDrag(dy: Float) {
        // abs ignores direction, so travel beyond half the height in either direction dismisses.
        // With height 400, dy -250 slides the card off the top, while -150 springs it back to
        // statusBarHeight.
        val anim = if (height / 2 < abs(dy)) {
            AnimatorUtil.createTranslationYAnimator(this, translationY, -height.toFloat()).apply {
                duration = ANIMATION_DURATION
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    // Hides the card, resets translationY to 0 and then notifies
                    // pannedTopListener. show still animates from -height, so the reset does not
                    // flash the card.
                    override fun onAnimationEnd(animation: Animator) {
                        visibility = GONE
                        translationY = 0f
                        pannedTopListener()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        } else {
            AnimatorUtil.createTranslationYAnimator(this, translationY, statusBarHeight).apply {
                duration = ANIMATION_DURATION
            }
        }

        // Stored so onTouchEvent ignores further touches until the settle finishes.
        currentAnimator = anim.apply {
            start()
        }
    }

    /**
     * Set View state.
     */
    fun setCrawlingInit(url: String) {
        // The raw URL fills title and description as placeholders, and the letter logo from the
        // URL's domain replaces the image.
        binding.titleText.text = url
        binding.descText.text = url
        binding.siteNameText.text = " "
        binding.siteLogoText.isVisible = true
        binding.siteLogoText.text = UriUtil.getDomainInitial(url)
        binding.siteLogoImage.isGone = true

        currentUrl = url
    }

    /**
     * With no image URL, only the texts are bound. Otherwise Coil loads the image into
     * siteLogoImage. The texts fade in when the request starts and fade again on success or error;
     * success also swaps the letter logo for the image.
     */
    fun setCrawlingResult(mpmResult: CrawlingResult) {
        if (mpmResult.imageUrl.isEmpty()) {
            bindResult(mpmResult)
            return
        }

        val imageUri = mpmResult.imageUrl
        val loader = SingletonImageLoader.get(binding.siteLogoImage.context)
        val imageRequest = ImageRequest.Builder(binding.siteLogoImage.context)
            .data(imageUri)
            .target(binding.siteLogoImage)
            .apply {
                transformations(RoundedCornersTransformation(logoSize))
                listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                        bindResult(mpmResult)
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        bindResultWithLogo(mpmResult)
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        bindResult(mpmResult)
                    }

                    override fun onCancel(request: ImageRequest) {
                        super.onCancel(request)
                    }
                })
            }
            .build()
        loader.enqueue(imageRequest)
    }

    /**
     * Each text fades out, gets its new value in the end action, then fades back in.
     */
    private fun bindResult(result: CrawlingResult) {
        animateFadeOutThen(binding.titleText) {
            binding.titleText.text = result.title
        }

        animateFadeOutThen(binding.descText) {
            binding.descText.text = result.description
        }

        animateFadeOutThen(binding.siteNameText) {
            binding.siteNameText.text = result.siteName
        }
    }

    /**
     * After the texts update, fades out the letter logo, hides it and restores its alpha. The
     * image is then made visible at alpha 0 and faded in.
     */
    private fun bindResultWithLogo(result: CrawlingResult) {
        bindResult(result)

        animateFadeOut(binding.siteLogoText, binding.siteLogoImage) { view1, view2 ->
            view1.isGone = true
            view1.alpha = 1f
            view2.alpha = 0f
            view2.isVisible = true
        }
    }

    /**
     * Utility methods.
     */
    fun <V : View> animateFadeOutThen(view: V, onIntermissionAction: (V) -> Unit) {
        // Passing the same view twice makes it fade out, run the action, and fade back in.
        animateFadeOut(view, view) { v1, _ -> onIntermissionAction(v1) }
    }

    /**
     * Fades view1 to 0 over ANIMATION_DURATION, runs the callback in the end action, then fades
     * view2 up to 1.
     */
    fun <V1 : View, V2 : View> animateFadeOut(
        view1: V1,
        view2: V2,
        onIntermissionAction: (V1, V2) -> Unit,
    ) {
        view1
            .animate()
            .setDuration(ANIMATION_DURATION)
            .setInterpolator(FadeInterpolator())
            .alpha(0f)
            .withEndAction {
                onIntermissionAction(view1, view2)

                view2
                    .animate()
                    .setDuration(ANIMATION_DURATION)
                    .setInterpolator(FadeInterpolator())
                    .alpha(1f)
            }
    }

    /**
     * Setter methods.
     */
    fun setOnPannedTopListener(l: () -> Unit) {
        pannedTopListener = l
    }

    fun setOnQrAnswerViewTouchListener(l: ScanLifecycleListener) {
        touchListener = l
    }

    fun setQrAnswerClickListener(onClick: (View, String) -> Unit) {
        // currentUrl is read when the click happens, so it reflects the latest setCrawlingInit.
        setOnClickListener { view -> onClick(view, currentUrl) }
    }

    /**
     * 상태 바 높이를 보완하기 위한 리스너.
     */
    class ContinuousListener(
        private val anchorView: View,
        private val answerView: QRAnswerView,
    ) : View.OnAttachStateChangeListener {
        /**
         * Unregisters itself on the first attach so the insets are read once, using the same
         * cutout-first rule as init.
         */
        override fun onViewAttachedToWindow(view: View) {
            anchorView.removeOnAttachStateChangeListener(this)
            answerView.statusBarHeight = view.rootWindowInsets.displayCutout?.safeInsetTop?.toFloat()
                ?: view.rootWindowInsets.systemWindowInsetTop.toFloat()
            answerView.setStatusBarHeightReady(true)
        }

        override fun onViewDetachedFromWindow(view: View) {}
    }

    /**
     * Do nothing just in case.
     */
    class NoOpTouchListener : ScanLifecycleListener {
        override fun onScanStart() {}
        override fun onScanStop() {}
        override fun onScanComplete() {}
    }
}
