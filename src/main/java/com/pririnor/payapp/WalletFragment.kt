/*
 * Hosts the wallet screen: a tab strip over a ViewPager2 whose pages come from the tab list in
 * WalletViewModel, plus a toolbar with an order-history button, a menu button and a notification
 * icon with an unread badge. onCreateView binds the views by hand and fails fast on a missing one.
 * onViewCreated wires click handlers, picks an initial tab from the navigation chain and starts
 * coroutines that collect navigation, swipe, badge, loading and tab-state flows. When the view
 * model emits an initialized tab state, setupTabs builds the pager adapter and a
 * WalletTabIndicatorMediator, which stays in tabIndicatorMediator until onDestroyView detaches it.
 * The user's choice between the pay tabs is written to preferences and read back when a later
 * navigation asks for "tabPay".
 */
package com.pririnor.payapp

import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.TooltipCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsConstants
import app.browser.InAppBrowser
import app.event.PaymentEvent
import app.nav.spec.AnyNavSpec
import app.nav.spec.PaymentNavSpec
import app.state.ReadyStateHolder
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.pririnor.payapp.common.app.event.TabEventBus
import com.pririnor.payapp.common.app.event.UiReloadEventBus
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import com.pririnor.payapp.common.app.nav.web.WebNavClient
import com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationViewModel
import com.pririnor.payapp.common.app.notification.feature.FeatureNotificationCenter
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.app.tab.payment.DefaultPaymentTab
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.extension.bindToLifecycle
import com.pririnor.payapp.common.extension.firstChild
import com.pririnor.payapp.common.extension.pagerTouchListener
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.webview.banner.BannerClient
import com.pririnor.welritec.core.extension.launchWhenCreated
import databinding.WalletTabItemLayoutBinding
import di.provider.DynamicThemeApplier
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import swipe.ViewPagerSwipeEnabler
import analytics.AnalyticsHolder
import viewbinding.WalletFragmentBinding
import androidx.viewbinding.ViewBindings
import kotlin.math.roundToInt

/**
 * Fragment whose dependencies are field-injected through the generated Hilt base class, so
 * injected fields are usable only after injection has run, before onCreateView.
 */
class WalletFragment : Hilt_WalletFragment() {

    /* =========================
     * Dependencies
     * ========================= */

    @Inject lateinit var featureNavigator: FeatureNavigator
    @Inject lateinit var dynamicThemeApplier: DynamicThemeApplier
    @Inject lateinit var walletTabEventBus: TabEventBus
    @Inject lateinit var viewPagerSwipeEnabler: ViewPagerSwipeEnabler
    @Inject lateinit var featureNotificationCenter: FeatureNotificationCenter
    @Inject lateinit var apiRoute: ApiRouterFacade
    @Inject lateinit var bannerClient: BannerClient
    /**
     * Its readyState flow drives a reload of the wallet state whenever it reports true; see
     * observeAppReadyState.
     */
    @Inject lateinit var paymentFeatureRouter: ReadyStateHolder
    /**
     * Opens the order-history URL from the payment details button in an in-app browser.
     */
    @Inject lateinit var walletNavigationBridge: InAppBrowser
    @Inject lateinit var appCommonPreferenceRepository: AppCommonPreferenceRepository
    @Inject lateinit var agePolicyResolver: AgePolicyResolver
    @Inject lateinit var uiReloadEventBus: UiReloadEventBus
    @Inject lateinit var paymentEventBus: PaymentEventBus
    @Inject lateinit var paymentInMemoryRepository: PaymentInMemoryRepository
    @Inject lateinit var stackableToastClient: StackableToastClient

    /* =========================
     * UI / State
     * ========================= */

    var tabLoadingAnimation: LifecycleBoundLottieAnimationView? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so coroutine collectors reach it with
     * safe calls while click handlers and setupTabs use !!.
     */
    var binding: WalletFragmentBinding? = null
    private val notificationViewModel: NotificationViewModel by viewModels()
    val walletViewModel: WalletViewModel by viewModels()

    /**
     * Attached to this fragment in onViewCreated; it is not detached anywhere in this class.
     */
    private val webNavClient = WebNavClient()

    /**
     * Holds the mediator built by setupTabs; its presence makes later setupTabs calls with
     * isReCreatedMediator true return early, and onDestroyView clears it so a recreated view
     * builds tabs again.
     */
    var tabIndicatorMediator : WalletTabIndicatorMediator? = null

    /**
     * Maps a selected tab position to its WalletTabDef through the current tab list and remembers
     * the pay tab the user picked, so resolveDefaultTab can reopen it for a "tabPay" request.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val tabState = walletViewModel.tabInitState.value
            // Before the tab list is initialized there is no position-to-tab mapping, so
            // selections then are not recorded.
            if (tabState is TabState.Init) {
                val tabDef = tabState.tabList.getOrNull(tab.position)
                Logger.debug("onTabSelected: $tabDef")
                when (tabDef) {
                    WalletTabDef.PAY -> appCommonPreferenceRepository.setDefaultPaymentTab(DefaultPaymentTab.QR_PAY)
                    WalletTabDef.MST_PAYMENT -> appCommonPreferenceRepository.setDefaultPaymentTab(DefaultPaymentTab.MST)
                    else -> Unit
                }
            }
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab) {
            // Reselecting a tab posts that tab's screen on the tab event bus; a position with no
            // matching WalletTabDef posts nothing.
            val tabDef = WalletTabDef.fromPosition(tab.position, binding!!.pagerView.adapter)
            tabDef ?: return
            walletTabEventBus.reselectEvent.post(tabDef.tabScreen)
        }
    }

    /**
     * Turns the "defaultTab" argument of a Payment navigation event into a tab. A missing argument
     * counts as "tabQr" and gives PAY, as does any unknown value. "tabPay" defers to the stored
     * preference: with MST stored, "tabPay" gives MST_PAYMENT.
     */
    fun resolveDefaultTab(e: FeatureNavEvent): WalletTabDef {
        return when (e.args.getString("defaultTab", "tabQr")) {
            "tabPay" -> when (appCommonPreferenceRepository.getDefaultPaymentTab()) {
                DefaultPaymentTab.QR_PAY -> WalletTabDef.PAY
                DefaultPaymentTab.MST -> WalletTabDef.MST_PAYMENT
                else -> WalletTabDef.PAY
            }
            "tabQr" -> WalletTabDef.PAY
            "tabCoupon" -> WalletTabDef.COUPON
            "tabMembership" -> WalletTabDef.MEMBERSHIP
            "tabMST" -> WalletTabDef.MST_PAYMENT
            else -> WalletTabDef.PAY
        }
    }

    /* =========================
     * Lifecycle
     * ========================= */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        val rootView = inflater.inflate(R.layout.wallet_fragment, container, false)

        // Each lookup may return null; the check below turns the first null, in this declaration
        // order, into an exception naming its resource.
        val notiBadgeView = ViewBindings.findChildViewById<View>(rootView, R.id.notiBadgeView)
        val notiContainerView = ViewBindings.findChildViewById(rootView, R.id.notiContainerView) as ConstraintLayout?
        val notiIconView = ViewBindings.findChildViewById(rootView, R.id.notiIconView) as AppCompatImageView?
        val pagerView = ViewBindings.findChildViewById(rootView, R.id.pagerView) as ViewPager2?
        val paymentDetailsButton = ViewBindings.findChildViewById(rootView, R.id.paymentDetailsButton) as TextView?
        val tabIndicatorView = ViewBindings.findChildViewById<View>(rootView, R.id.tabIndicatorView)
        val tabLoadingView = ViewBindings.findChildViewById(rootView, R.id.tabLoadingView) as LottieAnimationView?
        val tabView = ViewBindings.findChildViewById(rootView, R.id.tabView) as TabLayout?
        val tabViewContainer = ViewBindings.findChildViewById(rootView, R.id.tabViewContainer) as RelativeLayout?
        val toolbarContainer = ViewBindings.findChildViewById(rootView, R.id.toolbarContainer) as AppBarLayout?
        val toolbarMoreButton = ViewBindings.findChildViewById(rootView, R.id.toolbarMoreButton) as ConstraintLayout?

        if (
            notiBadgeView == null ||
            notiContainerView == null ||
            notiIconView == null ||
            pagerView == null ||
            paymentDetailsButton == null ||
            tabIndicatorView == null ||
            tabLoadingView == null ||
            tabView == null ||
            tabViewContainer == null ||
            toolbarContainer == null ||
            toolbarMoreButton == null
        ) {
            // 처음으로 찾지 못한 뷰의 ID를 보고한다.
            val missingViewId = when {
                notiBadgeView == null -> R.id.notiBadgeView
                notiContainerView == null -> R.id.notiContainerView
                notiIconView == null -> R.id.notiIconView
                pagerView == null -> R.id.pagerView
                paymentDetailsButton == null -> R.id.paymentDetailsButton
                tabIndicatorView == null -> R.id.tabIndicatorView
                tabLoadingView == null -> R.id.tabLoadingView
                tabView == null -> R.id.tabView
                tabViewContainer == null -> R.id.tabViewContainer
                toolbarContainer == null -> R.id.toolbarContainer
                else -> R.id.toolbarMoreButton
            }
            // Turns the numeric ID into its full resource name so the exception message is
            // readable, for example the package, type and entry name of the missing view.
            val missingId = rootView.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // The root is cast to CoordinatorLayout, so the layout's root element must be one or this
        // throws a ClassCastException.
        binding = WalletFragmentBinding(
            rootView as CoordinatorLayout,
            notiBadgeView,
            notiContainerView,
            pagerView,
            paymentDetailsButton,
            tabIndicatorView,
            tabLoadingView,
            tabView,
            tabViewContainer,
            toolbarContainer,
            toolbarMoreButton
        )
        // Bound to the fragment's lifecycle rather than the view lifecycle, so the animation
        // follows fragment start and stop.
        tabLoadingAnimation = tabLoadingView.bindToLifecycle(lifecycle)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Undoes in reverse what setupTabs registered: the tab layout mediator, the tab-selected
        // listener and the page-change callback, so none of them keeps references into the
        // destroyed views.
        val mediator = tabIndicatorMediator
        if (mediator != null) {
            mediator.tabLayoutMediator.detach()
            mediator.tabView.removeOnTabSelectedListener(mediator.onTabSelectedListener)
            mediator.pagerView.unregisterOnPageChangeCallback(mediator.onPageChangeCallback)
        }
        // Cleared before a later onCreateView so the next tab-state emission is not skipped by the
        // guard in setupTabs.
        tabIndicatorMediator = null
        super.onDestroyView()
        // Cleared after super so code running during super.onDestroyView still sees the binding.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the unread badge and wallet state are refreshed each time the
        // screen returns to the foreground.
        notificationViewModel.refreshNotiCount()
        walletViewModel.stateLoader.load(walletViewModel.viewModelScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stackableToastClient.bind(this)

        dynamicThemeApplier.setBackgroundColor(R.color.wallet_bg, false)
        // The background color is set first so apply uses it when theming the window and root
        // view.
        dynamicThemeApplier.apply(this, requireActivity().window, view)

        webNavClient.attach(this)

        // The final false is passed through to the banner client unchanged.
        bannerClient.bindToView(view, requireActivity(), false)

        // 현재 내비게이션 노드 이후에서 "Payment" 노드를 찾는다.
        var node = featureNavigator.navEvents().value
        // This walks forward from the current node and stops at the first "Payment" route. When
        // none follows, no tab is preselected here.
        var walletNode: FeatureNavEvent?
        while (true) {
            // A null current node or a node with no successor ends the walk with no Payment node
            // found.
            if (node?.next == null) {
                walletNode = null
                break
            }
            val next = node.next ?: throw RuntimeException("$node does not have next node.")
            if (next.name == PaymentNavSpec.ROUTE_NAME) {
                walletNode = next
                break
            }
            node = next
        }
        // When a Payment node exists, its arguments pick the tab, and that tab is sent to the view
        // model, which emits the tab state that the collectors below observe.
        walletNode?.let {
            resolveDefaultTab(it)
        }?.let {
            walletViewModel.selectTab(it)
        }

        val pagerView = binding!!.pagerView
        // Disabling child and padding clipping on the pager's inner list lets neighbouring pages
        // draw outside their bounds.
        val recyclerView = pagerView.firstChild
        if (recyclerView is RecyclerView) {
            recyclerView.setClipChildren(false)
            recyclerView.setClipToPadding(false)
        }

        // ViewPager2 내부 RecyclerView의 터치 슬롭을 7배로 늘려 드래그 감도를 낮춘다.
        try {
            // Reads private fields by name through reflection; if a field is absent or
            // inaccessible, the exception is logged and the pager keeps its default slop. With a
            // scaled slop of 8 px, the new value is 56 px.
            val configuration = ViewConfiguration.get(pagerView.context)
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("j")
            recyclerViewField.isAccessible = true
            val innerRecyclerView = recyclerViewField.get(pagerView)
            val touchSlopField = RecyclerView::class.java.getDeclaredField("x1")
            touchSlopField.isAccessible = true
            touchSlopField.set(innerRecyclerView, (configuration.scaledTouchSlop * 7.0f).roundToInt())
        } catch (error: Throwable) {
            Logger.debug(error.stackTraceToString())
        }

        pagerView.firstChild.let { recyclerView ->
            if(recyclerView is RecyclerView){
                // Removing before adding keeps pagerTouchListener registered once on the list,
                // even if it was already attached.
                recyclerView.removeOnItemTouchListener(pagerTouchListener)
                recyclerView.removeOnScrollListener(pagerTouchListener)
                recyclerView.addOnItemTouchListener(pagerTouchListener)
                recyclerView.addOnScrollListener(pagerTouchListener)
            }
        }

        binding!!.paymentDetailsButton.setOnClickListener {
            // The order-history URL is built from the API router, so it follows whatever
            // environment apiRoute targets.
            walletNavigationBridge.open(requireContext(), PayUrlMapper.getOrderHistoryUrl(apiRoute))
        }

        binding!!.toolbarMoreButton.setOnClickListener {
            featureNavigator.openWalletMenu()
        }

        binding!!.notiContainerView.setOnClickListener {
            featureNavigator.navigate(AnyNavSpec(AnyNavSpec.VALUE_NOTI_LIST))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Later navigations to "Payment" switch the tab while this screen is already shown. The
            // initial choice comes from the node walk above.
            featureNavigator.navEvents()
                .filterNotNull()
                .filter { it.name == PaymentNavSpec.ROUTE_NAME }
                .collect { event ->
                    val tabDef = resolveDefaultTab(event)
                    walletViewModel.selectTab(tabDef)
                }
        }

        // Mirrors the shared swipe flag onto the pager, so other screens can block or allow
        // horizontal paging here.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewPagerSwipeEnabler.isSwipeEnabled.collect { isEnabled ->
                binding?.pagerView?.run {
                    isUserInputEnabled = isEnabled
                }
            }
        }

        binding!!.tabView.addOnTabSelectedListener(tabSelectedListener)

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Counts map to a boolean, so a badge shows for any count above zero; INVISIBLE rather
            // than GONE keeps the icon layout from shifting when it hides.
            notificationViewModel.unreadCountState.map { it > 0 }.collect { hasNew ->
                binding?.notiBadgeView?.let {
                    if (!hasNew) {
                        it.visibility = View.INVISIBLE
                    } else {
                        it.visibility = View.VISIBLE
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on every start and is cancelled on stop, so loading visibility
            // only updates while the view is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                walletViewModel.isTabLoading.collect { isLoading ->
                    binding?.tabLoadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
            }
        }

        // Tabs are built from the first initialized tab state; later emissions reach setupTabs but
        // return early while a mediator exists.
        observeTabInitState()
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Refreshes the unread count when the notification list is dismissed, so the badge
            // reflects notifications read there.
            uiReloadEventBus.subscribe("OnDismissNotiListFragment") {
                notificationViewModel.refreshNotiCount()
            }
        }

        // The main performance trace is ended here only when the wallet is the default main tab
        // for the user's age policy; otherwise this screen is not the app's first screen.
        val defaultMenu = appCommonPreferenceRepository.getDefaultMenu(agePolicyResolver.isAdult())
        if (MainTabDef.fromDefaultMenu(defaultMenu, agePolicyResolver) == MainTabDef.WALLET) {
            val code = AnalyticsConstants.Performance.End.MAIN
            AnalyticsHolder.payTracer?.sendCode(code)
        }

        viewLifecycleOwner.launchWhenCreated {
            // A finished payment clears the in-memory payment state so the next payment starts
            // from a reset repository.
            paymentEventBus.subscribeEvent(PaymentEvent.PaymentFinished) {
                paymentInMemoryRepository.resetState()
            }
        }
    }

    /* =========================
     * Helper functions
     * ========================= */

    private fun observeAppReadyState() {
        // Every true emission reloads the wallet state in the view model's scope, so the load
        // outlives this view's collector.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            paymentFeatureRouter.readyState.collect { isReady ->
                if (isReady) {
                    walletViewModel.stateLoader.load(walletViewModel.viewModelScope)
                }
            }
        }
    }

    private fun observeScrollToTopEvent() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            walletTabEventBus.scrollToTopEvent.collect {
                // Any scroll-to-top event expands the collapsing toolbar; the event's payload is
                // ignored.
                binding?.toolbarContainer?.setExpanded(true)
            }
        }
    }

    private fun observeTabNotification() {
        // Forwards notifications to the view model only while started, so tab badges update from
        // the notification center while visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            featureNotificationCenter.notifications.collect { notification ->
                walletViewModel.updateTabNotification(notification)
            }
        }
    }

    private fun observeTabInitState() {
        // Only TabState.Init emissions build tabs; other states leave the current tabs as they
        // are.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            walletViewModel.tabInitState.collect { tabInitState ->
                if (tabInitState is TabState.Init) {
                    setupTabs(tabInitState.tabList, true)
                }
            }
        }
    }

    /**
     * Builds pager pages and tab views for tabList and wires the indicator. With
     * isReCreatedMediator true and a mediator already present it does nothing, which makes
     * repeated Init emissions harmless.
     */
    fun setupTabs(tabList: List<WalletTabDef>, isReCreatedMediator: Boolean) {
        if(isReCreatedMediator && tabIndicatorMediator!=null ) return

        // A new adapter replaces any previous pages; it is created before the mediator so attach
        // can create one tab per page.
        binding!!.pagerView.adapter = WalletPagerAdapter(this, tabList)
        val tabView = binding!!.tabView
        val mediator = WalletTabIndicatorMediator(
            tabView = tabView,
            indicatorView = binding!!.tabIndicatorView,
            pagerView = binding!!.pagerView,
            tabList = tabList,
            walletViewModel = walletViewModel,
            featureNotificationCenter = featureNotificationCenter,
            walletTabEventBus = walletTabEventBus
        )
        // Attaching creates the tabs from the adapter, so tabCount below matches the page count.
        mediator.tabLayoutMediator.attach()
        tabView.run {
            repeat(tabCount) {
                getTabAt(it)?.apply {
                    // Replaces each default tab view with the custom item layout, copying the tab
                    // text into its title view.
                    val itemBinding = WalletTabItemLayoutBinding.bind(
                        LayoutInflater.from(this@run.context).inflate(
                            R.layout.wallet_tab_item_layout,
                            this@run,
                            false
                        )
                    )
                    (itemBinding.titleView as TextView).text = text
                    customView = itemBinding.root
                    // Clearing the tooltip stops the long-press tooltip that tabs show by default.
                    TooltipCompat.setTooltipText(view, null)
                }
            }
        }

        // 탭 레이아웃이 측정된 경우 바로 인디케이터 너비를 맞추고, 아니면 레이아웃 이후에 맞춘다.
        val mediatorPager = mediator.pagerView
        // When the tab layout is already measured, the indicator width is the layout width split
        // evenly across pages, for example 1080 px over 4 pages gives 270 px; check throws if
        // there are no pages.
        if (tabView.measuredWidth > 0 && tabView.measuredHeight > 0) {
            val itemCount = mediatorPager.adapter?.itemCount ?: 0
            check(itemCount > 0)
            mediator.indicatorWidth = tabView.measuredWidth / itemCount
            val indicatorView = mediator.indicatorView
            val layoutParams = indicatorView.layoutParams
            layoutParams.width = mediator.indicatorWidth
            indicatorView.layoutParams = layoutParams
            WalletTabIndicatorMediator.updateIndicator(mediator)
        } else {
            // Otherwise the width is computed after the next layout pass by the global layout
            // listener.
            tabView.viewTreeObserver.addOnGlobalLayoutListener(TabIndicatorLayoutListener(tabView, mediator))
        }
        // Registered after the indicator is sized, and removed again in onDestroyView through the
        // stored mediator.
        tabView.addOnTabSelectedListener(mediator.onTabSelectedListener)
        mediatorPager.registerOnPageChangeCallback(mediator.onPageChangeCallback)
        tabIndicatorMediator = mediator

        // These collectors start only once tabs exist; each call of this method past the guard
        // starts another set.
        observeAppReadyState()
        observeScrollToTopEvent() // scrollTop 이벤트 구독
        observeTabNotification()
        // Asks the notification center to sync after the tab-notification collector has started.
        featureNotificationCenter.syncNotification()
    }

    companion object
}
