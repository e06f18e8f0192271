/*
 * Drives two panels at the bottom of the main tab screen. One is a start-tab setting panel with
 * five selectable tabs; the other is an ad banner loaded through the ad SDK's BannerAdView and
 * hosted in gfdBannerArea. setupBanner must run first: it binds the views, keeps the activity
 * weakly, takes the activity's lifecycle scope, gets the view models and wires the click and
 * layout listeners. Each panel hides by setting translationY to its measured height (plus bottom
 * margin for the ad area) and shows by animating translationY to 0, while layout-change listeners
 * keep that hidden offset in step with size changes. Ad loading goes from loadGfdAd through the
 * SDK callbacks to the view model, and a failure of AD1 falls back once to AD2.
 */
package com.pririnor.payapp.feature.webview.banner

import app.analytics2.Analytics
import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import auth.session2.AuthState
import app.webview.nav.WebViewNavigator
import app.device.ClickThroughHandler
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.AdMetaListener
import com.naver.gfpsdk.BannerAdOptions
import com.naver.gfpsdk.BannerViewLayoutType
import com.naver.gfpsdk.BannerAd
import com.naver.gfpsdk.BannerAdView
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.HostParam
import com.pririnor.payapp.common.analytics.pelralin.domain.AppsFlyerEvent
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.banner.gfd.GfdLoader
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingViewModel
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.appconfig.AppConfigStore
import com.pririnor.payapp.common.extension.toSpanned
import com.pririnor.payapp.common.recyclerview.StackableToastRecyclerView
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.webview.R
import com.pririnor.payapp.feature.webview.banner.appstarting.AppStartingTab
import com.pririnor.payapp.feature.webview.banner.appstarting.AppStartingTabItemView
import app.binding3.MainTabBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import resources.R as CommonR
import app.state.ReadyStateHolder
import java.lang.ref.WeakReference

/**
 * Injected before any views exist. Every lateinit field below is filled by setupBanner, or by
 * bindViewModel for the two view models, so calling a view-touching method earlier throws
 * UninitializedPropertyAccessException. It registers itself as a lifecycle observer only in
 * setupBanner, and that registration is what makes onResume fire.
 */
class BannerHost @Inject constructor(
    val gfdLoader: GfdLoader,
    private val inAppBrowser: WebViewNavigator,
    val authSession: AuthSession,
    val appConfigProvider: AppConfigStore,
    val appUiReadyProvider: ReadyStateHolder,
    private val agePolicyResolver: AgePolicyResolver,
) : LifecycleObserver {
    /**
     * Activity-scoped instance obtained in bindViewModel. Each show and hide decision here reads
     * from it: the current banner type, whether a banner should show, and snooze state.
     */
    lateinit var viewModel: BannerViewModel
    lateinit var viewModelDefaultMenuSetting: DefaultMenuSettingViewModel
    /**
     * Binding over the container passed to setupBanner. It holds both panels, the shared bannerBg
     * backdrop and the start-tab controls.
     */
    lateinit var bindingBanner: MainTabBinding
    lateinit var container: ViewGroup

    companion object {
        /**
         * BANNER_WIDTH and BANNER_HEIGHT form the 360:150 aspect ratio given to the ad area on
         * narrow screens, and isNarrowScreen also counts BANNER_WIDTH as dp. ANIMATION_DURATION,
         * in milliseconds, sets the hide slides, the row fade and the wait before showGfdBanner
         * acts.
         */
        const val BANNER_WIDTH = 360
        const val BANNER_HEIGHT = 150
        const val ANIMATION_DURATION = 200L
    }

    lateinit var toastRecyclerView: StackableToastRecyclerView
    lateinit var stackableToastClient: StackableToastClient
    /**
     * Null until setupBanner copies the activity's scope. While it is null, observeMenuSettingSave
     * and showGfdBanner start nothing; coroutines launched in it end when the activity is
     * destroyed.
     */
    var lifecycleScope: LifecycleCoroutineScope? = null

    /**
     * True from the start of the ad slide-up in startBannerAnimation until onGfdAnimationEnd or a
     * restart after a size change. onGfdLayoutChange reads it to decide whether to cancel and
     * restart the slide.
     */
    var isAnimating = false
    /**
     * Cleared by whichever of showAppStartingBanner or showGfdBanner runs first, so touchListener
     * is added to toastRecyclerView only once per host.
     */
    var isToastListenerPending = true // Will be added to RecyclerView once when first set
    var gfdState: AuthState = AuthState.Unauthenticated

    /**
     * Created on the first animation and reused by every slide and fade in this class;
     * selectAppStartingTab builds its own interpolator instead.
     */
    private val interpolatorLazy: Lazy<FastOutSlowInInterpolator> = lazy { FastOutSlowInInterpolator() }
    private val interpolator: FastOutSlowInInterpolator by interpolatorLazy

    /**
     * Held weakly so the host does not keep the activity alive. Once the reference is cleared,
     * dimension lookups fall back to 0 and isNarrowScreen returns false.
     */
    var activityRef: WeakReference<ComponentActivity?> = WeakReference(null)

    /**
     * Installed on the toast list the first time a banner is shown. onInterceptTouchEvent only
     * watches touches and never takes them from the list.
     */
    private val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_DOWN) {
                // With no banner on screen, the down event is left alone so the toast items
                // receive it. Otherwise any press on the list closes the GFD banner
                // permanently and dismisses both banners. It still returns false, so the touch
                // reaches the toast items.
                if (!bindingBanner.bannerWrap.isVisible && !viewModel.isAnyBannerShowing()) {
                    return false
                }
                Analytics.sendSimpleNClickEvent("Mpayapp.common/banner.close")
                viewModel.resetGfdState()
                dismissBanners()
            }
            return false
        }
    }

    /**
     * Both view models come from the activity's ViewModelProvider, so repeated calls get the same
     * instances. It then launches two coroutines in the activity's scope, handing this host and
     * the banner view model to bindAppStartingUpdates and bindAuthGfdUpdates, and starts the save
     * observer; each call launches a new set of these. observeMenuSettingSave needs lifecycleScope
     * to be set already, which setupBanner does before calling here.
     */
    private fun bindViewModel(activity: ComponentActivity) {
        ViewModelProvider(activity).get<BannerViewModel>().apply {
            viewModel = this
            viewModelDefaultMenuSetting = ViewModelProvider(activity).get<DefaultMenuSettingViewModel>()
            activity.lifecycleScope.launch { activity.bindAppStartingUpdates(this@BannerHost, this@apply) }
            activity.lifecycleScope.launch { activity.bindAuthGfdUpdates(this@BannerHost, this@apply) }
            observeMenuSettingSave()
        }
    }

    private fun dismissSettingModal() {
        viewModel.dismissAppStarting()
    }

    /**
     * Slides the ad area out only when a banner type is current and its wrapper is visible, so
     * with nothing shown the animation is skipped. The view model is then asked to restore the ad
     * banner and currentBannerType is cleared, which makes a later showGfdBanner bail out until a
     * new ad loads.
     */
    private fun resetBannerState() {
        if (viewModel.currentBannerType != null && bindingBanner.bannerWrap.isVisible) {
            hideGfdBanner()
        }
        viewModel.requestRestoringGfdBanner()
        viewModel.currentBannerType = null
    }

    /**
     * Reset App Starting Banner View Status (Post)
     * - Layout has been measured, safe to access actual height
     */
    private fun resetAppStartingBannerViewStatusPost(binding: MainTabBinding) {
        // If the wrapper still measures 0 after the post, the banner_height dimension is used
        // instead. If the activity is gone the offset is 0, which leaves the panel at its laid-out
        // position.
        val height = if (binding.startingBannerWrap.height > 0) {
            binding.startingBannerWrap.height.toFloat()
        } else {
            this.activityRef.get()?.resources?.getDimension(R.dimen.banner_height) ?: 0f
        }
        Logger.debug("BannerHost.resetAppStartingBannerViewStatus() [post]: translationY($height), startingBannerWrap.height=${binding.startingBannerWrap.height}")
        binding.startingBannerWrap.translationY = height
    }

    /**
     * Reset Banner View Status (Post)
     * - Layout has been measured, safe to access actual height
     */
    private fun resetBannerViewStatusPost(binding: MainTabBinding) {
        // The hidden offset is height plus bottom margin so the area also clears the margin gap;
        // for example, height 300 and margin 24 give 324. If the height is still 0, banner_height
        // is used without the margin.
        val height = binding.gfdBannerArea.height.toFloat()
        val marginBottom = (binding.gfdBannerArea.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        val targetTranslationY = if (binding.gfdBannerArea.height > 0) {
            height + marginBottom
        } else {
            this.activityRef.get()?.resources?.getDimension(R.dimen.banner_height) ?: 0f
        }
        Logger.debug("BannerHost.resetBannerViewStatus() [post]: translationY($targetTranslationY), gfdBannerArea.height=$height, marginBottom=$marginBottom")
        binding.gfdBannerArea.translationY = targetTranslationY
    }

    /**
     * Run App Starting Banner Animation When Laid Out
     * - Check if layout is measured before running animation
     */
    private fun runAppStartingAnimationWhenLaidOut(binding: MainTabBinding) {
        // A translationY of 0 or an unmeasured wrapper defers the slide by one more post. The
        // deferred call does not check again, because startAppStartingAnimation corrects the start
        // offset itself.
        if (binding.startingBannerWrap.translationY == 0f || binding.startingBannerWrap.height == 0) {
            binding.startingBannerWrap.post {
                startAppStartingAnimation()
            }
        } else {
            startAppStartingAnimation()
        }
    }

    /**
     * Start Banner Animation When Laid Out
     * - Check if layout is measured before running animation
     */
    private fun startBannerAnimationWhenLaidOut(binding: MainTabBinding) {
        // Uses the same one-post deferral as the start-tab panel, but it tests the wrapper's
        // height, since showGfdBanner has just made bannerWrap visible and it may not be laid out
        // yet.
        if (binding.gfdBannerArea.translationY == 0f || binding.bannerWrap.height == 0) {
            binding.bannerWrap.post {
                startBannerAnimation()
            }
        } else {
            startBannerAnimation()
        }
    }

    /**
     * On GFD Animation End
     * - Post-animation setup
     */
    private fun onGfdAnimationEnd(binding: MainTabBinding) {
        // Checks shouldShowGfdBanner again because conditions can change during the 300 ms slide.
        // If showing is no longer allowed, the banner slides back out at once and no view event is
        // sent. A cancelled slide never reaches here, because withEndAction runs only when an
        // animation ends normally.
        isAnimating = false
        Logger.debug("BannerHost.startBannerAnimation() - Animation END: translationY=${binding.gfdBannerArea.translationY}")
        if (!viewModel.shouldShowGfdBanner()) {
            Logger.debug("BannerHost.startBannerAnimation(): canShowGfdBanner() is false")
            hideGfdBanner()
            return
        }

        Analytics.sendAppsFlyerEvent(AppsFlyerEvent.AF_PAYMENT_GFD_VIEW)
    }

    /**
     * On Setting Banner Close Click
     * - Close button click handler
     */
    private fun onSettingBannerCloseClick(it: View) {
        // Closing only asks the view model to dismiss the panel; unlike onSettingConfirmClick, no
        // tab choice is saved.
        dismissSettingModal()
        Analytics.sendNClickEvent(LcsCode.settingStartBanner, "Mpayapp.common/startsettingmodal.close")
    }

    /**
     * On Asset Tab Click
     * - Asset tab click handler
     */
    private fun onAssetTabClick(it: View) {
        // Selects with analytics on, so the NClick event is sent only if this tap changes the
        // selected menu item.
        selectAppStartingTab(AppStartingTab.ASSET)
    }

    /**
     * On Benefit Tab Click
     * - Benefit tab click handler
     */
    private fun onBenefitTabClick(it: View) {
        selectAppStartingTab(AppStartingTab.BENEFIT)
    }

    /**
     * On Payment Tab Click
     * - Payment tab click handler
     */
    private fun onPaymentTabClick(it: View) {
        selectAppStartingTab(AppStartingTab.PAYMENT)
    }

    /**
     * On Stock Tab Click
     * - Stock tab click handler
     */
    private fun onStockTabClick(it: View) {
        selectAppStartingTab(AppStartingTab.STOCK)
    }

    /**
     * On Real Estate Tab Click
     * - Real Estate tab click handler
     */
    private fun onRealEstateTabClick(it: View) {
        selectAppStartingTab(AppStartingTab.REALESTATE)
    }

    /**
     * On Setting Confirm Click
     * - Confirm button click handler
     */
    private fun onSettingConfirmClick(it: View) {
        // Saves the tab chosen through selectAppStartingTab before the panel is dismissed.
        viewModelDefaultMenuSetting.saveStartingTab()
        dismissSettingModal()
        Analytics.sendNClickEvent(LcsCode.settingStartBanner, "Mpayapp.common/startsettingmodal.confirm")
        Analytics.sendAppsFlyerEvent(AppsFlyerEvent.AF_SETTING_MAIN_CLICK)
    }

    /**
     * On App Starting Layout Change
     * - Layout change listener
     */
    private fun onAppStartingLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Keeps the start-tab panel's hidden offset equal to its height as its layout changes. On
        // a first layout from 0 to 420 with translationY 0, the offset is raised to 420 so the
        // panel starts off-screen. A later change from 420 to 460 moves a hidden panel to 460 but
        // leaves a shown panel (translationY 0) alone. Any other case, such as equal heights or a
        // collapse to 0, only logs.
        val oldHeight = oldBottom - oldTop
        val newHeight = bottom - top
        val isVisible = bindingBanner.startingBannerWrap.isVisible

        Logger.debug("BannerHost: App starting banner layout changed - oldHeight=$oldHeight, newHeight=$newHeight, isVisible=$isVisible, bannerBg.isVisible=${bindingBanner.bannerBg.isVisible}, currentTranslationY=${bindingBanner.startingBannerWrap.translationY}, startingBannerWrap.height=${bindingBanner.startingBannerWrap.height}")

        // CRITICAL: Handle first-time measurement (oldHeight == 0)
        // Only update if translationY is still default (close to view height or 0)
        // Don't override if already animated to 0 (visible)
        if (oldHeight == 0 && newHeight > 0) {
            val height = newHeight.toFloat()
            // Any offset below the new height, including 0, is raised; an offset already at or
            // above the height is kept.
            if (bindingBanner.startingBannerWrap.translationY < height) {
                Logger.debug("BannerHost: *** App starting banner FIRST measurement, fixing translationY from ${bindingBanner.startingBannerWrap.translationY} to $height ***")
                bindingBanner.startingBannerWrap.translationY = height
            }
            return // Don't process further if this is first measurement
        }

        if (oldHeight > 0 && newHeight > 0 && oldHeight != newHeight) {
            // Height changed - only update if banner is currently hidden (translationY > 0)
            // If banner is visible (translationY == 0), don't override the animation
            val currentTranslationY = bindingBanner.startingBannerWrap.translationY
            if (currentTranslationY > 0f) {
                val height = newHeight.toFloat()
                Logger.debug("BannerHost: *** App starting banner config change (hidden state), updating translationY from $currentTranslationY to $height ***")
                bindingBanner.startingBannerWrap.translationY = height
            } else {
                Logger.debug("BannerHost: App starting banner visible (translationY=$currentTranslationY), not updating")
            }
        } else {
            Logger.debug("BannerHost: App starting banner NOT updating - oldHeight=$oldHeight, newHeight=$newHeight")
        }
    }

    /**
     * On App Starting Close Click
     * - GFD banner close button (actionButton) click handler
     */
    private fun onAppStartingCloseClick(view: View) {
        // Goes through hideAdBanners, which clears snooze and slides the ad area out. It does not
        // touch the start-tab panel.
        hideAdBanners()
        Analytics.sendSimpleNClickEvent("Mpayapp.common/banner.close")
    }

    /**
     * On App Starting Dismiss Click
     * - Linear row click handler (same behavior as close button)
     */
    private fun onAppStartingDismissClick(view: View) {
        // Takes the same path as the close button but sends no click event.
        hideAdBanners()
    }

    /**
     * On GFD Layout Change
     * - GFD banner layout change listener
     */
    private fun onGfdLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Handles four cases of the ad area resizing, in this order: first measurement, a height
        // change while sliding up, a height change otherwise, and a width change while fully
        // shown. Only the first matching branch runs.
        val oldHeight = oldBottom - oldTop
        val newHeight = bottom - top
        val oldWidth = oldRight - oldLeft
        val newWidth = right - left
        val marginBottom = (bindingBanner.gfdBannerArea.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        Logger.debug("BannerHost: GFD banner layout changed - oldWidth=$oldWidth, newWidth=$newWidth, oldHeight=$oldHeight, newHeight=$newHeight, marginBottom=$marginBottom, isVisible=${bindingBanner.bannerWrap.isVisible}, currentTranslationY=${bindingBanner.gfdBannerArea.translationY}, isAnimating=$isAnimating")

        // CRITICAL: Handle first-time measurement (oldHeight == 0)
        // Only update if translationY is still default (close to view height or 0)
        // Don't override if already animated to 0 (visible)
        if (oldHeight == 0 && newHeight > 0) {
            // The target is height plus bottom margin. A first layout at 300 px with a 24 px
            // margin moves any smaller offset to 324, so the area starts fully hidden before
            // startBannerAnimation runs.
            val targetTranslation = newHeight.toFloat() + marginBottom
            if (bindingBanner.gfdBannerArea.translationY < targetTranslation) {
                Logger.debug("BannerHost: *** GFD banner FIRST measurement, fixing translationY from ${bindingBanner.gfdBannerArea.translationY} to $targetTranslation ***")
                bindingBanner.gfdBannerArea.translationY = targetTranslation
            }
            return // Don't process further if this is first measurement
        }

        // CRITICAL: Handle height change during animation (oldHeight > 0, isAnimating = true)
        // Banner size changed while animation was in progress - animation was interrupted
        // Cancel current animation and restart with correct values
        if (isAnimating && oldHeight > 0 && newHeight > 0 && oldHeight != newHeight) {
            val targetTranslation = newHeight.toFloat() + marginBottom
            Logger.debug("BannerHost: *** GFD banner size changed DURING animation, canceling and restarting from $targetTranslation ***")
            isAnimating = false
            // Cancel current animations
            bindingBanner.gfdBannerArea.animate().cancel()
            bindingBanner.linearRow.animate().cancel()
            // Reset to correct initial values
            bindingBanner.gfdBannerArea.translationY = targetTranslation
            bindingBanner.linearRow.alpha = 0f
            // Restart animation
            bindingBanner.gfdBannerArea.post {
                retryStartBannerAnimation()
            }
        } else if (oldHeight > 0 && newHeight > 0 && oldHeight != newHeight) {
            // Height changed - only update if banner is currently hidden (translationY > 0)
            // If banner is visible (translationY == 0), don't override the animation
            val currentTranslationY = bindingBanner.gfdBannerArea.translationY
            // Only a hidden area gets the new offset; a fully shown area at 0 keeps its position.
            if (currentTranslationY > 0f) {
                val targetTranslation = newHeight.toFloat() + marginBottom
                Logger.debug("BannerHost: *** GFD banner config change (hidden state), updating translationY from $currentTranslationY to $targetTranslation ***")
                bindingBanner.gfdBannerArea.translationY = targetTranslation
            } else {
                Logger.debug("BannerHost: GFD banner visible (translationY=$currentTranslationY), not updating")
            }
        } else if (bindingBanner.bannerWrap.isVisible && oldWidth > 0 && newWidth > 0 && oldWidth != newWidth) {
            // Only update container height when banner is visible (translationY == 0)
            if (bindingBanner.gfdBannerArea.translationY == 0f) {
                val isNarrow = isNarrowScreen()
                val params = bindingBanner.gfdBannerArea.layoutParams as? ConstraintLayout.LayoutParams
                params?.let {
                    if (isNarrow) {
                        // Uses integer math: a width of 720 gives 720*150/360 = 300 px of area
                        // height, and with paddingTop 20 the inner container becomes 280, never
                        // below 0. The ratio is cleared so this fixed height replaces the one set
                        // in loadGfdAd.
                        val calculatedHeight = newWidth * BANNER_HEIGHT / BANNER_WIDTH
                        val containerHeight = calculatedHeight - bindingBanner.gfdBannerArea.paddingTop
                        Logger.debug("BannerHost: *** GFD banner width changed (narrow screen), oldWidth=$oldWidth, newWidth=$newWidth, oldHeight=$oldHeight, calculatedHeight=$calculatedHeight, containerHeight=$containerHeight ***")
                        it.dimensionRatio = null
                        it.height = calculatedHeight
                        bindingBanner.gfdBannerArea.layoutParams = it
                        bindingBanner.gfdBannerContainer.let { container ->
                            (container.layoutParams as? FrameLayout.LayoutParams)?.let { containerParams ->
                                containerParams.height = containerHeight.coerceAtLeast(0)
                                container.layoutParams = containerParams
                            }
                            container.requestLayout()
                        }
                        bindingBanner.gfdBannerArea.requestLayout()
                        (bindingBanner.gfdBannerArea.parent as? ViewGroup)?.requestLayout()
                    } else {
                        // Wide screens return both the area and the inner container to
                        // wrap-content. The guard skips the relayout when the area is already
                        // wrap-content, so repeated width changes do not keep requesting layout.
                        if (it.height != ConstraintLayout.LayoutParams.WRAP_CONTENT) {
                            Logger.debug("BannerHost: *** GFD banner width changed (wide screen), oldWidth=$oldWidth, newWidth=$newWidth, oldHeight=$oldHeight ***")
                            it.dimensionRatio = null
                            it.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            bindingBanner.gfdBannerArea.layoutParams = it
                            bindingBanner.gfdBannerContainer.let { container ->
                                (container.layoutParams as? FrameLayout.LayoutParams)?.let { containerParams ->
                                    containerParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                                    container.layoutParams = containerParams
                                }
                                container.requestLayout()
                            }
                            bindingBanner.gfdBannerArea.requestLayout()
                            (bindingBanner.gfdBannerArea.parent as? ViewGroup)?.requestLayout()
                        }
                    }
                }
            }
        } else {
            Logger.debug("BannerHost: GFD banner NOT updating - oldWidth=$oldWidth, newWidth=$newWidth, oldHeight=$oldHeight, newHeight=$newHeight")
        }
    }

    /**
     * Retry Start Banner Animation
     * - Helper for post-based animation retry
     */
    private fun retryStartBannerAnimation() {
        // Called from the post in onGfdLayoutChange. startBannerAnimation works out the hidden
        // offset again from the new height.
        startBannerAnimation()
    }

    /**
     * Init Banner Listeners
     * - GFD banner and app starting banner listener setup
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initBannerListeners() {
        // Wires the ad listeners first, then the start-tab ones; the start-tab setup also sets
        // that panel's hidden offset.
        initGfdBannerListeners()
        initAppStartingListeners()
    }

    /**
     * Observe Menu Setting Save
     * - Save event observer
     */
    fun observeMenuSettingSave() =
        lifecycleScope?.launch {
            // Returns null and starts nothing when lifecycleScope is unset. Otherwise it collects
            // saveEvents for as long as the activity's scope lives, handing each event to a
            // MenuSettingItemSaveCollector built around this host.
            viewModelDefaultMenuSetting.saveEvents.collect(MenuSettingItemSaveCollector(this@BannerHost))
        }

    /**
     * Only rebinds the view models. Unlike setupBanner, it binds no views and does not set
     * lifecycleScope, so the save observer started inside runs only if setupBanner ran earlier.
     */
    fun attachActivity(activity: ComponentActivity) {
        bindViewModel(activity)
    }

    /**
     * Puts the start-tab panel at its hidden offset (translationY equal to its height, for example
     * 420 px) right away if it is measured. Otherwise this happens after the next post, using the
     * banner_height fallback.
     */
    fun resetAppStartingViewStatus() {
        // Check if layout is measured, if not wait for layout
        if (bindingBanner.startingBannerWrap.height > 0) {
            val height = bindingBanner.startingBannerWrap.height.toFloat()
            Logger.debug("BannerHost.resetAppStartingBannerViewStatus(): translationY($height), startingBannerWrap.height=${bindingBanner.startingBannerWrap.height}")
            bindingBanner.startingBannerWrap.translationY = height
        } else {
            // Layout not measured yet, use post to wait for layout
            Logger.debug("BannerHost.resetAppStartingBannerViewStatus(): Layout not measured yet, waiting...")
            bindingBanner.startingBannerWrap.post {
                resetAppStartingBannerViewStatusPost(bindingBanner)
            }
        }
    }

    /**
     * Makes the row transparent and pushes the ad area down by its height plus bottom margin.
     * onAdLoaded calls this before adding the ad view so the new ad starts hidden.
     */
    fun resetGfdViewStatus() {
        bindingBanner.linearRow.alpha = 0f
        // Check if layout is measured, if not wait for layout
        if (bindingBanner.gfdBannerArea.height > 0) {
            val height = bindingBanner.gfdBannerArea.height.toFloat()
            val marginBottom = (bindingBanner.gfdBannerArea.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            val targetTranslationY = height + marginBottom
            Logger.debug("BannerHost.resetBannerViewStatus(): translationY($targetTranslationY), gfdBannerArea.height=$height, marginBottom=$marginBottom")
            bindingBanner.gfdBannerArea.translationY = targetTranslationY
        } else {
            // Layout not measured yet, use post to wait for layout
            Logger.debug("BannerHost.resetBannerViewStatus(): Layout not measured yet, waiting...")
            bindingBanner.gfdBannerArea.post {
                resetBannerViewStatusPost(bindingBanner)
            }
        }
    }

    /**
     * Clears every tab's selected flag before setting one, so exactly one tab is selected
     * afterward. The floatingPanel's start and end are tied to the chosen tab's edges so it spans
     * that tab, and a 250 ms transition runs on the panel. The view model's selectedMenuItem is
     * updated, and the chosen tab view is returned.
     */
    fun selectAppStartingTab(appStartingTab: AppStartingTab, needToSendAnalytics: Boolean = true): AppStartingTabItemView {
        // Clear all selections
        bindingBanner.tabHome.isSelected = false
        bindingBanner.tabSecond.isSelected = false
        bindingBanner.tabThird.isSelected = false
        bindingBanner.tabFifth.isSelected = false
        bindingBanner.tabFourth.isSelected = false

        // The when covers every AppStartingTab value, so adding a value there needs a matching tab
        // view here. STOCK maps to tabFifth and REALESTATE to tabFourth.
        val selected = when (appStartingTab) {
            AppStartingTab.ASSET -> bindingBanner.tabHome
            AppStartingTab.BENEFIT -> bindingBanner.tabSecond
            AppStartingTab.PAYMENT -> bindingBanner.tabThird
            AppStartingTab.STOCK -> bindingBanner.tabFifth
            AppStartingTab.REALESTATE -> bindingBanner.tabFourth
        }

        selected.isSelected = true

        // Animate floatingPanel
        val constraintSet = ConstraintSet()
        constraintSet.clone(bindingBanner.constraintPanel)

        constraintSet.connect(
            R.id.floatingPanel,
            ConstraintSet.START,
            selected.id,
            ConstraintSet.START
        )
        constraintSet.connect(
            R.id.floatingPanel,
            ConstraintSet.END,
            selected.id,
            ConstraintSet.END
        )
        constraintSet.applyTo(bindingBanner.constraintPanel)

        val transition = AutoTransition().apply {
            setInterpolator(FastOutSlowInInterpolator())
            setDuration(250L)
            setStartDelay(0L)
        }
        TransitionManager.beginDelayedTransition(bindingBanner.constraintPanel, transition)

        // ViewModel의 상태 업데이트
        val previousItem = viewModelDefaultMenuSetting.selectedMenuItem
        viewModelDefaultMenuSetting.selectMenuItem(appStartingTab.menuItem)
        val newItem = viewModelDefaultMenuSetting.selectedMenuItem

        // Because the items are compared before and after, tapping the tab that is already
        // selected sends nothing, and neither does a call with needToSendAnalytics false.
        if (needToSendAnalytics && previousItem != newItem) {
            Analytics.sendNClickEvent(LcsCode.settingStartBanner, appStartingTab.nClickCode)
        }

        return selected
    }

    /**
     * Lifts the toast list above the banner area: the expanded margin while a banner shows, the
     * normal one otherwise. Left, top and right margins are set to 0, and with no activity the
     * bottom margin is 0 too. The cast throws if the list is not inside a ConstraintLayout.
     */
    fun updateToastMargins(isBannerVisible: Boolean) {
        val rvLP = toastRecyclerView.layoutParams as ConstraintLayout.LayoutParams
        val bottomMarginPx = activityRef.get()?.let {
            if (isBannerVisible) {
                it.resources.getDimension(CommonR.dimen.gfdBannerMarginExpanded).toInt()
            } else {
                it.resources.getDimension(CommonR.dimen.gfdBannerMargin).toInt()
            }
        } ?: 0
        rvLP.setMargins(
            0,
            0,
            0,
            bottomMarginPx
        )
        toastRecyclerView.layoutParams = rvLP
    }

    /**
     * Shows the panel only for adults and only when it is not already visible, so repeated calls
     * send one LCS event. The tab is selected without NClick analytics, the toast margin is
     * raised, the shared backdrop is shown, and the slide-up runs after layout.
     */
    fun showAppStartingBanner(appStartingTab: AppStartingTab) {
        if (!agePolicyResolver.isAdult()) {
            Logger.debug("BannerHost.showAppStartingBanner(): not adult")
            return
        }

        if (bindingBanner.startingBannerWrap.isVisible) return
        bindingBanner.startingBannerWrap.isVisible = true
        Analytics.sendLcsEvent(LcsCode.settingStartBanner, "common")
        selectAppStartingTab(appStartingTab, needToSendAnalytics = false)
        updateToastMargins(true)
        bindingBanner.bannerBg.isVisible = true
        bindingBanner.startingBannerWrap.post {
            runAppStartingAnimationWhenLaidOut(bindingBanner)
        }
        // Add listener once when toastRecyclerView first becomes visible
        if (isToastListenerPending) {
            toastRecyclerView.addOnItemTouchListener(touchListener)
            isToastListenerPending = false
        }
    }

    /**
     * Show GFD Banner
     */
    fun showGfdBanner() = lifecycleScope?.launch {
        // Returns the launched Job, or null when lifecycleScope is unset. All the checks below run
        // after a 200 ms wait, against the state at that moment.
        delay(ANIMATION_DURATION)

        val currentTranslationY = bindingBanner.gfdBannerArea.translationY
        val bannerWrapHeight = bindingBanner.bannerWrap.height
        Logger.debug("BannerHost.showGfdBanner() START - currentTranslationY=$currentTranslationY, bannerWrap.height=$bannerWrapHeight, isVisible=${bindingBanner.bannerWrap.isVisible}")

        // Drops the ad through resetGfdState when a start tab is pending, no ad has loaded, or the
        // start-tab panel is on screen. This way the path never shows the ad together with the
        // start-tab panel.
        if (viewModel.appStartingTab != null || viewModel.currentBannerType == null || bindingBanner.startingBannerWrap.isVisible) {
            viewModel.resetGfdState()
            return@launch
        }
        if (!viewModel.shouldShowGfdBanner()) {
            Logger.debug("BannerHost.showGfdBanner(): canShowGfdBanner() is false")
            return@launch
        }
        updateToastMargins(true)
        bindingBanner.bannerBg.isVisible = true
        bindingBanner.bannerWrap.isVisible = true

        // The visibility flag is set before the slide starts; the view event waits for
        // onGfdAnimationEnd.
        viewModel.setGfdBannerVisibility(true)
        bindingBanner.bannerWrap.post {
            startBannerAnimationWhenLaidOut(bindingBanner)
        }
        // Add listener once when toastRecyclerView first becomes visible
        if (isToastListenerPending) {
            toastRecyclerView.addOnItemTouchListener(touchListener)
            isToastListenerPending = false
        }
    }

    /**
     * Start App Starting Banner Animation
     */
    fun startAppStartingAnimation() {
        // Unlike the ad slide, this one has no end action and does not set isAnimating, so
        // onAppStartingLayoutChange never restarts it.
        val currentTranslationY = bindingBanner.startingBannerWrap.translationY
        val bannerHeight = bindingBanner.startingBannerWrap.height.toFloat()

        // If translationY is below the banner height, move the banner fully below the screen first
        if (currentTranslationY < bannerHeight && bannerHeight > 0) {
            Logger.debug("BannerHost.startAppStartingBannerAnimation() - Correcting translationY from $currentTranslationY to $bannerHeight before animation")
            bindingBanner.startingBannerWrap.translationY = bannerHeight
        }

        // Start slide-up animation
        Logger.debug("BannerHost.startAppStartingBannerAnimation() - translationY=${bindingBanner.startingBannerWrap.translationY}, height=${bindingBanner.startingBannerWrap.height}")
        bindingBanner.startingBannerWrap.animate()
            .setInterpolator(interpolator)
            .translationY(0f)
            .setDuration(300)
    }

    /**
     * Start Banner Animation
     */
    fun startBannerAnimation() {
        // With height 300, margin 24 and current offset 0, expectedHiddenTranslation is 324. The
        // area jumps to 324 and slides to 0 over 300 ms, while linearRow fades in over 200 ms. The
        // > 0 guard skips the jump when the area is unmeasured and has no margin.
        val params = bindingBanner.gfdBannerArea.layoutParams as? ViewGroup.MarginLayoutParams
        val currentTranslationY = bindingBanner.gfdBannerArea.translationY
        // Get actual height from layout
        val bannerHeight = bindingBanner.gfdBannerArea.height.toFloat()
        val marginBottom = params?.bottomMargin ?: 0

        // If current translationY is less than expected, correct it
        val expectedHiddenTranslation = bannerHeight + marginBottom
        if (currentTranslationY < expectedHiddenTranslation && expectedHiddenTranslation > 0) {
            Logger.debug("BannerHost.startBannerAnimation() - Correcting translationY from $currentTranslationY to $expectedHiddenTranslation before animation")
            bindingBanner.gfdBannerArea.translationY = expectedHiddenTranslation
        }

        // Mark as animating so that layout changes restart the animation
        isAnimating = true

        // Start slide-up animation
        Logger.debug("BannerHost.startBannerAnimation() - translationY=${bindingBanner.gfdBannerArea.translationY}, gfdBannerArea.height=$bannerHeight, marginBottom=$marginBottom")
        bindingBanner.linearRow.animate().setInterpolator(interpolator).alpha(1f).setDuration(ANIMATION_DURATION)
        bindingBanner.gfdBannerArea.animate()
            .setInterpolator(interpolator)
            .translationY(0f)
            .withEndAction {
                onGfdAnimationEnd(bindingBanner)
            }
            .setDuration(300)
    }

    /**
     * Falls back to the next banner type
     */
    fun retryLoadGfdAd(bannerType: BannerType, gfdData: Map<String, String>?) {
        // Only AD1 has a fallback. Its failure or snooze check leads to one AD2 attempt, and any
        // other type ends the chain, so each request starts at most two loads.
        if (bannerType == BannerType.AD1) {
            loadGfdAd(BannerType.AD2, gfdData)
        }
    }

    /**
     * Load GFD Ad
     */
    fun loadGfdAd(adfBannerType: BannerType, gfdData: Map<String, String>?) {
        // Loading goes on only when isBannerSnoozed returns true for this type; otherwise control
        // goes straight to the fallback.
        if (!viewModel.isBannerSnoozed(adfBannerType)) return retryLoadGfdAd(adfBannerType, gfdData)
        val gfdBannerArea = bindingBanner.gfdBannerArea
        // Set dimensionRatio for proper aspect ratio
        val isNarrow = isNarrowScreen()
        // On narrow screens the area height is set to 0 with a 360:150 ratio, so ConstraintLayout
        // sizes it from its width. onGfdLayoutChange later swaps the ratio for a computed height
        // if the width changes while the area is shown.
        if (isNarrow) {
            val params = gfdBannerArea.layoutParams as? ConstraintLayout.LayoutParams
            params?.let {
                it.dimensionRatio = "$BANNER_WIDTH:$BANNER_HEIGHT"
                it.height = 0  // Let ConstraintLayout calculate height from ratio
                gfdBannerArea.layoutParams = it
            }
        }
        // The ad unit id depends on both the banner type and the age policy. A null gfdData
        // becomes an empty map of custom parameters.
        val adParam = AdParam.Builder()
            .setAdUnitId(BannerType.adUnitId(adfBannerType, agePolicyResolver))
            .setCustomParam(gfdData.orEmpty())
            .build()
        val bannerAdView = BannerAdView(gfdBannerArea.context, adParam)
        bannerAdView.setBannerAdOptions(
            BannerAdOptions.Builder().setLayoutType(BannerViewLayoutType.FLUID_WIDTH).setHostParam(
                HostParam.Builder()
                    .addMetaParam("theme", "dark")
                    .addMetaParam("fontColor", "#FFFFFF")
                    .addMetaParam("fontSize", "10").build()
            ).build()
        )
        bannerAdView.clickHandler = object : ClickThroughHandler {
          override fun handleClickThroughs(context: Context, vararg clickThroughs: String): Boolean {
            Logger.debug("GfpBannerAdView: handleClick()")
            Analytics.sendAppsFlyerEvent(AppsFlyerEvent.AF_PAYMENT_GFD_CLICK)
            val urls = clickThroughs
            var hasHandledUrl = false
            var index = 0
            val size = urls.size
            while (index < size) {
                val url = urls[index]
                Logger.debug("GfpBannerAdView: clickThroughs($url)")
                if (!url.startsWith("http")) {
                    index++
                    continue
                }
                inAppBrowser.openWithReferer(bannerAdView.context, url)
                hasHandledUrl = true
                index++
            }
            return hasHandledUrl
          }
        }
        bannerAdView.setTimeoutMillis(30000L)
        bannerAdView.setAdListener(object : AdMetaListener() {
            // A tap on the ad closes the ad banner through hideAdBanners, which clears snooze.
            override fun onAdClicked(ad: BannerAd?) {
                super.onAdClicked(ad)
                hideAdBanners()
                Analytics.sendSimpleNClickEvent("Mpayapp.common/banner.image")
            }

            override fun onAdLoaded(ad: BannerAd?) {
                super.onAdLoaded(ad)
                Logger.debug("onAdLoaded")
                // currentBannerType must be set before viewModel.showGfdBanner, because
                // showGfdBanner in this class resets state and bails out when it is null. The area
                // is moved to its hidden offset before the ad view is added, so the new ad starts
                // below its slot.
                viewModel.currentBannerType = adfBannerType
                resetGfdViewStatus()
                bindingBanner.gfdBannerContainer.addView(bannerAdView)
                if (viewModel.hasGfdBanners()) viewModel.showGfdBanner()
            }

            override fun onAdFailed(ad: BannerAd?, errorInfo: GfpError?) {
                // Clears the type so a pending showGfdBanner does not show a failed banner. It
                // then logs the SDK error details when given and tries AD2 if this load was AD1.
                viewModel.currentBannerType = null
                if (errorInfo != null) {
                    Logger.debug(
                        buildString {
                            append(errorInfo.errorCode)
                            append(" sub code (will be good to tracking): ")
                            append(errorInfo.errorSubCode)
                            append("\n\t\terror message: ")
                            append(errorInfo.errorMessage)
                            append("\n\t\tad response info:\n")
                            append(ad?.responseInfo)
                            append("\n")
                        }
                    )
                }
                retryLoadGfdAd(adfBannerType, gfdData)
            }
        })
        bannerAdView.load()
    }

    /**
     * Narrow means the screen is no wider, in dp, than textTitleSize + 360 + horizontalPadding.
     * For example, 1080 px at density 3 is 360 dp; with textTitleSize 48 px (16 dp) and
     * horizontalPadding 60 px (20 dp) the requirement is 396 dp, so the screen counts as narrow.
     * With no activity or resources it returns false.
     */
    fun isNarrowScreen(): Boolean {
        val activity = activityRef.get() ?: return false
        val displayMetrics = activity.resources?.displayMetrics ?: return false
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density

        val requiredWidthDp =
            activity.resources.getDimensionPixelSize(R.dimen.textTitleSize) / displayMetrics.density + BANNER_WIDTH +
                    activity.resources.getDimensionPixelSize(R.dimen.horizontalPadding) / displayMetrics.density

        return screenWidthDp <= requiredWidthDp
    }

    /**
     * Slides the start-tab panel down by its height over 200 ms, then hides the backdrop, resets
     * the offset and lowers the toast margin. When appStartingSuppressed is set, those end steps
     * run at once without any slide.
     */
    internal fun animateHideBanner() {
        // If app starting banner is suppressed, hide banner instantly without animation
        if (viewModel.appStartingSuppressed) {
            bindingBanner.bannerBg.isVisible = false
            resetAppStartingViewStatus()
            updateToastMargins(false)
            return
        }

        val targetHeight = bindingBanner.startingBannerWrap.height.toFloat()
        bindingBanner.startingBannerWrap.animate()
            .setInterpolator(interpolator)
            .translationY(targetHeight)
            .withEndAction {
                onAppStartingHidden()
            }
            .setDuration(ANIMATION_DURATION)
    }

    /**
     * Hide Banner
     */
    private fun onAppStartingHidden() {
        bindingBanner.bannerBg.isVisible = false
        resetAppStartingViewStatus()
        updateToastMargins(false)
    }

    /**
     * Slides the ad area down by its height plus bottom margin and fades linearRow out, both over
     * 200 ms; the wrapper is made gone only at the end. When called from setupBanner before
     * layout, the height is 0, so the target is just the margin.
     */
    internal fun hideGfdBanner() {
        val params = bindingBanner.gfdBannerArea.layoutParams as? ViewGroup.MarginLayoutParams
        val bannerHeight = bindingBanner.gfdBannerArea.height.toFloat()
        val marginBottom = params?.bottomMargin ?: 0
        val targetTranslationY = bannerHeight + marginBottom
        val currentTranslationY = bindingBanner.gfdBannerArea.translationY
        val bannerWrapHeight = bindingBanner.bannerWrap.height

        Logger.debug("BannerHost.hideGfdBanner() START - currentTranslationY=$currentTranslationY, targetTranslationY=$targetTranslationY, gfdBannerArea.height=$bannerHeight, marginBottom=$marginBottom, bannerWrap.height=$bannerWrapHeight, isVisible=${bindingBanner.bannerWrap.isVisible}")

        bindingBanner.linearRow.animate().setInterpolator(interpolator).alpha(0f).setDuration(ANIMATION_DURATION)
        bindingBanner.gfdBannerArea.animate()
            .setInterpolator(interpolator)
            .translationY(targetTranslationY)
            .withEndAction {
                onHideGfdBannerEnd()
            }
            .setDuration(ANIMATION_DURATION)
    }

    private fun onHideGfdBannerEnd() {
        Logger.debug("BannerHost.hideGfdBanner() END - translationY=${bindingBanner.gfdBannerArea.translationY}")
        // bannerBg is shared with the start-tab panel, so it stays visible while that panel is
        // shown.
        if (!bindingBanner.startingBannerWrap.isVisible) bindingBanner.bannerBg.isVisible = false
        bindingBanner.bannerWrap.isVisible = false
        updateToastMargins(false)
    }

    fun initAppStartingListeners() {
        bindingBanner.textFooter.apply {
            // Converts the footer text with toSpanned so markup in the string resource is
            // rendered.
            text = context.getString(R.string.appStartingFooterText).toSpanned()
        }

        bindingBanner.iconButton.setOnClickListener { onSettingBannerCloseClick(it) }
        bindingBanner.tabHome.setOnClickListener { onAssetTabClick(it) }
        bindingBanner.tabSecond.setOnClickListener { onBenefitTabClick(it) }
        bindingBanner.tabThird.setOnClickListener { onPaymentTabClick(it) }
        bindingBanner.tabFifth.setOnClickListener { onStockTabClick(it) }
        bindingBanner.tabFourth.setOnClickListener { onRealEstateTabClick(it) }
        // titleText acts as the confirm button: tapping it saves the selected tab and closes the
        // panel.
        bindingBanner.titleText.setOnClickListener { onSettingConfirmClick(it) }
        // When the app config supplies a benefitTabTitle, it replaces the second tab's label.
        appConfigProvider.appConfig.abTesting.benefitTabTitle?.let {
            bindingBanner.tabSecond.setTextLabel(it.title)
        }

        // Starts the panel at its hidden offset; the layout listener added next keeps that offset
        // in step when the panel's height changes.
        resetAppStartingViewStatus()
        bindingBanner.startingBannerWrap.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onAppStartingLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    }

    fun initGfdBannerListeners() {
        bindingBanner.actionButton.setOnClickListener { onAppStartingCloseClick(it) }
        bindingBanner.linearRow.setOnClickListener { onAppStartingDismissClick(it) }
        bindingBanner.gfdBannerArea.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onGfdLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    }

    /**
     * Must run once before anything else in this class. activityRef and lifecycleScope are set
     * before bindViewModel so dimension lookups and the save observer work, the binding exists
     * before hideGfdBanner uses it, and listeners are wired last. Adding itself as a lifecycle
     * observer is what lets onResume run.
     */
    fun setupBanner(
        activity: ComponentActivity,
        container: ViewGroup,
        stackableToastClient: StackableToastClient,
        toastRecyclerView: StackableToastRecyclerView,
    ) {
        activityRef = WeakReference(activity)
        this.stackableToastClient = stackableToastClient
        this.container = container
        bindingBanner = MainTabBinding.bind(container)
        this.toastRecyclerView = toastRecyclerView
        this.lifecycleScope = activity.lifecycleScope
        activity.lifecycle.addObserver(this)
        bindViewModel(activity)
        // Starts the ad area hidden; nothing shows until an ad loads and the view model calls for
        // it.
        hideGfdBanner()
        initBannerListeners()
    }

    /**
     * Closes both panels: the ad banner with snooze cleared, and the start-tab panel through the
     * view model.
     */
    fun dismissBanners() {
        hideAdBanners()
        dismissSettingModal()
    }

    /**
     * hideAdBanners and resetBanners differ only in the snooze call: this one clears snooze and
     * resetBanners sets it. Both then run resetBannerState.
     */
    fun hideAdBanners() {
        viewModel.clearBannerSnooze()
        resetBannerState()
    }

    fun resetBanners() {
        viewModel.snoozeBanner()
        resetBannerState()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Skips the fetch while GfdLoader.cache holds entries; a null or empty cache lets it
        // continue.
        GfdLoader.cache?.apply { if (isNotEmpty()) return }
        // Only an authenticated session fetches.
        if (authSession.currentAuthState() !is AuthState.Authenticated) return
        runCatching {
            lifecycleScope?.launch {
                // The fetched data is only logged here.
                val gfdData = gfdLoader.loadSeqData()
                Logger.debug("GFD seg data[onResume()]: $gfdData")
            }
        }.onFailure {
            Logger.error("Failed to fetch GFD seg data: $it")
        }
    }
}
