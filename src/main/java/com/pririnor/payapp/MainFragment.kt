/*
 * Runs the app's main screen: a pager of bottom tabs, a footer of in-app browser buttons, stacked
 * toasts, a banner and the back-press confirmation. onCreate binds services and starts
 * lifecycle-scoped collectors, onCreateView inflates both bindings, and onViewCreated builds
 * BottomTabMediator and then FeatureNavMediator, which takes the tab mediator. Browser screens
 * call connect, and its state callback is the only writer of webNavState, which drives tab
 * visibility and the back-press check handed to the tab mediator. The bindings and both mediators
 * exist only between onCreateView/onViewCreated and onDestroyView, so every lifecycle method that
 * touches them assumes a view.
 */
package com.pririnor.payapp

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerHandler
import com.pririnor.payapp.common.analytics.pelralin.domain.AppsFlyerEvent
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.backpress.BackPressConfirmationHandler
import com.pririnor.payapp.common.app.countrycode.PayAppCountryRefresher
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.app.nav.web.NavHost
import com.pririnor.payapp.common.app.nav.web.WebNavEvent
import com.pririnor.payapp.common.app.nav.web.WebNavHostConnection
import com.pririnor.payapp.common.app.nav.web.WebNavHostConnectionImpl
import com.pririnor.payapp.common.app.nav.web.WebNavState
import com.pririnor.payapp.common.app.notice.AppNoticeEventBus
import com.pririnor.payapp.common.app.notice.NoticeAction
import com.pririnor.payapp.common.app.permission.host.FragmentPermissionHost
import com.pririnor.payapp.common.app.policy.AdultCongratulationDialogFragment
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.app.preferences.LauncherIconManager
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.app.toast.StackableToastHost
import com.pririnor.payapp.common.appconfig.AppConfigStore
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.common.overseasconfig.OverseasConfigurationsCache
import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.common.preferences.CommonPreferencesRepository
import com.pririnor.payapp.core.appstate.AppStateProvider
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.LogoutMonitor
import com.pririnor.payapp.feature.lens.ui.MpmCameraActivity
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.util.OverseasConfigurationsRefresher
import com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorBottomSheetDialogFragment
import com.pririnor.payapp.feature.wallet.ui.common.WalletBalanceCardStyleManager
import com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletBottomSheetFragment
import com.pririnor.payapp.feature.webview.WebNavButtonStyler
import com.pririnor.payapp.feature.webview.banner.BannerClient
import com.pririnor.payapp.feature.webview.banner.BannerHost
import com.pririnor.payapp.firebase.fcm.CustomPushNotifier
import com.pririnor.payapp.firebase.fcm.PayFirebaseTokenProvider
import com.pririnor.payapp.firebase.fcm.PushTokenMediator
import com.pririnor.payapp.thirdparty.mss.MssChecker
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker
import com.pririnor.payapp.ui.navigation.BottomTabMediator
import com.pririnor.payapp.ui.navigation.FeatureNavMediator
import com.pririnor.welritec.core.extension.launchWhenCreated
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.core.extension.launchWhenStarted
import app.di.providers.PayAppCountryMediator
import app.devsettings.DevSettingProvider
import app.config2.FeatureFlag
import app.event.ConnectedAccountEvent
import app.event.PaymentEvent
import app.state.ReadyStateHolder
import app.webview.nav.WebViewNavigator
import app.binding2.ViewPagerToastBinding
import app.binding3.ImageButtonGroupBinding
import app.preferences.BottomTabTooltipPolicyController
import app.analytics2.Analytics
import app.nav.spec.CurrencyCalculatorNavSpec
import app.telretro.MpmActivityResult
import app.telretro.MpmPaymentContract
import dashboard.DashboardWebPageRouter
import fragment.ext.dismissChildFragments
import fragment.ext.dismissFragmentsExcept
import coroutine.AppCoroutineScope
import appinit.AppInitializer
import vaccine.store.DialogLauncher
import launcher.LauncherIconSelectorBottomSheetFragment
import logging.Logger
import onboarding.OnboardingTracker
import tooltip.TooltipGroup
import auth.session2.isAuthenticated
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

@AndroidEntryPoint
class MainFragment : MainFragmentBase(), NavHost {

  companion object {
    /**
     * Also the key under which the pre-logout hook is registered with logoutMonitor in onCreate.
     */
    const val TAG = "MainFragment"

    /**
     * Builds an instance with no arguments bundle.
     */
    fun create() = MainFragment()
  }

  /**
   * Here it is only asked for tooltip policies, from onBottomTabRefresh.
   */
  private val mainViewModel by viewModels<MainViewModel>()

  /**
   * Attached in onViewCreated with an age-dependent anchor view and a banner-aware interceptor.
   */
  private val backPressConfirmationHandler = BackPressConfirmationHandler()

  /**
   * Declared before activityResultLauncher because property initializers run in declaration order,
   * and the launcher's initializer reads this callback.
   */
  private val activityResultCallback =
    ActivityResultCallback(::onActivityResult)

  /**
   * Registered while the fragment is constructed, since activity-result registration must happen
   * before the fragment is created; the launcher is handed to FeatureNavMediator.
   */
  private val activityResultLauncher =
    registerForActivityResult(MpmPaymentContract(), activityResultCallback)

  /**
   * Written only by the onStateChanged callback of the connection built in connect; the tab
   * mediator's onBackPressed lambda reads it on each call, so it always sees the newest state.
   */
  private var webNavState: WebNavState = WebNavState.InitialState

  /**
   * Set in onCreateView; reading binding while this is null throws from the !! operator.
   */
  private var _binding: ViewPagerToastBinding? = null
  private val binding get() = _binding!!

  /**
   * Wraps the footer view inside the main binding rather than a separately inflated layout.
   */
  private var _browserNavBinding: ImageButtonGroupBinding? = null
  private val browserNavBinding get() = _browserNavBinding!!

  // Tab mediator
  @Suppress("LateinitUsage")
  private lateinit var featureNavMediator: FeatureNavMediator

  /**
   * Both mediators are assigned in onViewCreated; onPause, onSaveInstanceState, onDestroyView and
   * currentTabName read them and would throw if called before that.
   */
  @Suppress("LateinitUsage")
  private lateinit var bottomTabMediator: BottomTabMediator

  // browser navigator
  private var webNavigator: WebNavHostConnectionImpl? = null

  /**
   * Gets a fragment-backed permission host in onCreate, before the notification permission request
   * in onViewCreated uses it.
   */
  @Inject lateinit var permissionGranter: PermissionGranter

  @Inject lateinit var payFirebaseTokenProvider: PayFirebaseTokenProvider

  @Inject lateinit var featureNavigator: FeatureNavigator

  @Inject lateinit var appUiReadyProvider: ReadyStateHolder

  @Inject lateinit var dashboardWebPageRouter: DashboardWebPageRouter

  @Inject lateinit var mssChecker: MssChecker

  @Inject lateinit var antivirusChecker: AntivirusChecker

  /**
   * Its initialize is run only from the dev-tool long-click listener set by setLongClickOnTab.
   */
  @Inject lateinit var devToolNavigator: AppInitializer

  @Inject lateinit var stackableToastHost: StackableToastHost

  @Inject lateinit var bannerHost: BannerHost

  @Inject lateinit var bannerClient: BannerClient

  @Inject lateinit var inAppBrowser: WebViewNavigator

  @Inject lateinit var vaccineLauncher: DialogLauncher

  @Inject lateinit var devSettingProvider: DevSettingProvider

  @Inject lateinit var appCommonPreferenceRepository: AppCommonPreferenceRepository

  @Inject lateinit var pushTokenMediator: PushTokenMediator

  @Inject lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

  @Inject lateinit var stackableToastClient: StackableToastClient

  @Inject lateinit var overseasConfigurationsRefresher: OverseasConfigurationsRefresher

  /**
   * Used for the overseas configuration refresh so that work is launched in this injected scope
   * rather than in the fragment's lifecycleScope.
   */
  @Inject lateinit var applicationScope: AppCoroutineScope

  @Inject lateinit var bottomTabTooltipPolicyController: BottomTabTooltipPolicyController

  @Inject lateinit var appStateProvider: AppStateProvider

  @Inject lateinit var appConfigProvider: AppConfigStore

  @Inject lateinit var commonPreferencesRepository: CommonPreferencesRepository

  @Inject lateinit var payAppCountryRefresher: PayAppCountryRefresher

  @Inject lateinit var authSession: AuthSession

  @Inject lateinit var appsFlyerHandler: AppsFlyerHandler

  @Inject lateinit var paymentEventBus: PaymentEventBus

  @Inject lateinit var appNoticeEventBus: AppNoticeEventBus

  @Inject lateinit var customPushNotifier: CustomPushNotifier

  @Inject lateinit var agePolicyResolver: AgePolicyResolver

  @Inject lateinit var walletEventBus: WalletEventBus

  @Inject lateinit var logoutMonitor: LogoutMonitor

  @Inject lateinit var walletBalanceCardStyleManager: WalletBalanceCardStyleManager

  @Inject lateinit var launcherIconManager: LauncherIconManager

  @Inject lateinit var overseasConfigurationsCache: OverseasConfigurationsCache

  @Inject lateinit var payAppCountryMediator: PayAppCountryMediator

  /**
   * Each button forwards one WebNavEvent to the current connection; when no browser is connected
   * the safe call does nothing, but the click event is still logged.
   */
  private fun setupBrowserNavButtons() {
    browserNavBinding.closeButton.setOnClickListener {
      webNavigator?.emit(WebNavEvent.DISCARD)
      Analytics.sendSimpleNClickEvent("Mpayapp.common/browser.close")
    }
    browserNavBinding.backButton.setOnClickListener {
      webNavigator?.emit(WebNavEvent.BACK)
      Analytics.sendSimpleNClickEvent("Mpayapp.common/browser.back")
    }
    browserNavBinding.forwardButton.setOnClickListener {
      webNavigator?.emit(WebNavEvent.FORWARD)
      Analytics.sendSimpleNClickEvent("Mpayapp.common/browser.forward")
    }
    browserNavBinding.reloadButton.setOnClickListener {
      webNavigator?.emit(WebNavEvent.REFRESH)
      Analytics.sendSimpleNClickEvent("Mpayapp.common/browser.refresh")
    }
  }

  /**
   * Fills a debug text view with device size, app window size, resource qualifier size and
   * density, when the dev setting asks for it.
   */
  private fun updateResolutionDebugView() {
    val resolutionDebugView = binding.resolutionDebugView
    // The view is hidden first, so turning the setting off also clears it from screen before the
    // early return.
    resolutionDebugView.isGone = devSettingProvider.isShouldShowResolution.not()
    if (devSettingProvider.isShouldShowResolution.not()) return

    val displayMetrics = requireContext().resources.displayMetrics ?: return

    // On API 30 and later the size is taken from the current window metrics bounds; below that
    // from getRealMetrics of the default display. A missing activity ends the whole method through
    // the return inside the elvis.
    val (realWidth, realHeight) =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        with(activity?.windowManager?.currentWindowMetrics ?: return) {
          bounds.width() to bounds.height()
        }
      } else {
        @Suppress("DEPRECATION")
        val display = activity?.windowManager?.defaultDisplay ?: return
        val metrics = DisplayMetrics().apply { display.getRealMetrics(this) }
        metrics.widthPixels to metrics.heightPixels
      }

    // Density converts pixels to dp. Example: 1080 px at density 2.625 gives 411.43, which toInt
    // truncates to 411dp.
    val scale = displayMetrics.density
    val configuration = resources.configuration

    val deviceScreenResolutionPixel =
      "${realWidth}px x ${realHeight}px"
    val deviceScreenResolutionDp =
      "${(realWidth.div(scale)).toInt()}dp x ${(realHeight.div(scale)).toInt()}dp"

    val appWindowResolutionPixel =
      "${displayMetrics.widthPixels}px x ${displayMetrics.heightPixels}px"
    val appWindowResolutionDp =
      "${(displayMetrics.widthPixels.div(scale)).toInt()}dp x " +
          "${(displayMetrics.heightPixels.div(scale)).toInt()}dp"

    // These are the dp values the system uses to pick resource qualifiers, which can differ from
    // the pixel sizes divided by density.
    val availableResourceResolution =
      "${configuration.screenWidthDp}dp x ${configuration.screenHeightDp}dp"

    val displayDensity = resources.displayMetrics.density

    val debugViewText =
      "Device Screen\n" +
          "$deviceScreenResolutionPixel" +
          " / $deviceScreenResolutionDp\n" +
          "App Window\n" +
          "$appWindowResolutionPixel" +
          " / $appWindowResolutionDp\n" +
          "Available Resource Qualifier\n" +
          "$availableResourceResolution\n" +
          "Current Display Density\n" +
          "$displayDensity"

    binding.resolutionDebugView.text = debugViewText
  }

  /**
   * An initial state selects the default tab; a navigatable state hides the bottom navigation and
   * styles the browser buttons for that state.
   */
  private fun updateBottomTabs(webNavState: WebNavState) {
    when (webNavState) {
      is WebNavState.InitialState -> {
        bottomTabMediator.selectDefaultTab()
      }
      is WebNavState.Navigatable -> {
        // When the tab mediator reports navigation disabled, the browser state is ignored, and
        // neither the tabs nor the browser buttons change.
        if (bottomTabMediator.isNavigationEnabled().not()) return
        bottomTabMediator.hideNavigation()
        openWebNav(webNavState)
      }
    }
  }

  private fun isFeatureNavSpec(featureNavSpec: FeatureNavBuilder): Boolean {
    return featureNavSpec is CurrencyCalculatorNavSpec
  }

  /**
   * Discards at most one pending feature navigation per call: the peeked builder is removed and
   * the navigator is told it was consumed. With nothing pending it returns at once.
   */
  private fun consumePendingNavigation() {
    val featureNavBuilder = featureNavigator.peekPending() ?: return
    featureNavigator.removePending(featureNavBuilder)
    featureNavigator.notifyConsumed()
  }

  /**
   * Maps the pager's current position to a tab name through the tab mediator; null when that
   * position has no name.
   */
  val currentTabName: String? get() {
    return bottomTabMediator.tabNameAt(binding.pager.currentItem)
  }

  /**
   * Each subscription runs in its own started-scoped coroutine, so both bottom sheets can be
   * requested independently on the child fragment manager.
   */
  private fun subscribeWalletEvents() {
    launchWhenStarted {
      walletEventBus.subscribeEvent(
        ConnectedAccountEvent.ShowLauncherIconSelectorBottomSheet
      ) {
        LauncherIconSelectorBottomSheetFragment.show(childFragmentManager)
      }
    }

    launchWhenStarted {
      walletEventBus.subscribeEvent(ConnectedAccountEvent.ShowDecorationWalletBottomSheet) {
        DecorationWalletBottomSheetFragment.show(childFragmentManager)
      }
    }
  }

  /**
   * Registers adult tab ids with the tooltip text and arrow views they should use.
   */
  private fun showBottomTabTooltips() {
    with(bottomTabTooltipPolicyController.bottomTabTooltipViewController) {
      val adultSection = binding.sectionBinding.adultSection
      // Tab ids can share a view pair: myasset and finance both use slot 0, and benefit and point
      // both use slot 1.
      putGroup("myasset", TooltipGroup(adultSection.tooltipText0, adultSection.tooltipArrow0))
      putGroup("finance", TooltipGroup(adultSection.tooltipText0, adultSection.tooltipArrow0))
      putGroup("benefit", TooltipGroup(adultSection.tooltipText1, adultSection.tooltipArrow1))
      putGroup("point", TooltipGroup(adultSection.tooltipText1, adultSection.tooltipArrow1))
      putGroup("payment", TooltipGroup(adultSection.tooltipText2, adultSection.tooltipArrow2))
      putGroup("stock", TooltipGroup(adultSection.tooltipText3, adultSection.tooltipArrow3))
      putGroup("realestate", TooltipGroup(adultSection.tooltipText4, adultSection.tooltipArrow4))
    }
  }

  /**
   * Tells the tooltip controller which tab is selected and then asks the view model for tooltip
   * policies; if the pager position maps to no tab id, neither happens.
   */
  private fun onBottomTabRefresh() {
    val currentItem = binding.pager.currentItem
    // The pager position is converted to a tab id by the mediator, not used directly.
    val currentTabId = bottomTabMediator.currentTabId(currentItem) ?: return
    bottomTabTooltipPolicyController.setSelectedTab(currentTabId)
    mainViewModel.getTooltipPolicies()
  }

  /**
   * Clears registered groups once, then on every age-policy emission registers the adult or youth
   * tooltip set; only the youth path also refreshes the selected tab and policies.
   */
  private fun initBottomTooltip() = launchWhenCreated {
    bottomTabTooltipPolicyController.bottomTabTooltipViewController.clearGroups()
    agePolicyResolver.adultFlow.collect {
      // A null emission means the age policy is not yet known, so nothing is registered.
      if (it == null) return@collect
      if (agePolicyResolver.isAdult()) {
        showBottomTabTooltips()
      } else {
        showYouthTooltips()
        onBottomTabRefresh()
      }
    }
  }

  /**
   * Publishes GetCurrentTab only when the stored last tab index for the current age group equals
   * the tab shown now. Example: stored 2 and current 2 publishes GetCurrentTab(2); stored 2 and
   * current 0 publishes nothing.
   */
  private fun notifyTabBadge() {
    val lastTabIndex = appCommonPreferenceRepository.getLastTabIndex(agePolicyResolver.isAdult())
    bottomTabMediator.currentTabIndex().also { currentIndex ->
      if (lastTabIndex == currentIndex) {
        appNoticeEventBus.publish(NoticeAction.GetCurrentTab(currentIndex))
      }
    }
  }

  // region Youth Tab management
  private fun showYouthTooltips() {
    // Youth tab ids get their own keys with the youth section's text and arrow views; they share
    // no slots.
    with(bottomTabTooltipPolicyController.bottomTabTooltipViewController) {
      val youthSection = binding.sectionBinding.youthSection
      putGroup("mywallet-youth", TooltipGroup(youthSection.tooltipText0, youthSection.tooltipArrow0))
      putGroup("paypet-youth", TooltipGroup(youthSection.tooltipText1, youthSection.tooltipArrow1))
      putGroup("payment-youth", TooltipGroup(youthSection.tooltipText2, youthSection.tooltipArrow2))
      putGroup("remit-youth", TooltipGroup(youthSection.tooltipText3, youthSection.tooltipArrow3))
      putGroup("stock-youth", TooltipGroup(youthSection.tooltipText4, youthSection.tooltipArrow4))
    }
  }
  // endregion

  private fun startOverseasSync() {
    // Cache writes are enabled before the refresh starts, and this runs on every resume.
    overseasConfigurationsCache.enableWrites()
    overseasConfigurationsRefresher.updateConfigurations(applicationScope)
  }

  /**
   * Only styles the footer buttons for the given state; the false flag is passed through to the
   * styler unchanged.
   */
  private fun openWebNav(webNavState: WebNavState.Navigatable) {
    WebNavButtonStyler.applyNavStyle(webNavState, browserNavBinding, false)
  }

  /**
   * The listener is set only while isDevToolEnabled is true; it returns true so the long press is
   * consumed and no click follows.
   */
  private fun setLongClickOnTab(view: View) {
    if (isDevToolEnabled()) {
      view.setOnLongClickListener {
        devToolNavigator.initialize(requireContext())
        return@setOnLongClickListener true
      }
    }
  }

  private fun isDevToolEnabled(): Boolean {
    return FeatureFlag.isEnabled().not()
  }

  /**
   * The resolver decides whether the dialog is due; this method only shows it on the child
   * fragment manager.
   */
  private fun showAdultCongratulationIfNeeded() {
    if (agePolicyResolver.shouldShowCongratulation()) {
      AdultCongratulationDialogFragment.show(childFragmentManager)
    }
  }

  /**
   * Returns false when the fragment has no activity or no installed activity matches the intent.
   */
  private fun canResolveActivity(intent: Intent): Boolean {
    return activity?.packageManager?.resolveActivity(intent, 0) != null
  }

  // Dismisses child dialogs; a currency calculator request keeps that sheet open.
  private fun handleNavEvent(navEventName: String = ""): Boolean {
    // The same callback is passed to both dismiss paths, so a Dismissed payment event is emitted
    // either way.
    val onDismissed: () -> Unit = { paymentEventBus.emitEvents(PaymentEvent.Dismissed) }
    if (navEventName == "CurrencyCalculator") {
      return dismissFragmentsExcept(CurrencyCalculatorBottomSheetDialogFragment::class, onDismissed)
    }
    // With the default empty name every child fragment is dismissed, and the result is always
    // false.
    dismissChildFragments(onDismissed)
    return false
  }

  /**
   * Starting only after a successful resolve means an unmatched deep link is silently ignored
   * instead of raising ActivityNotFoundException.
   */
  private fun openDeepLink(deepLink: Uri) {
    val intent = Intent(Intent.ACTION_VIEW, deepLink)
    if (canResolveActivity(intent)) {
      startActivity(intent)
    }
  }

  /**
   * Startup order matters here: the permission host and the age resolver are bound in onCreate,
   * before onViewCreated requests permissions and calls isAdult.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    pushTokenMediator.bind(this)
    payFirebaseTokenProvider.refreshToken()
    permissionGranter.setPermissionHost(FragmentPermissionHost(this))
    agePolicyResolver.bind(this)
    // The flag is marked before the registration event is sent, so later launches skip this block
    // and the event goes out once.
    if (commonPreferencesRepository.isFirstVisited().not()) {
      commonPreferencesRepository.markFirstVisited()
      Analytics.sendAppsFlyerEvent(AppsFlyerEvent.AF_COMPLETE_REGISTRATION)
    }
    // Keeps the token provider's state flow collected while the fragment is at least created; the
    // values themselves are discarded.
    lifecycleScope.launchWhenCreated {
      payFirebaseTokenProvider.state.collectLatest { }
    }
    // Each age-policy emission while started may show the congratulation dialog and re-check the
    // tab badge.
    launchWhenStarted {
      agePolicyResolver.adultFlow.collect {
        showAdultCongratulationIfNeeded()
        notifyTabBadge()
      }
    }
    // Runs before logout; adults return early, and for others the decoration wallet info is
    // cleared in lifecycleScope.
    logoutMonitor.registerBeforeLogout(TAG) {
      if (agePolicyResolver.isAdult()) return@registerBeforeLogout
      walletBalanceCardStyleManager.clearDecorationWalletInfo(lifecycleScope)
    }
  }

  /**
   * Both bindings are set here, before onViewCreated wires the footer buttons and pager.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = ViewPagerToastBinding.inflate(inflater, container, false)
    // The browser button group binds to the existing footer root, so it holds views from the same
    // layout as binding.
    _browserNavBinding = ImageButtonGroupBinding.bind(binding.footerBinding.root)
    stackableToastClient.bind(this@MainFragment)
    return binding.root
  }

  /**
   * The tab mediator is released before the feature mediator detaches; super is called last so
   * both still run while the view exists.
   */
  override fun onDestroyView() {
    bottomTabMediator.release()
    featureNavMediator.detach()
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()
    // Stores the tab index the user leaves on, which the banner client may use later.
    bannerClient.storeLastTabIndex(bottomTabMediator.currentTabIndex())
  }

  /**
   * Runs every time the screen resumes: refresh the debug overlay, restart the overseas sync and
   * drop one pending navigation.
   */
  override fun onResume() {
    super.onResume()
    updateResolutionDebugView()
    startOverseasSync()
    consumePendingNavigation()
  }

  /**
   * The tab mediator writes its state into the same bundle that onViewCreated later passes back to
   * its constructor.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    bottomTabMediator.saveState(outState)
  }

  override fun onStop() {
    super.onStop()
    // After a 500 ms delay, checks whether the whole app has left the foreground and, if so, lets
    // the icon manager reset the launcher icon. When the view is already gone nothing is posted.
    view?.postDelayed({
      if (appStateProvider.isForeground.not()) {
        Logger.log("MainFragment.onStop(): isAppInForeground().not()")
        launcherIconManager.resetIconIfNeeded()
      } else {
        Logger.log("MainFragment.onStop()")
      }
    }, 500)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The onboarding-complete event is sent once; marking the tracker right after makes later
    // views skip it.
    if (OnboardingTracker.isOnboardingComplete(requireContext()).not()) {
      Logger.log("Analytics: send lcs onboardingComplete")
      Analytics.sendLcsEvent(LcsCode.onboardingComplete, "etcs")
      OnboardingTracker.markOnboardingComplete(requireContext())
    }

    // The toast host is attached before the banner setup, which receives the same toast recycler
    // view and client.
    stackableToastHost.attach(requireActivity(), binding.toastRecyclerView)

    bannerHost.setupBanner(
      activity = requireActivity(),
      container = binding.toolbarBinding.root,
      stackableToastClient = stackableToastClient,
      toastRecyclerView = binding.toastRecyclerView
    )

    bannerClient.bindToFragment(this, false)

    // The confirmation anchor is chosen on each call, so it follows the age group current at the
    // time of the press.
    backPressConfirmationHandler.attachWithViewProvider(
      fragment = this,
      confirmMessageResId = R.string.bnr_pay_notice_confirm_msg_1,
      confirmMessageAnchorViewProvider = {
        if (agePolicyResolver.isAdult()) {
          binding.sectionBinding.adultSection.groupSeparator
        } else {
          binding.sectionBinding.youthSection.viewLineSection5
        }
      },
      backPressInterceptor = {
        if (bannerClient.isBannerAvailable()) {
          // A visible banner is stopped and released, and true marks the back press as handled;
          // otherwise the interceptor returns false.
          bannerClient.stopBanner()
          bannerClient.releaseBanner()
          return@attachWithViewProvider true
        }
        return@attachWithViewProvider false
      }
    )

    val viewPager = binding.pager
    // Set to the number of MainTabDef entries.
    viewPager.offscreenPageLimit = MainTabDef.values().size
    // Adults get MainTabPagerAdapter2 and everyone else MainTabPagerAdapter; the choice is made
    // once per view creation.
    val adapter = if (agePolicyResolver.isAdult()) {
      MainTabPagerAdapter2(this)
    } else {
      MainTabPagerAdapter(this)
    }
    viewPager.adapter = adapter

    // The stored default menu for the age group is mapped to a MainTabDef, whose ordinalIndex
    // becomes the first page, set without a smooth scroll.
    val defaultMenu = appCommonPreferenceRepository.getDefaultMenu(agePolicyResolver.isAdult())
    val defaultTab = MainTabDef.fromDefaultMenu(defaultMenu, agePolicyResolver)
    viewPager.setCurrentItem(defaultTab.ordinalIndex, false)

    // Built before featureNavMediator because that mediator takes it as a constructor argument;
    // the saved state bundle lets it restore what onSaveInstanceState wrote. Its onBackPressed
    // lambda returns canGoBack of the latest browser state.
    bottomTabMediator = BottomTabMediator(
      requireActivity().window,
      binding.root,
      binding,
      lifecycle,
      savedInstanceState,
      featureNavigator,
      mssChecker,
      bottomTabTooltipPolicyController,
      appConfigProvider,
      payAppCountryRefresher,
      onClickMPM = {
        Analytics.sendSimpleNClickEvent("Mpayapp.pay/mpm.open")
        MpmCameraActivity.startActivity(requireContext())
      },
      onBackPressed = { webNavState.canGoBack },
      bannerClient = bannerClient,
      appNoticeEventBus = appNoticeEventBus,
      agePolicyResolver = agePolicyResolver,
      walletEventBus = walletEventBus,
      appCommonPreferenceRepository = appCommonPreferenceRepository
    ).start()

    // Attached to this fragment; it receives the result launcher, tab mediator and routers it
    // needs to carry out feature navigation.
    featureNavMediator = FeatureNavMediator(
      lifecycleScope,
      paymentInMemoryRepository,
      featureNavigator,
      appUiReadyProvider,
      bottomTabMediator,
      dashboardWebPageRouter,
      inAppBrowser,
      vaccineLauncher,
      activityResultLauncher,
      mssChecker,
      bannerClient,
      appCommonPreferenceRepository,
      agePolicyResolver,
    ).attach(this@MainFragment)

    // Both the adult asset tab and the youth wallet tab get the dev-tool long press; each call
    // checks the flag itself.
    setLongClickOnTab(binding.sectionBinding.adultSection.assetTab)
    setLongClickOnTab(binding.sectionBinding.youthSection.ngenWalletTab)

    setupBrowserNavButtons()
    initBottomTooltip()
    subscribeWalletEvents()

    // Notification permission is requested once per view creation; both outcomes are only logged.
    lifecycleScope.launchWhenCreated {
      permissionGranter.requestPermissions(arrayOf(Permission.POST_NOTIFICATION))
        .ifAllGranted { Logger.log("Post Notification Permission Granted") }
        .ifDenied { Logger.log("Post Notification Permission Denied") }
    }

    // Every app-state emission re-checks whether the current tab matches the stored last tab.
    lifecycleScope.launchWhenCreated {
      appStateProvider.stateFlow.collect {
        notifyTabBadge()
      }
    }

    // While resumed, each unauthenticated auth state dismisses all child fragments through the
    // default handleNavEvent; its return value is unused here.
    launchWhenResumed {
      authSession.authStateFlow()
        .filter { !it.isAuthenticated() }
        .collect { handleNavEvent() }
    }

    // Re-checks the congratulation dialog on each app-state change while resumed.
    launchWhenResumed {
      appStateProvider.stateFlow.collect {
        showAdultCongratulationIfNeeded()
      }
    }
  }

  /**
   * Replaces any previous browser connection: the old one is disconnected and cleared, the tabs
   * are updated for the initial state, and the new connection is stored as webNavigator.
   */
  override fun connect(initState: WebNavState): WebNavHostConnection {
    webNavigator?.disconnect()
    webNavigator = null
    updateBottomTabs(initState)
    // webNavState is written only when this connection reports a change, so until then it keeps
    // the previous value.
    return WebNavHostConnectionImpl(
      this,
      initState,
      onStateChanged = { changedState ->
        webNavState = changedState
        updateBottomTabs(changedState)
      }
    ).also {
      this@MainFragment.webNavigator = it
    }
  }

  private fun onActivityResult(result: MpmActivityResult) {}

}
