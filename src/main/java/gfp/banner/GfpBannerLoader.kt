/*
 * Loads one ad for an ad unit through the GFP AdCallManager and suspends until the load resolves,
 * returning a BannerLoadResult. load builds a single request whose banner, native and failure
 * callbacks all resume the same continuation. The banner callback returns the SDK view as it is.
 * The native callback first builds a custom view with createNativeAdView, and onFailed returns a
 * Failure. createNativeAdView inflates the native layout, hands its asset views to the SDK's
 * native view, then fills texts and buttons through the bind extensions, which show or hide each
 * view by whether it has text.
 */
package gfp.banner

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.device.ClickThroughHandler
import app.layout.NativeAdViewBinding
import app.webview.nav.WebViewNavigator
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.BannerViewLayoutType
import com.naver.gfpsdk.AdCallManager
import com.naver.gfpsdk.BannerAd
import com.naver.gfpsdk.BannerAdOptions
import com.naver.gfpsdk.BannerAdView
import com.naver.gfpsdk.ExpandableAdListener
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.NativeAd2
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.NativeTextStyle
import com.naver.gfpsdk.ResponseInfo
import com.pririnor.payapp.common.app.banner.gfd.GfdLoader
import com.pririnor.payapp.core.extension.resumeIfActive
import com.pririnor.welritec.design.WelriTecTextView
import com.pririnor.welritec.design.button.WelriTecBoxButton
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import resources.AppResources
import resources.R

class GfpBannerLoader : AdLoader<GfpLoadOption, BannerLoadResult> {
    override suspend fun load(
        context: Context,
        inAppBrowser: WebViewNavigator,
        option: GfpLoadOption,
        onAdClicked: () -> Unit,
        onAdClosed: (() -> Unit)?,
    ): BannerLoadResult {
        // The coroutine stays suspended until one of the callbacks below resumes it, and the
        // request has a 3000 ms timeout. resumeIfActive is used because several callbacks share
        // this one continuation.
        return suspendCancellableCoroutine { continuation ->
            AdCallManager.Builder(
                context,
                AdParam.Builder()
                    .setAdUnitId(option.unitId)
                    .setCustomParam(GfdLoader.getTargetingParam().orEmpty())
                    .build(),
            )
                .setTimeoutMillis(3000)
                .setAdListener(object : ExpandableAdListener() {
                    // An expansion of the ad is reported to the caller as a click through
                    // onAdClicked.
                    override fun onExpanded() {
                        super.onExpanded()
                        onAdClicked()
                    }

                    override fun onCollapsed() {
                        super.onCollapsed()
                        Logger.debug("[Gfp] Banner is loaded.")
                    }

                    // This Failure carries no BannerAd, only the SDK error, which its toString
                    // formats.
                    override fun onFailed(error: GfpError?, responseInfo: ResponseInfo?) {
                        Logger.error("[Gfp] Banner loading is failed(${option.unitId}): $error")
                        continuation.resumeIfActive(
                            BannerLoadResult.Failure(null, error)
                        )
                    }
                })
                .setClickHandler(object : ClickThroughHandler {
                    // Opens each http or https click-through in the in-app browser with a referer.
                    // It returns true if at least one was opened, so with only non-http links,
                    // such as a custom scheme, the click is reported as unhandled.
                    override fun handleClickThroughs(
                        context: Context,
                        vararg clickThroughs: String
                    ): Boolean {
                        Logger.debug("[Gfp] handleClick()")
                        var isHandled = false

                        clickThroughs.forEach { throughs ->
                            Logger.debug("[Gfp] clickThroughs($throughs)")
                            if (throughs.startsWith("http")) {
                                inAppBrowser.openWithReferer(context, throughs)
                                isHandled = true
                            }
                        }
                        return isHandled
                    }
                })
                .setBannerParams(
                    BannerAdOptions.Builder()
                        .setLayoutType(BannerViewLayoutType.FLUID_WIDTH)
                        .build(),
                    object : BannerAd.BannerAdListener {
                        // A banner ad resumes with the SDK view itself and no BannerInfo.
                        override fun onLoaded(bannerAd: BannerAdView) {
                            continuation.resumeIfActive(
                                BannerLoadResult.Success(bannerView = bannerAd)
                            )
                        }
                    }
                )
                .setNativeParams(
                    NativeRenderOptions.Builder()
                        .setHasMediaView(true)
                        .build(),
                    object : NativeAd2.NativeAdCallback {
                        // A native ad is rendered into the app's own layout before resuming, and
                        // its BannerInfo is taken from the same NativeAd2.
                        override fun onLoaded(nativeAd: NativeAd2) {
                            val bannerAd = createNativeAdView(context, nativeAd, onAdClosed)

                            continuation.resumeIfActive(
                                BannerLoadResult.Success(
                                    bannerView = bannerAd,
                                    bannerInfo = BannerInfo.fromNativeAd(nativeAd),
                                )
                            )
                        }
                    }
                )
                .build()
                .reload()
        }
    }

    /**
     * Logs the ad's assets and extra texts, then inflates NativeAdViewBinding and registers its
     * views as the SDK asset views. It applies the ad's background color with a matching close
     * icon, then binds texts and buttons. The close button calls onAdClosed if one was given; with
     * null, a click is only logged.
     */
    private fun createNativeAdView(
        context: Context,
        nativeAd: NativeAd2,
        onAdClosed: (() -> Unit)?,
    ): View {
        Logger.debug("[Gfp] advertiserName - ${nativeAd.advertiserName}")
        Logger.debug("[Gfp] title - ${nativeAd.title}")
        Logger.debug("[Gfp] body - ${nativeAd.body}")
        Logger.debug("[Gfp] icon - ${nativeAd.icon}")
        Logger.debug("[Gfp] image - ${nativeAd.image}")
        Logger.debug("[Gfp] callToAction - ${nativeAd.callToAction}")
        Logger.debug("[Gfp] callToActionWithOption - ${nativeAd.callToActionWithOption}")
        Logger.debug("[Gfp] socialContext - ${nativeAd.socialContext}")
        Logger.debug("[Gfp] notice - ${nativeAd.notice}")

        // desc1 and desc4 are read here only for logging; desc2 and desc3 are the keys the layout
        // displays.
        Logger.debug("[Gfp] desc1 - ${nativeAd.getExtraText("desc1")}")
        Logger.debug("[Gfp] desc2 - ${nativeAd.getExtraText(ExtraTextKeys.desc2Key)}")
        Logger.debug("[Gfp] desc3 - ${nativeAd.getExtraText(ExtraTextKeys.desc3Key)}")
        Logger.debug("[Gfp] desc4 - ${nativeAd.getExtraText("desc4")}")

        val inflater = LayoutInflater.from(context)
        val nativeAdViewBinding = NativeAdViewBinding.inflate(inflater).apply binding@{
            // The asset views are assigned on nativeAdView before setNativeAd is called on it, so
            // the ad is bound to this layout's views.
            nativeAdView.apply {
                assetsContainer = this@binding.assetsContainer
                adChoicesView = this@binding.adChoicesView
                // The body is shown in primaryTitleText and the title in titleButton, matching the
                // bind calls below.
                bodyView = primaryTitleText// setting bodyView
                titleView = titleButton// setting titleView
                callToActionView = actionButton
                mediaView = adMediaView
            }.setNativeAd(nativeAd)

            // Runs only when the style option gives a background color: it paints nativeAdView and
            // picks the close icon by brightness, e.g. a white background gives luma 1.0, not
            // dark, so ic_close_on_light. Without a color, the layout's defaults stay.
            nativeAd.adStyleOption?.getBackgroundColor(context)?.let { colorInt ->
                nativeAdView.setBackgroundColor(colorInt)

                if (isDarkColor(colorInt)) {
                    closeButton.setImageResource(R.drawable.ic_close_on_dark)
                } else {
                    closeButton.setImageResource(R.drawable.ic_close_on_light)
                }
            }

            // The primary text prefers the styled body and falls back to the plain body; the
            // secondary and sub texts show the desc2 and desc3 extra texts.
            primaryTitleText.bindTextOption(nativeAd.bodyWithOption, nativeAd.body)
            secondaryTitleText.bindExtraText(nativeAd, ExtraTextKeys.desc2Key)
            subTextView.bindExtraText(nativeAd, ExtraTextKeys.desc3Key)

            // Each button is hidden when its styled text option is null.
            titleButton.bindButton(nativeAd.titleWithOption)
            actionButton.bindButton(nativeAd.callToActionWithOption)

            closeButton.setOnClickListener {
                Logger.debug("[Gfp] closeButton is clicked.")
                onAdClosed?.invoke()
            }
        }

        // The caller receives the binding's outer container rather than nativeAdView itself.
        return nativeAdViewBinding.nativeAdContainer
    }

    /**
     * Sets the text of this [View] to the option's text and sets its text color if it exists.
     * Sets title(body) if the option is null.
     */
    private fun WelriTecTextView.bindTextOption(
        option: NativeTextStyle?,
        originalText: String?,
    ) {
        // The view is made visible first, so its final visibility depends only on the text set
        // here, e.g. a null option with a null body leaves it gone.
        isVisible = true

        if (option != null) {
            text = option.text

            val context = this@bindTextOption.context
            // Without a color in the option, the view keeps its current text color.
            option.getTextColor(context)?.let { colorInt -> setTextColor(colorInt) }
        } else {
            text = originalText
        }

        // isNullOrEmpty hides the view whether the chosen text is null or empty.
        if (text.isNullOrEmpty()) {
            isGone = true
        }
    }

    /**
     * Sets the text of this [View] with ExtraText and sets its text color if it exists.
     * Hides view if an extra text is empty.
     */
    private fun WelriTecTextView.bindExtraText(nativeAd: NativeAd2, tag: String) {
        // The view is reset to visible, so only this call's extra text decides whether it ends up
        // gone.
        isVisible = true

        // The styled extra text wins; the plain extra text for the same key is used only when it
        // is null.
        val extraTextWithOption = nativeAd.getExtraTextWithOption(tag)
        if (extraTextWithOption != null) {
            text = extraTextWithOption.text

            val context = this@bindExtraText.context
            extraTextWithOption.getTextColor(context)?.let { colorInt ->
                setTextColor(colorInt)
            }
        } else {
            text = nativeAd.getExtraText(tag)
        }

        if (text.isNullOrEmpty()) {
            isGone = true
        }
    }

    /**
     * Sets the option's text and colors to this button, or hides it if the option is null.
     */
    private fun WelriTecBoxButton.bindButton(
        option: NativeTextStyle?,
    ) {
        isVisible = true

        // Background and text colors are applied separately, each only when the option provides
        // it; otherwise the button keeps its existing colors.
        if (option != null) {
            setText(option.text)

            val context = this@bindButton.context
            option.getBgColor(context)?.let { colorInt ->
                setButtonBackgroundColor(colorInt)
            }

            option.getTextColor(context)?.let { colorInt ->
                setButtonTextColor(colorInt)
            }
        } else {
            isGone = true
        }
    }

    // Weighted luma of the color; below half counts as a dark background.
    @RequiresApi(Build.VERSION_CODES.O)
    private fun isDarkColor(@ColorInt color: Int): Boolean {
        val c = Color.valueOf(color)
        // Components from Color.valueOf lie in 0..1 and the weights sum to 1, so y does too. For
        // example, pure red gives 0.299, under 0.5, so dark, while gray at 0.5 per channel gives
        // exactly 0.5, not dark.
        val y = 0.299 * c.red() + 0.587 * c.green() + 0.114 * c.blue()

        Logger.debug("[Gfp] bg color($color), y value($y)")
        return y < 0.5
    }
}
