/*
 * Shows the coupon card list in a RecyclerView and routes its clicks and swipes to view models
 * shared with its parent and grandparent fragments. onViewCreated wires the adapter and layout
 * manager, then starts four collectors tied to the view lifecycle. Navigation reset events refresh
 * the card layout and scroll to a coupon, and coupon UI state is diffed into the adapter's list.
 * The selected coupon key enables swiping, and coupon tab clicks either reload the list or scroll
 * it to the top. ListAnimationHelper relays layout refreshes only when the navigation state
 * version has changed since the last refresh.
 */
package com.pririnor.payapp.feature.coupon.ui.list

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import browser.InAppBrowser
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.event.TabEventBus
import com.pririnor.payapp.common.app.widget.cardstack.v2.CardListLayoutManager
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.common.tab.TabScreen
import com.pririnor.payapp.feature.coupon.core.ui.CouponDiffCallback
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import com.pririnor.payapp.feature.coupon.core.ui.CouponViewModel
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponAndBrandUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponKey
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.GiftCardUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.PlaceCouponUiModel
import com.pririnor.payapp.feature.coupon.ui.CouponNavState
import com.pririnor.payapp.feature.coupon.ui.CouponNavViewModel
import databinding.CouponListBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import logging.Logger
import router.CouponSettings
import tracking.page.screen.coupon.CouponPageCodes

class CouponListFragment : CouponBaseFragment() {

    @Inject
    lateinit var walletTabEventBus: TabEventBus
    @Inject
    lateinit var couponWebPageRouter: CouponSettings
    @Inject
    lateinit var inAppBrowser: InAppBrowser
    /**
     * Set in onCreateView and read with !! everywhere, so every use must come after onCreateView.
     */
    private var binding: CouponListBinding? = null

    /**
     * Resolves to the grandparent fragment, so the two view models below come from that fragment's
     * store rather than this one's. requireParentFragment throws if there is no parent, so this
     * must first be read while the fragment is attached.
     */
    private val couponOwner by lazy(LazyThreadSafetyMode.NONE) {
        requireParentFragment().requireParentFragment()
    }
    private val couponViewModel by viewModels<CouponViewModel>(ownerProducer = { couponOwner })
    private val giftCardViewModel by viewModels<CouponGiftViewModel>(ownerProducer = { couponOwner })

    /**
     * The navigation view model is scoped one level up, to the direct parent, unlike the coupon
     * view models.
     */
    private val navOwner by lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
    private val navViewModel by viewModels<CouponNavViewModel>(ownerProducer = { navOwner })

    /**
     * itemClickListener is declared further down, but this lazy body runs only on first access,
     * after construction has initialized that property, so the adapter never receives null.
     */
    private val couponCardAdapter by lazy {
        CouponCardAdapter(
            couponViewModel = couponViewModel,
            giftCardViewModel = giftCardViewModel,
            itemClickListener = itemClickListener,
        )
    }
    /**
     * Kept at fragment level, so its lastVersion survives view recreation.
     */
    private val listAnimationHelper by lazy {
        ListAnimationHelper(navViewModel)
    }
    // Created in onViewCreated from the current binding, so it always wraps the current view.
    private lateinit var progressView: LifecycleBoundLottieAnimationView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            CouponListBinding.inflate(inflater, container, false).also { this.binding = it }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The progress animation is bound to the view lifecycle, not the fragment lifecycle.
        progressView = LifecycleBoundLottieAnimationView(binding!!.couponListProgressView)
        progressView.bindLifecycle(viewLifecycleOwner.lifecycle)

        binding!!.couponListView.apply {
            adapter = couponCardAdapter
            // The lambda is read on demand, so the layout manager sees the group boundary that the
            // UI-state collector writes before it dispatches updates.
            layoutManager = CardListLayoutManager(this) { couponCardAdapter.firstItemIndexOfSecondGroup }
        }
        // Toggles select-all and returns false only when both the navigation state and the coupon
        // state allow editing; every other swipe returns true.
        binding!!.couponListSwipeContainer.setOnSwipeBackListener {
            // If in edit mode, unselect all
            val isEditable = navViewModel.uiState.value !is CouponNavState.CouponNavStateLoadingEdit &&
                    navViewModel.uiState.value !is CouponNavState.CouponNavStateCoupons
            if (isEditable && couponViewModel.uiState.value.isEditable) {
                couponViewModel.toggleSelectAll()
                return@setOnSwipeBackListener false
            }
            true
        }

        // launchWhenStarted suspends each collector while the view is below STARTED and cancels it
        // with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            navViewModel.uiStateFlow
                .filterIsInstance<CouponNavState.CouponNavStateReset>()
                .collect { event ->
                    val animationStarted = listAnimationHelper.refreshLayout(binding!!)

                    // 레이아웃 갱신 애니메이션이 시작되었으면 기다린 뒤 해당 쿠폰 위치로 스크롤
                    scrollToCoupon(
                        couponKey = event.couponKey,
                        delayMillis = if (animationStarted) LayoutRefreshAnimDelay else 0L,
                    )
                }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Drives both the progress animation and the adapter contents from the same state
            // emission.
            couponViewModel.uiState.collect { uiState ->
                progressView.setVisible(uiState.loadingState.asLottieVisibility())

                // The diff must be computed before currentList is cleared, because the callback
                // receives that same list object as oldList. Clearing it first would diff the new
                // list against itself.
                val diffResult = CouponDiffCallback(
                    oldList = couponCardAdapter.currentList,
                    newList = uiState.couponList,
                ).let {
                    // With move detection off, a reordered item is reported as a removal plus an
                    // insertion.
                    DiffUtil.calculateDiff(it, false)
                }
                couponCardAdapter.currentList.clear()
                couponCardAdapter.currentList.addAll(uiState.couponList)
                // Set before dispatching updates so the layout pass triggered by the dispatch
                // reads the new boundary.
                couponCardAdapter.firstItemIndexOfSecondGroup = computeFirstItemIndexOfSecondGroup(uiState.couponList)

                diffResult.dispatchUpdatesTo(couponCardAdapter)

                // The returned flag is ignored here, and the layout is refreshed only if the
                // navigation version moved.
                listAnimationHelper.refreshLayout(binding!!)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Swiping is enabled exactly while some coupon key is selected, and disabled when the
            // key is null.
            navViewModel.selectedCouponKeyFlow.map { selectedKey ->
                selectedKey != null
            }.collect { isSelected ->
                binding!!.couponListSwipeContainer.isEnabled = isSelected
            }
        }

        // On tab click: refresh if the list is on top, otherwise move the list to the top
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            walletTabEventBus.consumeOnClick(screen = TabScreen.COUPON) {
                val list = binding!!.couponListView
                // An unknown layout manager counts as on top, so a tab click then always reloads.
                val isOnTop =
                    when (val layoutManager = list.layoutManager) {
                        is CardListLayoutManager -> layoutManager.isOnTop()
                        is LinearLayoutManager -> layoutManager.U0() == 0
                        else -> true
                    }
                if (isOnTop) {
                    // Refresh list
                    sendCouponTabRefreshNClickEvent()
                    // force = true requests the load even if an initial load has already happened.
                    couponViewModel.requestInitialLoad(force = true)
                } else {
                    sendCouponTabToTheTopNClickEvent()
                    binding!!.couponListView.x0(0)
                    // The click count is reset only on the scroll-to-top path, not after a reload.
                    walletTabEventBus.resetClickCount()
                }
            }
        }

        // Initialize content view
        progressView.setVisible(false)
        // Page and LCS analytics are sent once per view creation.
        sendEcouponCodeListAnalyticsPage()
    }

    private suspend fun scrollToCoupon(
        couponKey: CouponKey?,
        delayMillis: Long
    ) {
        // A null key skips both the delay and the scroll.
        if (couponKey == null) return

        if (delayMillis > 0) {
            delay(delayMillis)
        }

        val pos = couponCardAdapter.currentList.indexOfFirst {
            it.key == couponKey
        }
        // If the key is no longer in the list, nothing scrolls.
        if (pos < 0) return

        binding!!.couponListView.t0(pos)
    }

    /**
     * 첫 항목과 그룹이 달라지는 첫 항목의 index를 구한다. 없으면 -1.
     */
    private fun computeFirstItemIndexOfSecondGroup(currentData: List<CouponUiModel>): Int {
        // Types 0 and 2 map to group 0, types 1 and 3 to group 1, and any other type to group 2.
        // For types [2, 0, 3, 1] the groups are [0, 0, 1, 1] and the result is 2.
        val groups = currentData.map {
            when (it.key.type) {
                0, 2 -> 0
                1, 3 -> 1
                else -> 2
            }
        }
        // Holds the group of the first item. Later items of that same group rewrite it with an
        // equal value, so it never changes. An empty list, or one with a single group, returns -1.
        var firstGroup: Int? = null
        return groups.indexOfFirst { group ->
            if (firstGroup != null && group != firstGroup) {
                true
            } else {
                firstGroup = group
                false
            }
        }
    }

    /**
     * Sent when a tab click lands while the list is already at the top and triggers a reload.
     */
    private fun sendCouponTabRefreshNClickEvent() {
        val pageId = "Mpayapp.pay/tab.couponlistrefresh"
        Logger.instance.debug("Analytics.sendNClickEvent: $pageId")
        AnalyticsHolder.nClickLogger?.send(pageId)
    }

    /**
     * Sent when a tab click scrolls the list back to the top.
     */
    private fun sendCouponTabToTheTopNClickEvent() {
        val pageId = "Mpayapp.pay/tab.couponlisttothetop"
        Logger.instance.debug("Analytics.sendNClickEvent: $pageId")
        AnalyticsHolder.nClickLogger?.send(pageId)
    }

    private fun sendEcouponCodeListAnalyticsPage() {
        AnalyticsHolder.sendLcs(LcsCode.ecouponCodeList)
        AnalyticsHolder.sendPage(CouponPageCodes.LIST)
    }

    /**
     * 네비게이션 상태 버전이 바뀌면 카드 목록 레이아웃을 갱신한다.
     */
    private class ListAnimationHelper(
        private val navViewModel: CouponNavViewModel
    ) {
        /**
         * Starts at -1, so the first call refreshes unless stateVersion is itself -1.
         */
        private var lastVersion: Int = -1

        fun refreshLayout(binding: CouponListBinding): Boolean {
            // Repeated calls for the same version are no-ops that return false. The version is
            // recorded even when the layout manager is not a CardListLayoutManager.
            if (lastVersion == navViewModel.stateVersion) {
                return false
            }
            lastVersion = navViewModel.stateVersion

            binding.couponListView.let { recyclerView ->
                (recyclerView.layoutManager as? CardListLayoutManager)?.refreshLayout(recyclerView)
            }
            return true
        }
    }

    /**
     * Created during construction, before the lazy adapter can read it.
     */
    private val itemClickListener = object : CouponCardAdapter.CouponAdapterListener {
        override fun onOfflineCouponClick() {
            // Each web-link click cancels any pending initial load before opening the in-app
            // browser, then logs its click code.
            couponViewModel.cancelInitialLoad()
            val url = couponWebPageRouter.urlResolver.resolve("coupon", "onSiteCouponWeb", "coupon/offline?usageSeq=")
            inAppBrowser.start(requireActivity(), url)
            val pageId = "Mpayapp.pay/ecoupon.giftbox"
            Logger.instance.debug("Analytics.sendNClickEvent: $pageId")
            AnalyticsHolder.nClickLogger?.send(pageId)
        }

        override fun onGiftCardClick() {
            couponViewModel.cancelInitialLoad()
            val url = couponWebPageRouter.urlResolver.resolve("coupon", "giftCardWeb", "gift/npaygiftcard?ety=f_app_ec")
            inAppBrowser.start(requireActivity(), url)
            val pageId = "Mpayapp.pay/ecoupon.shopgiftcard"
            Logger.instance.debug("Analytics.sendNClickEvent: $pageId")
            AnalyticsHolder.nClickLogger?.send(pageId)
        }

        override fun onShopGiftCardClick() {
            couponViewModel.cancelInitialLoad()
            val url = couponWebPageRouter.urlResolver.resolve(
                "coupon",
                "couponShoppingWeb",
                "gift/category?menuTab=PRODUCT&menu=10011398"
            )
            inAppBrowser.start(requireActivity(), url)
            val pageId = "Mpayapp.pay/ecoupon.addnew"
            Logger.instance.debug("Analytics.sendNClickEvent: $pageId")
            AnalyticsHolder.nClickLogger?.send(pageId)
        }

        override fun onCouponClick(model: CouponAndBrandUiModel) {
            // In the Coupons navigation state, the tap is forwarded as a coupon event. Otherwise
            // the model is selected from a copy of the current coupon list.
            if (navViewModel.uiState.value is CouponNavState.CouponNavStateCoupons) {
                navViewModel.emitCouponEvent(model)
            } else {
                navViewModel.selectFromAll(couponViewModel.uiState.value.couponList.toList(), model)
            }
        }

        override fun onOnSiteCouponClick(model: OnSiteCouponUiModel) {
            if (navViewModel.uiState.value is CouponNavState.CouponNavStateCoupons) {
                navViewModel.emitCouponEvent(model)
            } else {
                navViewModel.selectFromAll(couponViewModel.uiState.value.couponList.toList(), model)
            }
        }

        override fun onCouponListItemClick(model: CouponAndBrandUiModel) {
            val pageId = "Mpayapp.pay/ecoupon.listitem"
            Logger.instance.debug("Analytics.sendNClickEvent: $pageId")
            AnalyticsHolder.nClickLogger?.send(pageId)
            // Unlike the card clicks above, the list-item clicks pass the state's list itself, not
            // a toList() copy.
            navViewModel.selectFromAll(couponViewModel.uiState.value.couponList, model)
        }

        override fun onPlaceCouponListItemClick(model: PlaceCouponUiModel) {
            val pageId = "Mpayapp.pay/placecoupon.listitem"
            Logger.instance.debug("Analytics.sendNClickEvent: $pageId")
            AnalyticsHolder.nClickLogger?.send(pageId)
            navViewModel.selectFromAll(couponViewModel.uiState.value.couponList, model)
        }

        override fun onOnSiteCouponItemClick(model: OnSiteCouponUiModel) {
            navViewModel.selectFromAll(couponViewModel.uiState.value.couponList, model)
        }

        override fun onGiftCardItemClick(model: GiftCardUiModel) {
            navViewModel.selectFromAll(couponViewModel.uiState.value.couponList, model)
        }

        override fun onPlaceCouponClick(model: PlaceCouponUiModel) {
            if (navViewModel.uiState.value is CouponNavState.CouponNavStateCoupons) {
                navViewModel.emitCouponEvent(model)
            } else {
                navViewModel.selectFromAll(couponViewModel.uiState.value.couponList.toList(), model)
            }
        }
    }

    companion object {
        /**
         * The delay in milliseconds before scrolling to a coupon, used only after a reset event
         * that actually refreshed the layout.
         */
        private const val LayoutRefreshAnimDelay = 450L
    }
}
