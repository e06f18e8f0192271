/*
 * Shows the empty-membership screen, with up to three auto-scrolling rows of partner brand logos.
 * onCreateView looks up each view by id and builds the binding, or throws naming the first
 * required view it could not find. onViewCreated collects the partner list state from
 * MembershipEmptyViewModel and shows the loading animation while it loads. When non-empty data
 * arrives, it invalidates and drops the previous ImageTapePlayer instances, splits the partners
 * into rows, and starts one player per row. The shared players list and each player's sequence
 * number decide which delayed TapeRefreshTask runs are still current.
 */
package com.pririnor.payapp.feature.membership.ui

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
import app.browser.InAppBrowser
import com.airbnb.lottie.LottieAnimationView
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.tape.ImageTapePlayer
import com.pririnor.payapp.common.app.widget.CommonBottomGreenButton
import com.pririnor.payapp.common.app.widget.CouponDetailViewBinder
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.common.support.LoadState
import com.pririnor.payapp.common.widget.ChildIgnoringNestedScrollView
import com.pririnor.payapp.feature.membership.core.ui.MembershipViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.MembershipEmptyFragmentBinding
import javax.inject.Inject
import partner.PartnerAdapter
import tape.BrandLogoItem
import tape.FirstItemMarginDecoration
import tape.ItemMarginDecoration
import tape.TapeRefreshTask
import tape.splitIntoTapes
import units.roundToPixels
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class MembershipEmptyFragment : MembershipEmptyFragmentBase() {
    /**
     * Set only in onCreateView; the binding getter throws a NullPointerException if it is read
     * before that assignment.
     */
    private var _binding: MembershipEmptyFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var loadingView : LifecycleBoundLottieAnimationView

    @Inject
    lateinit var inAppBrowser: InAppBrowser

    @Inject
    lateinit var partnerAdapter: PartnerAdapter

    /**
     * These margins are lazy because requireContext only works once the fragment is attached. They
     * convert dp to pixels, so at density 2.0 the values are 48, 96 and 28 before roundToPixels.
     */
    private val evenItemFirstMargin by lazy {
        roundToPixels(24f * requireContext().resources.displayMetrics.density)
    }
    private val oddItemFirstMargin by lazy {
        roundToPixels(48f * requireContext().resources.displayMetrics.density)
    }
    private val itemMargin by lazy {
        roundToPixels(14f * requireContext().resources.displayMetrics.density)
    }

    private val emptyViewModel by viewModels<MembershipEmptyViewModel>()
    /**
     * These models are scoped to the parent fragment, so sibling fragments share them, and
     * requireParentFragment throws if this fragment is not nested.
     */
    private val membershipViewModel by viewModels<MembershipViewModel>(ownerProducer = { requireParentFragment() })
    private val pendingUiViewModel by viewModels<MembershipPendingUiViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Each lookup is nested inside the previous success. missingId always holds the id being
     * checked, so the exception at the bottom names exactly the view that was null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.membership_empty_fragment, container, false)
        // Every view except partnerListView3 is required by the layout.
        var missingId = R.id.containerView
        val containerView = ViewBindings.findChildViewById(view, R.id.containerView) as ChildIgnoringNestedScrollView?
        if (containerView != null) {
            missingId = R.id.membershipEmptyBody1
            val membershipEmptyBody1 = ViewBindings.findChildViewById(view, R.id.membershipEmptyBody1) as TextView?
            if (membershipEmptyBody1 != null) {
                missingId = R.id.membershipEmptyBody2
                val membershipEmptyBody2 = ViewBindings.findChildViewById(view, R.id.membershipEmptyBody2) as TextView?
                if (membershipEmptyBody2 != null) {
                    missingId = R.id.membershipRegisterButton
                    val registerButton =
                        ViewBindings.findChildViewById(view, R.id.membershipRegisterButton) as CommonBottomGreenButton?
                    if (registerButton != null) {
                        missingId = R.id.partnerListLoadingView
                        val partnerListLoadingView =
                            ViewBindings.findChildViewById(view, R.id.partnerListLoadingView) as LottieAnimationView?
                        if (partnerListLoadingView != null) {
                            missingId = R.id.partnerListView1
                            val partnerListView1 = ViewBindings.findChildViewById(view, R.id.partnerListView1) as RecyclerView?
                            if (partnerListView1 != null) {
                                missingId = R.id.partnerListView2
                                val partnerListView2 =
                                    ViewBindings.findChildViewById(view, R.id.partnerListView2) as RecyclerView?
                                if (partnerListView2 != null) {
                                    // partnerListView3 may be null and never sets missingId, so a
                                    // layout with only two rows still binds.
                                    val partnerListView3 =
                                        ViewBindings.findChildViewById(view, R.id.partnerListView3) as RecyclerView?
                                    missingId = R.id.partnerListViewContainer
                                    val partnerListViewContainer =
                                        ViewBindings.findChildViewById(view, R.id.partnerListViewContainer) as ConstraintLayout?
                                    if (partnerListViewContainer != null) {
                                        // The cast requires the inflated root to be a
                                        // ConstraintLayout and throws ClassCastException
                                        // otherwise.
                                        _binding = MembershipEmptyFragmentBinding(
                                            view as ConstraintLayout,
                                            containerView,
                                            membershipEmptyBody1,
                                            membershipEmptyBody2,
                                            registerButton,
                                            partnerListLoadingView,
                                            partnerListView1,
                                            partnerListView2,
                                            partnerListView3,
                                            partnerListViewContainer,
                                        )
                                        CouponDetailViewBinder.bind(binding)
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, such as
        // com.pririnor.payapp:id/partnerListView1.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.registerButton.setOnClickListener {
        }

        // The animation wrapper is tied to the fragment's own lifecycle rather than the view
        // lifecycle.
        loadingView = LifecycleBoundLottieAnimationView(binding.partnerListLoadingView).apply { attachLifecycle(lifecycle) }
        // Collection suspends while the view is below STARTED and is cancelled when the view
        // lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            emptyViewModel.partnerList.state.collect { state ->
                loadingView.setVisible(state.loadState.isLoading())
                val isFailure = state.loadState is LoadState.LoadFailure

                // Empty data leaves any rows that are already playing untouched.
                if (!state.data.isEmpty()) {
                    // Invalidates pending tape runs before the rows are rebuilt.
                    players.forEach {
                        // -1 makes the sequence differ from every value captured by a posted task,
                        // and stopScroll halts any in-flight scroll before the list is cleared.
                        it.sequence = -1
                        it.recyclerView.stopScroll()
                    }
                    players.clear()

                    // Spreads the partners over the available tape rows.
                    val contents = splitIntoTapes(
                        if (binding.partnerListView3 != null) { 3 } else { 2 },
                        state.data,
                    )

                    with(binding) {
                        // Rows alternate speed and lead margin, with rows 1 and 3 at 4000f and
                        // 24dp and row 2 at 3000f and 48dp, so neighbouring rows do not line up.
                        // getOrNull passes null for rows that splitIntoTapes did not fill; for
                        // example, with two tapes row 3 is hidden.
                        playTape(partnerListView1, contents.getOrNull(0), 4000f, evenItemFirstMargin)
                        playTape(partnerListView2, contents.getOrNull(1), 3000f, oddItemFirstMargin)
                        playTape(partnerListView3, contents.getOrNull(2), 4000f, evenItemFirstMargin)
                    }
                }
            }
        }
    }

    /**
     * Holds the player for every row started since the last rebuild, so the next non-empty
     * emission can invalidate all of them.
     */
    private val players = arrayListOf<ImageTapePlayer>()
    private fun playTape(
        view: RecyclerView?,
        item: BrandLogoItem?,
        speed: Float,
        firstMargin: Int
    ) {
        // A row absent from the layout is skipped entirely. A row with no content is hidden and
        // gets no player.
        view ?: return
        view.isVisible = item != null
        if (item == null) return
        // The first-item decoration offsets only the leading logo, and the item decoration spaces
        // every logo.
        playTape(
            view,
            item,
            speed,
            listOf(
                *arrayOf<RecyclerView.ItemDecoration>(
                    FirstItemMarginDecoration(firstMargin),
                    ItemMarginDecoration(itemMargin),
                )
            ),
        )
    }

    private fun playTape(
        view: RecyclerView,
        item: BrandLogoItem,
        speed: Float,
        decorations: List<RecyclerView.ItemDecoration>,
    ) {
        // The player is registered before it starts, so a later emission can still invalidate it
        // even if the posted task has not run yet.
        val player = ImageTapePlayer(this, view, speed, decorations)
        players.add(player)
        // The item must be set before refresh so the tape draws the new logos.
        with(player.tapeState) {
            this.item = item
            refresh()
        }
        // The task only runs while the player's sequence still matches.
        val sequence = ++player.sequence
        // After 500 ms the task runs on the RecyclerView's handler with the sequence captured
        // here; a rebuild that resets the sequence to -1 makes this run stale.
        player.recyclerView.postDelayed(TapeRefreshTask(player, sequence), 500L)
    }
}
