/*
 * Runs the stock home screen, which shows either a one-time onboarding pager or the main content:
 * a ranking card carousel in a collapsing app bar above a two-page tab pager. A preference flag
 * chooses which part shows, and hideOnboarding clears the flag and swaps to the main content.
 * Ranking card loads start from onViewCreated, onResume, onboarding dismissal and view model
 * reload events, and all go through requestRankingCards. That method drops a load while onboarding
 * is visible and drops an unforced load while another is still unanswered. View model flows,
 * collected for the view's lifetime, drive refresh state, card visibility, tab position and app
 * bar animation.
 */
package com.pririnor.payapp.feature.stock.ui.home

import app.analytics2.Analytics
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.pririnor.payapp.R
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.core.secure.SecurePreferences
import com.pririnor.payapp.feature.stock.ui.common.NationType
import com.pririnor.payapp.feature.stock.ui.common.StockCommonHelper
import com.pririnor.payapp.feature.stock.ui.common.StockWebViewLauncher
import com.pririnor.payapp.feature.stock.ui.home.onboarding.StockHomeOnBoardingAutoSnapMediator
import com.pririnor.payapp.feature.stock.ui.ranking.BottomSheetStateObserver
import com.pririnor.payapp.feature.stock.ui.ranking.RankingTabChangeObserver
import com.pririnor.payapp.feature.stock.ui.realtime.RealtimePricePatcher
import com.pririnor.payapp.feature.stock.ui.widget.recycler.StockTabPagerAdapter
import com.pririnor.payapp.feature.stock.ui.widget.tab.StockTabMediator
import com.pririnor.payapp.feature.stock.ui.widget.tab.TabDef
import com.pririnor.payapp.feature.stock.ui.widget.tab.TabIndicatorLayoutListener

import databinding.StockHomeFragmentBinding
import app.devsettings.DevSettingProvider
import logging.Logger
import observer.StockRankingTabClickObserver
import rankingcard.RankingCardScrollHelper
import stockhome.OnBoardingDataSource
import stockhome.RankingCardDataSource
import stockhome.RankingCardMapper
import stockhome.StockHomeEventHandler
import stockhome.StockHomeStateHolder
import stockhome.StockListAdapterHelper
import stockhome.StockTabFactory
import stockhome.StockTabMapper
import tabitem.StockTabItemBinding
import androidx.appcompat.widget.TooltipCompat
import typeface.TypefaceCache

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StockHomeFragment : BaseStockHomeFragment() {
    companion object {
        /**
         * One key serves both ways: child fragments post under it, and onViewCreated posts the
         * relayed result to the parent under the same key.
         */
        private const val REQUEST_CODE_STOCKS = "stock_fragment_request_code"

        /**
         * An absent value reads as true, so onboarding shows until hideOnboarding stores false.
         */
        private const val KEY_ONBOARDING_NEED_TO_SHOW = "key_onboarding_need_to_show"
    }

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    @Inject
    lateinit var rankingCardDataSource: RankingCardDataSource

    @Inject
    lateinit var onBoardingDataSource: OnBoardingDataSource

    @Inject
    lateinit var rankingCardMapper: RankingCardMapper

    @Inject
    lateinit var stockListAdapterHelper: StockListAdapterHelper

    @Inject
    lateinit var stockTabMapper: StockTabMapper

    @Inject
    lateinit var stockTabFactory: StockTabFactory

    @Inject
    lateinit var stockHomeStateHolder: StockHomeStateHolder

    @Inject
    lateinit var stockCommonHelper: StockCommonHelper

    @Inject
    lateinit var stockHomeEventHandler: StockHomeEventHandler

    @Inject
    lateinit var devSettingProvider: DevSettingProvider

    @Inject
    lateinit var realtimePricePatcher: RealtimePricePatcher

    @Inject
    lateinit var reloadRequestObserver: ReloadRequestObserver

    @Inject
    lateinit var rankingTabChangeObserver: RankingTabChangeObserver

    @Inject
    lateinit var stockWebViewLauncher: StockWebViewLauncher

    @Inject
    lateinit var onBoardingStateObserver: OnBoardingStateObserver

    @Inject
    lateinit var homePtrBlockObserver: HomePtrBlockObserver

    @Inject
    lateinit var rankingTabClickObserver: StockRankingTabClickObserver

    @Inject
    lateinit var bottomSheetStateObserver: BottomSheetStateObserver

    @Inject
    lateinit var homeRefreshObserver: HomeRefreshObserver

    /** While not 0, pull-to-refresh stays off whatever the block observer says. */
    var unusedCounter = 0

    /** Set after the first ranking card swipe; only later swipes send their click code. */
    var unusedFlag = false

    private var _binding: StockHomeFragmentBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set the backing field.
     */
    val binding: StockHomeFragmentBinding get() = _binding!!

    val viewModel: StockHomeViewModel by viewModels()

    /**
     * Makes only the first onResume request ranking cards with visiblePossible true.
     */
    var isFirstResume = true
    /**
     * Lazy because requireContext throws until the fragment is attached; the first read happens in
     * checkOnboardingVisibility.
     */
    private val sharedPreferences by lazy {
        SecurePreferences.get(requireContext(), "Stock", "")
    }

    /**
     * Lazy because it reads binding views, so it must not be touched before onCreateView;
     * attachToLifecycle in onViewCreated creates it.
     */
    private val onBoardingAutoSnapMediator by lazy {
        StockHomeOnBoardingAutoSnapMediator(
            binding.onBoardingRecyclerView,
            binding.dot0,
            binding.dot1
        )
    }

    private fun loadOnboarding() {
        // Pull-to-refresh stays off while onboarding shows; the callback given to createAdapter
        // turns it back on before hiding onboarding.
        binding.swipeRefreshLayout.isEnabled = false
        val vb = onBoardingAutoSnapMediator.createAdapter {
            binding.swipeRefreshLayout.isEnabled = true
            hideOnboarding(reload = true)
        }
        binding.onBoardingRecyclerView.adapter = vb
    }

    fun hideOnboarding(reload: Boolean) {
        // Storing false makes checkOnboardingVisibility show the main content on every later view
        // creation.
        sharedPreferences.edit().putBoolean(KEY_ONBOARDING_NEED_TO_SHOW, false).apply()
        binding.onBoardingLayout.isVisible = false
        binding.coordinatorLayout.isVisible = true
        // The layout swap above must happen first: requestRankingCards returns at once while
        // onBoardingLayout is visible.
        if (reload) {
            lifecycleScope.launch {
                delay(400)
                // Not forced, so it is skipped if an earlier request is still waiting for
                // rankingCardsLoaded.
                requestRankingCards(visiblePossible = false, force = false)
            }
        }
    }

    /**
     * Mirrors view model state through observeFlows; 6 applies only until the first emission.
     */
    var rankingCardCount = 6
    var nationType = NationType.KOR
    var currentTab: TabDef = StockHomeTabDef.RECENT
    /**
     * In-flight guard: set by requestRankingCards, cleared when viewModel.rankingCardsLoaded
     * emits.
     */
    private var isRankingRequesting = false
    /**
     * Holds the latest offset from the app bar listener: 0 when fully expanded, negative as it
     * collapses.
     */
    private var appBarVerticalOffset = 0
    private var isAppBarScrolledNotToTop = false

    private val scrollTabToTopInterpolator by lazy { DecelerateInterpolator() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = StockHomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands this fragment to the patcher before any flow or load starts.
        realtimePricePatcher.fragment = this

        // Setup UI
        setupUiSwipeRefresh()
        setupUiAppBarLayout()
        setupUiRankingCard()
        setupUiTabPager()
        setupUiOnBoardingRecyclerView()
        // Creates the lazy mediator here, after the binding exists.
        onBoardingAutoSnapMediator.attachToLifecycle(this)

        // Observe Flows
        observeFlows()

        // The incoming bundle is dropped; the parent receives an empty bundle under the same key.
        childFragmentManager.setFragmentResultListener(REQUEST_CODE_STOCKS, viewLifecycleOwner) { _, _ ->
            setFragmentResult(REQUEST_CODE_STOCKS, bundleOf())
        }

        // Check OnBoarding
        checkOnboardingVisibility()
    }

    private fun setupUiSwipeRefresh() {
        binding.swipeRefreshLayout.run {
            setColorSchemeResources(R.color.pull_to_refresh_icon)

            // Only starts the refresh; the spinner follows viewModel.isRefreshing in observeFlows.
            setOnRefreshListener {
                lifecycleScope.launch {
                    stockHomeStateHolder.refresh()
                }
            }
        }
    }

    private fun setupUiAppBarLayout() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            appBarVerticalOffset = verticalOffset
            // Read lazily by the lambda given to RankingCardScrollHelper, so each call sees the
            // current state.
            isAppBarScrolledNotToTop = verticalOffset != 0
        })
    }

    private fun setupUiRankingCard() {
        binding.rankingCardRecyclerView.apply {
            itemAnimator = null
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // While cards are dragged or settling, pull-to-refresh is off so the swipe
                        // is not taken as a refresh; it returns once scrolling is idle.
                        binding.swipeRefreshLayout.isEnabled = newState == RecyclerView.SCROLL_STATE_IDLE
                    }
                }
            )
            RankingCardScrollHelper.attach(this) { isAppBarScrolledNotToTop }
            PagerSnapHelper().attachToRecyclerView(this)
        }
    }

    private fun setupUiTabPager() {
        val items = listOf(StockHomeTabDef.RECENT, StockHomeTabDef.MY)
        val adapter = StockTabPagerAdapter(this, items)
        binding.pagerView.let {
            it.adapter = adapter
            // With swiping disabled, pages change only through tab clicks and the pagerPosition
            // flow.
            it.isUserInputEnabled = false
        }

        val tabView = binding.tabView
        val tabMediator = StockTabMediator(tabView, binding.tabIndicatorView, binding.pagerView, items, viewModel)
        tabMediator.tabLayoutMediator.attach()

        // Replace every tab with the custom tab item view
        for (position in 0 until tabView.tabCount) {
            val tab = tabView.getTabAt(position) ?: continue
            val itemBinding = StockTabItemBinding.bind(
                LayoutInflater.from(tabView.context).inflate(R.layout.stock_tab_item, tabView, false)
            )
            itemBinding.tabText.text = tab.text
            itemBinding.tabText.setTypeface(
                TypefaceCache.get(tabView.context),
                if (tabMediator.viewPager.currentItem == position) Typeface.BOLD else Typeface.NORMAL
            )
            tab.customView = itemBinding.root
            itemBinding.root.setOnClickListener { tabMediator.viewPager.currentItem = position }
            // Clears the long-press tooltip on each tab.
            TooltipCompat.setTooltipText(tab.view, null)
        }

        // The indicator takes the width of one tab once the tab layout has been measured
        if (tabView.measuredWidth > 0 && tabView.measuredHeight > 0) {
            val itemCount = tabMediator.viewPager.adapter?.itemCount ?: 0
            // Throws IllegalStateException with no pages, which also keeps the division below from
            // dividing by zero.
            check(itemCount > 0)
            // Tabs share the width equally: a 1080 px tab row with 2 pages gives each tab 540 px.
            tabMediator.tabWidth = tabView.measuredWidth / itemCount
            val indicatorView = tabMediator.indicatorView
            val layoutParams = indicatorView.layoutParams
            layoutParams.width = tabMediator.tabWidth
            indicatorView.layoutParams = layoutParams
            StockTabMediator.updateIndicator(tabMediator)
        } else {
            tabView.viewTreeObserver.addOnGlobalLayoutListener(TabIndicatorLayoutListener(tabView, tabMediator))
        }
        tabMediator.viewPager.registerOnPageChangeCallback(tabMediator.pageChangeCallback)
    }

    private fun setupUiOnBoardingRecyclerView() {
        PagerSnapHelper().attachToRecyclerView(binding.onBoardingRecyclerView)
        binding.onBoardingRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Dots update only once the snap has settled.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    val position = (recyclerView.layoutManager as? LinearLayoutManager)
                        ?.findFirstCompletelyVisibleItemPosition() ?: return
                    binding.dot0.isChecked = position == 0
                    binding.dot1.isChecked = position == 1
                }
            }
        )
    }

    private fun observeFlows() {
        // Collectors run in the view lifecycle scope, so they stop when the view is destroyed and
        // never touch a cleared binding.
        viewLifecycleOwner.lifecycleScope.run {
            launch { viewModel.nationType.collect { nationType = it } }
            launch { viewModel.selectedTab.collect { currentTab = it } }
            launch { viewModel.rankingCardCount.collect { rankingCardCount = it } }
            launch { viewModel.rankingCardVisibility.collect { updateRankingCardVisibility(it.visiblePossible, it.isEmpty) } }
            launch { viewModel.animateAppBarLayoutTab.collect { animateAppBarOffset(shrink = it) } }
            // Lets the next unforced requestRankingCards through.
            launch { viewModel.rankingCardsLoaded.collect { isRankingRequesting = false } }
            launch { viewModel.isRefreshing.collect { binding.swipeRefreshLayout.isRefreshing = it } }
            launch {
                viewModel.reloadRankingCards.collect {
                    // Forced, so it passes the in-flight guard; it keeps cards visible only if
                    // their container is already shown.
                    requestRankingCards(visiblePossible = binding.rankingCardContainer.isVisible, force = true)
                }
            }
            launch { viewModel.scrollToTop.collect { binding.appBarLayout.setExpanded(true, true) } }
            launch { viewModel.pagerPosition.collect { binding.pagerView.currentItem = it } }
            // Always reloads cards after the onboarding swap.
            launch { viewModel.onBoardingHidden.collect { hideOnboarding(reload = true) } }
            launch { ObserveFlowsLaunch8(this@StockHomeFragment).invoke() }
            launch { observeNavEvents() }
            launch { observeOnBoardingVisibility() }
            launch { collectHomeTabClicks() }
        }
    }

    private fun checkOnboardingVisibility() {
        // Fails fast when the dev settings provider has not been injected
        devSettingProvider
        with(binding) {
            val needToShow = sharedPreferences.getBoolean(KEY_ONBOARDING_NEED_TO_SHOW, true)
            onBoardingLayout.isVisible = needToShow
            coordinatorLayout.isVisible = needToShow.not()
            // On first run no cards load now; they load once onboarding is hidden.
            if (needToShow) {
                loadOnboarding()
            } else {
                lifecycleScope.launch {
                    // If this request is still unanswered when onResume runs, onResume's unforced
                    // request is dropped.
                    requestRankingCards(visiblePossible = true, force = false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Card
        Logger.debug("StockHomeFragment.onResume($isFirstResume)")
        // Later resumes request with visiblePossible false, passing the choice of visibility to
        // the view model.
        requestRankingCards(visiblePossible = isFirstResume, force = false)
        isFirstResume = false

        // Lcs Onboarding Card
        with(binding) {
            // Sends the onboarding event on every resume while onboarding is still shown.
            if (onBoardingLayout.isVisible) {
                val url = "client://pay.example/" + LcsCode.stockHomeOnbiarding.code
                Logger.debug("Analytics.sendLcsEventInternal: $url")
                Analytics.sendLcsEvent(LcsCode.stockHomeOnbiarding)
            }
        }
    }

    fun requestRankingCards(visiblePossible: Boolean, force: Boolean) {
        with(binding.onBoardingLayout) {
            // No cards load while onboarding covers the screen.
            if (isVisible) return
        }

        // Example: with a request pending, a later unforced call from onResume returns here, while
        // a reloadRankingCards call with force true goes on and re-sets the flag.
        if (force.not() && isRankingRequesting) {
            return
        }
        isRankingRequesting = true

        // force is passed on as isRequest; the nation type is the last value collected from the
        // view model.
        viewModel.requestRankingCards(
            isRequest = force,
            visiblePossible = visiblePossible,
            nationType = nationType
        )
    }

    /**
     * @param isEmpty true일때 ranking card 대신 빈 화면 노출
     */
    private fun updateRankingCardVisibility(visiblePossible: Boolean, isEmpty: Boolean) {
        with(binding) {
            // When visiblePossible is false, the list and the empty view keep their previous
            // visibility inside the hidden container.
            rankingCardContainer.isVisible = visiblePossible
            if (visiblePossible) {
                rankingCardRecyclerView.isVisible = isEmpty.not()
                rankingCardRecyclerViewFallbackEmpty.root.isVisible = isEmpty
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen counts onboarding as seen: the flag is stored and the main content
        // shows on return, so later loads are no longer blocked.
        hideOnboarding(reload = false)
    }

    /**
     * AppBarLayout behavior의 offset을 애니메이션으로 변경
     * @param shrink true이고 ranking card가 보이면 ranking card 영역만큼 올림
     */
    fun animateAppBarOffset(shrink: Boolean) {
        with(binding) {
            val params = appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
            (params?.behavior as? AppBarLayout.Behavior)?.apply {
                val endValue = when {
                    // Example: a 300 px card list with a 24 px top margin gives -324, moving the
                    // app bar up by the card area; any other case returns to 0, fully expanded.
                    shrink && rankingCardRecyclerView.isVisible -> {
                        // Shrink
                        val margin =
                            resources.getDimensionPixelSize(R.dimen.stock_home_ranking_pager_top_margin)
                        -(rankingCardRecyclerView.height + margin)
                    }
                    else -> 0
                }
                ValueAnimator.ofInt().apply {
                    interpolator = scrollTabToTopInterpolator
                    addUpdateListener { animator: ValueAnimator ->
                        val value = animator.animatedValue as Int
                        setTopAndBottomOffset(value)
                    }
                    // The animation starts at the behavior's current offset, so it runs smoothly
                    // from wherever the user left the app bar.
                    setIntValues(topAndBottomOffset, endValue)  // Start, End
                    duration = resources.getInteger(android.R.integer.config_mediumAnimTime)
                        .toLong()
                }.start()
            }
        }
    }
}
