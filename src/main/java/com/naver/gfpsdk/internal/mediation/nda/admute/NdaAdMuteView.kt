/*
 * Builds and drives the ad choices control of a native ad. initialize must run first: it stores
 * the options, clears and hides this view, then places an info icon either in the host's ad
 * choices view (full native ad) or in this view itself (simple ad). A click on the icon reaches
 * onAdChoicesClicked, which reads the stored options and either opens the privacy URL in a browser
 * or replaces this view's children with a vertical list of reasons. Picking a reason clears the
 * view, hides behindView and calls onMuted, so both should be set before the user can click.
 */
package com.naver.gfpsdk.internal.mediation.nda.admute

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.naver.gfpsdk.AdMuteFeedbackProvider
import com.naver.gfpsdk.AdMuteOption
import com.naver.gfpsdk.AdMuteReason
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.Identifiable
import com.naver.gfpsdk.NativeSimpleAdOptions
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.isDark

/**
 * The ad choices of a native ad: an icon in the ad's ad choices view that opens the privacy page
 * or, where the ad can be muted, the list of mute reasons in this view. A picked reason is handed
 * to [onMuted] and the view behind the ad mute view is hidden.
 */
class NdaAdMuteView(context: Context) : FrameLayout(context) {

    /**
     * Both cases carry the mute data and the theme; which case is passed decides where initialize
     * puts the icon.
     */
    sealed class Options {
        abstract val adChoicesData: AdMuteOption
        abstract val theme: ResolvedTheme

        /**
         * A full native ad's: the icon goes into the host's adChoicesView, and this view stays
         * hidden until the reasons list is shown.
         */
        data class NativeAd(
            override val adChoicesData: AdMuteOption,
            override val theme: ResolvedTheme,
            val adChoicesView: GfpAdChoicesView,
            val renderAdChoicesSingleIcon: Boolean,
        ) : Options()

        /** A simple ad's: the icon sits in this view, over the ad. */
        data class NativeSimpleAd(
            override val adChoicesData: AdMuteOption,
            override val theme: ResolvedTheme,
            val adMuteOverlayOptions: NativeSimpleAdOptions.AdMuteOverlayOptions?,
            val adMuteClickHandler: NativeSimpleAdOptions.AdMuteClickHandler?,
        ) : Options()
    }

    /**
     * Made INVISIBLE rather than GONE on mute, so it keeps its space in the layout.
     */
    var behindView: View? = null
    /**
     * Called after the view is cleared and behindView hidden; when null, the mute still hides the
     * views but reports nothing.
     */
    var onMuted: ((AdMuteReason) -> Unit)? = null

    /**
     * Null until initialize; onAdChoicesClicked does nothing while it is null.
     */
    private var options: Options? = null

    fun initialize(options: Options) {
        this.options = options
        // Clears any icon or reasons list this view holds from an earlier call.
        removeAllViews()
        // Hidden by default; only the simple-ad branch shows this view at once, since a native
        // ad's icon lives in another view.
        visibility = View.GONE
        when (options) {
            is Options.NativeAd -> options.adChoicesView.addView(
                ImageView(context).apply {
                    // When getIconResId gives null, the ImageView is added with no image.
                    options.adChoicesView.getIconResId(options.theme.isDark(context))?.let { setImageResource(it) }
                    setOnClickListener { onAdChoicesClicked() }
                }
            )
            is Options.NativeSimpleAd -> {
                addView(ImageView(context).apply {
                    setImageResource(android.R.drawable.ic_menu_info_details)
                    setOnClickListener {
                        // The host's handler sees the click first; the built-in flow runs only
                        // when the handler is absent or returns anything but true.
                        if (options.adMuteClickHandler?.onAdMuteClicked() != true) {
                            onAdChoicesClicked()
                        }
                    }
                })
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * With no mute reasons it opens the privacy page, if any, and stops; otherwise the reasons
     * list replaces this view's content.
     */
    private fun onAdChoicesClicked() {
        val choices = options?.adChoicesData ?: return
        // Data that is not an AdMuteFeedbackProvider, or whose list is null, counts as having no
        // reasons.
        val reasons = (choices as? AdMuteFeedbackProvider)?.adMuteFeedbacks.orEmpty()
        // Example: no reasons and no Identifiable privacy URL means the click does nothing.
        if (reasons.isEmpty()) {
            (choices as? Identifiable)?.privacyUrl?.let { openPrivacy(it) }
            return
        }
        // For a simple ad this removes the info icon, so the list takes its place in the same
        // view.
        removeAllViews()
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            (options as? Options.NativeSimpleAd)?.adMuteOverlayOptions?.let { setBackgroundColor(it.backgroundColor) }
            // One clickable row per reason, in list order, showing its description.
            reasons.forEach { reason ->
                addView(TextView(context).apply {
                    text = reason.description
                    setOnClickListener { mute(reason) }
                })
            }
            (choices as? Identifiable)?.privacyUrl?.let { url ->
                addView(TextView(context).apply {
                    // The privacy row shows the raw URL as its text and comes after all reasons.
                    text = url
                    setOnClickListener { openPrivacy(url) }
                })
            }
        })
        // Needed for a full native ad, whose view initialize left hidden.
        visibility = View.VISIBLE
    }

    private fun mute(reason: AdMuteReason) {
        // The list is cleared before the callback, so no second reason can be picked from it.
        removeAllViews()
        behindView?.visibility = View.INVISIBLE
        onMuted?.invoke(reason)
    }

    private fun openPrivacy(url: String) {
        // FLAG_ACTIVITY_NEW_TASK lets the activity start even when context is not an Activity.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
