/*
 * Shows the empty-coupon screen: it inflates and checks its layout by hand, wires two purchase
 * buttons to open URLs from injected settings, and animates one or two scrolling strips of brand
 * logos. Logo state flows from CouponEmptyViewModel into BrandLogoCollector, which resets every
 * running ImageTapePlayer and then calls showBrandTape once per strip. The binding exists only
 * between onCreateView and onDestroyView, and loadingView is assigned in onViewCreated before the
 * flow is collected, so the collector can use both. A coupon-tab event sends an analytics code and
 * forces a coupon refresh through the parent fragment's CouponViewModel.
 */
package com.pririnor.payapp.feature.coupon.ui

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import browser.InAppBrowser
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.internal.measurement.y0_2
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.event.TabEventBus
import com.pririnor.payapp.common.app.tape.ImageTapePlayer
import com.pririnor.payapp.common.app.widget.CommonBottomGreenButton
import com.pririnor.payapp.common.app.widget.CommonBottomLightGreenButton
import com.pririnor.payapp.common.app.widget.setUpWidgets
import com.pririnor.payapp.common.support.CouponListState
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.common.support.LoadState
import com.pririnor.payapp.common.tab.TabScreen
import com.pririnor.payapp.common.widget.ChildIgnoringNestedScrollView
import com.pririnor.payapp.feature.coupon.core.ui.CouponViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.CouponEmptyBinding
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import settings.CouponSettings
import tape.BrandLogoItem
import tape.TapeItemWrapper
import tape.TapeStartRunnable
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class CouponEmptyFragment : Fragment() {
    private val couponEmptyViewModel by viewModels<CouponEmptyViewModel>()
    /**
     * Scoped to the parent fragment, so this fragment shares the parent's CouponViewModel
     * instance; requireParentFragment throws if there is no parent fragment.
     */
    private val couponViewModel by viewModels<CouponViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Converts 24 dp to pixels on first use, e.g. density 2.0 gives 48 px; lazy so requireContext
     * is called only once the fragment is attached.
     */
    private val evenItemFirstMargin by lazy {
        (24F * requireContext().resources.displayMetrics.density).roundToInt()
    }
    /**
     * Same conversion for 48 dp, e.g. density 3.0 gives 144 px, so the second strip's first logo
     * is inset twice as far as the first strip's.
     */
    private val oddItemFirstMargin by lazy {
        (48F * requireContext().resources.displayMetrics.density).roundToInt()
    }

    private var _binding: CouponEmptyBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var walletTabEventBus: TabEventBus

    @Inject
    lateinit var brandSettings: InAppBrowser

    @Inject
    lateinit var couponSettings: CouponSettings

    private lateinit var loadingView: LifecycleBoundLottieAnimationView

    /**
     * Holds the players started by the latest non-empty emission; they are reset and removed
     * before new players are built.
     */
    private val activePlayers = ArrayList<ImageTapePlayer>()

    private class BrandLogoCollector(private val fragment: CouponEmptyFragment) :
        FlowCollector<CouponListState> {
        // Runs for every emission: the loading flag is always updated, but strips are rebuilt only
        // when the state carries items, so an empty emission leaves the current tapes running.
        override suspend fun emit(value: CouponListState) {
            fragment.loadingView.isLoading = value.loadState.isLoading

            if (value.loadState is LoadState.Failure) {
                Logger.instance.warning("Failed to sync brand logo data")
            }

            if (value.items.isNotEmpty()) {
                fragment.activePlayers.forEach {
                    // Marks the player as reset, so a start scheduled by showBrandTape with an
                    // earlier generation no longer matches.
                    it.generation = -1

                    it.view.B0()
                }
                fragment.activePlayers.clear()

                with(fragment.binding) {
                    // One strip per RecyclerView the layout provides, since brandListView2 may be
                    // absent.
                    val playerCount = if (brandListView2 != null) 2 else 1

                    // Entry 0 goes to brandListView1 and entry 1 to brandListView2; a missing
                    // entry yields null, which hides that strip.
                    val displayLogoItems = y0_2.w(playerCount, value.items)

                    fragment.showBrandTape(
                        brandListView1,
                        displayLogoItems.getOrNull(0) as BrandLogoItem?,
                        TAPE_SPEED_EVEN,
                        fragment.evenItemFirstMargin,
                    )
                    fragment.showBrandTape(
                        brandListView2,
                        displayLogoItems.getOrNull(1) as BrandLogoItem?,
                        TAPE_SPEED_ODD,
                        fragment.oddItemFirstMargin,
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false; the fragment manager attaches the returned root
        // itself.
        val view = inflater.inflate(R.layout.coupon_empty_fragment, container, false)
        // Id of the first required view that the layout lacks
        var missingId = R.id.brandListLoadingView
        // Each lookup runs only if the previous one succeeded, and missingId is advanced before
        // each lookup, so on failure the exception names that view; e.g. if couponEmptyBody2 is
        // absent, control falls through with missingId set to couponEmptyBody2.
        val brandListLoadingView =
            ViewBindings.findChildViewById(view, R.id.brandListLoadingView) as LottieAnimationView?
        if (brandListLoadingView != null) {
            missingId = R.id.brandListView1
            val brandListView1 = ViewBindings.findChildViewById(view, R.id.brandListView1) as RecyclerView?
            if (brandListView1 != null) {
                // Optional: the layout may have only one tape
                val brandListView2 = ViewBindings.findChildViewById(view, R.id.brandListView2) as RecyclerView?
                missingId = R.id.brandListViewContainer
                // brandListViewContainer, containerView and the two body texts are only checked
                // for presence; none of them is passed to the binding.
                if ((ViewBindings.findChildViewById(view, R.id.brandListViewContainer) as ConstraintLayout?) != null) {
                    missingId = R.id.containerView
                    if ((ViewBindings.findChildViewById(view, R.id.containerView) as ChildIgnoringNestedScrollView?) != null) {
                        missingId = R.id.couponEmptyBody1
                        if ((ViewBindings.findChildViewById(view, R.id.couponEmptyBody1) as TextView?) != null) {
                            missingId = R.id.couponEmptyBody2
                            if ((ViewBindings.findChildViewById(view, R.id.couponEmptyBody2) as TextView?) != null) {
                                missingId = R.id.couponPurchaseButton
                                val couponPurchaseButton =
                                    ViewBindings.findChildViewById(view, R.id.couponPurchaseButton) as CommonBottomGreenButton?
                                if (couponPurchaseButton != null) {
                                    missingId = R.id.onSiteCouponPurchaseButton
                                    val onSiteCouponPurchaseButton =
                                        ViewBindings.findChildViewById(view, R.id.onSiteCouponPurchaseButton) as CommonBottomLightGreenButton?
                                    if (onSiteCouponPurchaseButton != null) {
                                        // The cast of the root throws ClassCastException if the
                                        // layout root is not a ConstraintLayout.
                                        val newBinding = CouponEmptyBinding(
                                            view as ConstraintLayout,
                                            brandListLoadingView,
                                            brandListView1,
                                            brandListView2,
                                            couponPurchaseButton,
                                            onSiteCouponPurchaseButton,
                                        )
                                        _binding = newBinding
                                        setUpWidgets(newBinding)
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any required view is absent.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.couponPurchaseButton.setOnClickListener {
            startActivity(browserIntent(brandSettings.brandOrderUrl))
        }

        binding.onSiteCouponPurchaseButton.setOnClickListener {
            startActivity(
                browserIntent(couponSettings.onSiteCouponPopularProductGroupShopListUrl),
            )
        }

        // Must be assigned before the collector starts, since BrandLogoCollector reads loadingView
        // on its first emission.
        loadingView = LifecycleBoundLottieAnimationView(binding.brandListLoadingView).apply { attachLifecycle(lifecycle) }

        viewLifecycleOwner.lifecycleScope.f {
            couponEmptyViewModel.brandLogosState.flow
                .collect(BrandLogoCollector(this@CouponEmptyFragment))
        }

        lifecycleScope.launchWhenStarted {
            // Each coupon-tab event logs and sends the analytics code, then asks the shared
            // CouponViewModel to refresh with refreshForce set.
            walletTabEventBus.subscribe(TabScreen.COUPON) {
                val nClickCode = "Mpayapp.pay/tab.couponlistrefresh"
                Logger.instance.debug("Analytics.sendNClickEvent: " + nClickCode)
                Analytics.nClickLogger?.send(nClickCode)
                couponViewModel.refreshCoupons(
                    refreshForce = true,
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view hierarchy is not retained after the view is destroyed; later reads
        // of binding throw.
        _binding = null
    }

    private fun showBrandTape(
        recyclerView: RecyclerView?,
        item: BrandLogoItem?,
        speed: Float,
        firstMargin: Int,
    ) {
        // A missing RecyclerView, as in a single-strip layout, means there is nothing to show.
        recyclerView ?: return
        // Visibility is set before the item check so a strip with no item is hidden.
        recyclerView.isVisible = item != null
        item ?: return

        // The single TapeItemWrapper carries firstMargin, which differs per strip.
        val player = ImageTapePlayer(this, recyclerView, speed, listOf(TapeItemWrapper(firstMargin)))
        // Registered so the next non-empty emission can reset this player.
        activePlayers.add(player)
        player.tapeAdapter.tape = item
        player.tapeAdapter.refresh()
        // Starts after a short delay; a reset player no longer matches this generation
        val generation = ++player.generation
        // The runnable receives the generation it was scheduled with and runs 500 ms later.
        player.view.postDelayed(TapeStartRunnable(player, generation), 500L)
    }

    private companion object {
        /**
         * The first strip gets 4000 and the second 3000, so the two strips move at different
         * speeds.
         */
        private const val TAPE_SPEED_EVEN = 4000F
        private const val TAPE_SPEED_ODD = 3000F
    }
}
