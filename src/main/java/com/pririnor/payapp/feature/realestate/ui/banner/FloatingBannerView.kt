/*
 * Shows a floating banner that enters with an icon and label, then may shrink to a shorter label.
 * The binding is inflated from the constructor, so all other methods may use it right away. bind
 * sets the content, click handler and exposure time. The suspending show makes the view visible,
 * runs showExpanded, waits exposureTimeMs, and calls collapse only when abbreviated text exists.
 * collapse's end action swaps the layouts and calls showAbbreviated, which shrinks the banner's
 * width with WidthAnimation.
 */
package com.pririnor.payapp.feature.realestate.ui.banner

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.PathInterpolator
import android.view.animation.Transformation
import android.widget.FrameLayout
import coil3.load
import com.pririnor.payapp.feature.realestate.ui.R
import app.util.DensityUtil
import app.util.SpannableUtil
import kotlinx.coroutines.delay
import lc0.FloatingBannerBinding
import kotlin.jvm.JvmOverloads

internal class FloatingBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    /**
     * Set by bind and read by show as the wait before collapsing.
     */
    private var exposureTimeMs = DEFAULT_EXPOSURE_MS

    /**
     * Created on first use and reused for every bind that has highlighted text.
     */
    private val emphasizeSpan by lazy {
        ForegroundColorSpan(resources.getColor(R.color.floating_banner_emphasize_text, null))
    }

    private val easeInOut by lazy { PathInterpolator(0.5f, 0f, 0.5f, 1f) }
    private val easeCubicInOut by lazy { PathInterpolator(0.37f, 0.05f, 0.12f, 0.96f) }
    private val overShoot by lazy { OvershootInterpolator() }

    /**
     * Assigned in initViews, which init calls, so the binding getter's !! does not throw after
     * construction.
     */
    private var _binding: FloatingBannerBinding? = null

    private val binding: FloatingBannerBinding
        get() = _binding!!

    init {
        initViews()
    }

    /**
     * show sets the view back to VISIBLE.
     */
    fun hide() {
        if (visibility != GONE) visibility = GONE
    }

    fun initViews() {
        // Passing this as the parent attaches the inflated layout as this view's children.
        _binding = FloatingBannerBinding.inflate(LayoutInflater.from(context), this)

        setBackgroundResource(R.drawable.floating_banner_background)

        setPadding(
            resources.getDimensionPixelSize(R.dimen.floating_banner_padding_start),
            0,
            resources.getDimensionPixelSize(R.dimen.floating_banner_padding_end),
            0,
        )
    }

    /**
     * Animates from the current alpha without resetting it, unlike fadeIn.
     */
    fun View.fadeOut(
        delay: Long,
        duration: Long,
        curve: Interpolator
    ) {
        animate()
            .setInterpolator(curve)
            .alpha(0f)
            .setStartDelay(delay)
            .setDuration(duration)

    }

    fun View.fadeIn(
        delay: Long,
        duration: Long,
        curve: Interpolator
    ) {
        // Reset first so the fade always starts from transparent, even if the view is already
        // shown.
        alpha = 0f
        animate()
            .setInterpolator(curve)
            .alpha(1f)
            .setStartDelay(delay)
            .setDuration(duration)
    }

    fun View.slideUpIn(
        delay: Long,
        duration: Long,
        curve: Interpolator
    ) {
        // Starts shifted by the slide offset and animates back to its laid-out position.
        translationY = resources.getDimension(R.dimen.floating_banner_slide_offset)
        animate()
            .setInterpolator(curve)
            .setStartDelay(delay)
            .translationY(0f)
            .setDuration(duration)
    }

    fun View.scaleIn(
        delay: Long,
        duration: Long,
        curve: Interpolator
    ) {
        scaleX = 0f
        scaleY = 0f
        animate()
            .setInterpolator(curve)
            .scaleX(1f)
            .scaleY(1f)
            .setStartDelay(delay)
            .setDuration(duration)

    }

    fun View.animateWidth(
        delay: Long,
        duration: Long,
        curve: Interpolator,
        fromWidth: Float,
        toWidth: Float
    ) {
        // A view Animation is used because width is a layout parameter that ViewPropertyAnimator
        // cannot animate; startOffset gives the delay.
        val anim = WidthAnimation(this, fromWidth, toWidth, duration).apply {
            this.interpolator = curve
            startOffset = delay
        }
        startAnimation(anim)
    }

    // Animates the view's layout width between two values.
    class WidthAnimation(
        val view: View,
        val fromWidth: Float,
        val toWidth: Float,
        duration: Long
    ) : Animation() {

        init {
            this.duration = duration
        }

        override fun applyTransformation(t: Float, transformation: Transformation?) {
            // Linear step along the interpolated fraction: from 400 to 172 at t = 0.5 gives 286;
            // requestLayout makes each frame's width take effect.
            view.layoutParams.width = (fromWidth + (toWidth - fromWidth) * t).toInt()
            view.requestLayout()
        }
    }

    fun collapse() {
        with(binding) {
            expandedIconImageView.fadeOut(
                0,
                170,
                easeInOut
            )

            // The end action runs only after this 170 ms fade finishes, so the layouts swap once
            // the expanded label is hidden.
            expandedLabelTextView.animate()
                .setInterpolator(easeInOut)
                .alpha(0f)
                .withEndAction {
                    expandedLayout.visibility = View.INVISIBLE
                    abbreviatedLayout.visibility = View.VISIBLE
                    // abbreviatedLayout was INVISIBLE rather than GONE, so it has already been
                    // laid out and showAbbreviated can read its width.
                    showAbbreviated()
                }
                .setDuration(170)
        }
    }

    fun showAbbreviated() {
        with(binding) {
            // Shrink the banner to the abbreviated content plus 26dp.
            this@FloatingBannerView.animateWidth(
                0,
                500,
                easeCubicInOut,
                width.toFloat(),
                (abbreviatedLayout.width + DensityUtil.dpToPx(context, 26f)).toFloat()
            )

            // The fade takes 340 ms, so it finishes before the 500 ms slide that runs at the same
            // time.
            abbreviatedLabelTextView.fadeIn(
                0,
                340,
                easeInOut,
            )

            abbreviatedLabelTextView.slideUpIn(
                0,
                500,
                easeCubicInOut
            )
        }
    }

    fun bind(
        iconUrl: String,
        text: String,
        highlightedText: String?,
        abbreviatedText: String?,
        exposureTimeMs: Long = DEFAULT_EXPOSURE_MS,
        onClickListener: () -> Unit,
    ) {
        with(binding) {
            this@FloatingBannerView.exposureTimeMs = exposureTimeMs
            // Set on the banner itself, replacing any earlier listener.
            setOnClickListener { onClickListener() }

            // An empty URL clears the image so the previous banner's icon is not left behind.
            if (iconUrl.isNotEmpty()) {
                expandedIconImageView.load(iconUrl)
            } else {
                expandedIconImageView.setImageDrawable(null)
            }

            // With null highlightedText the plain text is shown without a span.
            expandedLabelTextView.text = highlightedText?.let {
                SpannableUtil.applySpan(text, it, emphasizeSpan)
            } ?: text

            // Null shows as empty text, which makes show skip collapsing.
            abbreviatedLabelTextView.text = abbreviatedText
        }
    }

    // Shows the expanded banner, then collapses it after the exposure time if there is abbreviated text.
    suspend fun show() {
        visibility = View.VISIBLE
        // Resets the fixed width that a previous WidthAnimation left in the layout params.
        layoutParams = layoutParams.apply { width = LayoutParams.WRAP_CONTENT }

        with(binding) {
            expandedLayout.visibility = VISIBLE
            abbreviatedLayout.visibility = INVISIBLE

            showExpanded()

            // Suspends; if the coroutine is cancelled here, collapse never runs.
            delay(exposureTimeMs)

            if (abbreviatedLabelTextView.text.isNotEmpty()) collapse()
        }
    }

    fun showExpanded() {
        with(binding) {
            // The whole banner fades in over 170 ms, while its children start 70 ms later with
            // longer animations.
            this@FloatingBannerView.fadeIn(
                0,
                170,
                easeInOut
            )

            // Fade and overshoot scale share the 70 ms delay but end at different times, at 410 ms
            // and 570 ms.
            expandedIconImageView.fadeIn(70, 340, easeInOut)
            expandedIconImageView.scaleIn(70, 500, overShoot)

            expandedLabelTextView.fadeIn(70, 340, easeInOut)
            expandedLabelTextView.slideUpIn(70, 500, easeCubicInOut)
        }
    }

    companion object {
        /**
         * Used both as the field's initial value and as bind's default.
         */
        const val DEFAULT_EXPOSURE_MS = 3000L
    }
}
