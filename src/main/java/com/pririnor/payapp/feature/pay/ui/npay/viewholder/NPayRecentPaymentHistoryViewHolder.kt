/*
 * Shows a recent payment history section inside a RecyclerView row, with a skeleton placeholder, a
 * list of entries, an error view with retry, and a button that opens a full history page in the
 * in-app browser. Constructing the holder resolves every child view up front and throws if the
 * layout lacks one, so a broken layout fails at creation instead of on first bind. The init block
 * sets the title, the button's click handler, the nested list's layout, adapter and spacing, and
 * binds the error view to the given lifecycle. Each call to bindRecentPaymentHistory then switches
 * between list and error view according to the resource state and refills the shared adapter.
 * Retrying is left to the caller through retryAction.
 */
package com.pririnor.payapp.feature.pay.ui.npay.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import browser.InAppBrowser

import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.widget.CommonSkeletonView
import com.pririnor.payapp.core.apiroute.ApiRouterAccessor
import com.pririnor.payapp.core.network.exception.NetworkUnavailableException
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayRecentPaymentHistory
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.ui.customview.NPayCommonListErrorView
import com.pririnor.payapp.feature.pay.ui.customview.RankingItemAdapter
import com.pririnor.payapp.feature.pay.ui.npay.adapter.NPayRecentPaymentHistoryAdapter
import com.pririnor.payapp.feature.pay.ui.util.bindSkeletonState

import databinding.RecentPaymentHistoryBinding

import decoration.SpacingItemDecoration

import state.ResourceState

import androidx.viewbinding.ViewBindings

class NPayRecentPaymentHistoryViewHolder(
    itemView: View,
    lifecycle: Lifecycle,
    private val payMethodService: PayMethodService,
    private val retryAction: () -> Unit,
    private val inAppBrowser: InAppBrowser,
    private val apiRouterAccessor: ApiRouterAccessor
) : RecyclerView.ViewHolder(itemView) {

    // Looks up every required child view; fails with the id of the first one that is missing
    private val binding: RecentPaymentHistoryBinding = run {
        // Each lookup sets missingId just before it runs, so when the labeled block returns null
        // missingId still holds the id that failed; for example, with arrowIcon present but
        // baselineDummy absent, the exception names baselineDummy.
        var missingId = R.id.arrowIcon
        val found = run lookup@{
            (ViewBindings.findChildViewById(itemView, R.id.arrowIcon) as ImageView?) ?: return@lookup null
            missingId = R.id.baselineDummy
            (ViewBindings.findChildViewById(itemView, R.id.baselineDummy) as TextView?) ?: return@lookup null
            missingId = R.id.commonListErrorView
            val commonListErrorView =
                (ViewBindings.findChildViewById(itemView, R.id.commonListErrorView) as NPayCommonListErrorView?)
                    ?: return@lookup null
            missingId = R.id.recentPaymentHistoryListView
            val recentPaymentHistoryListView =
                (ViewBindings.findChildViewById(itemView, R.id.recentPaymentHistoryListView) as RecyclerView?)
                    ?: return@lookup null
            missingId = R.id.recentPaymentHistoryTitle
            val recentPaymentHistoryTitle =
                (ViewBindings.findChildViewById(itemView, R.id.recentPaymentHistoryTitle) as TextView?)
                    ?: return@lookup null
            missingId = R.id.showAllHistoryButton
            val showAllHistoryButton =
                (ViewBindings.findChildViewById(itemView, R.id.showAllHistoryButton) as ConstraintLayout?)
                    ?: return@lookup null
            missingId = R.id.showAllHistoryText
            (ViewBindings.findChildViewById(itemView, R.id.showAllHistoryText) as TextView?) ?: return@lookup null
            missingId = R.id.skeletonView
            val skeletonView =
                (ViewBindings.findChildViewById(itemView, R.id.skeletonView) as CommonSkeletonView?)
                    ?: return@lookup null
            // The root is cast to ConstraintLayout, so a layout with another root type fails here
            // with a ClassCastException rather than the missing-view message.
            RecentPaymentHistoryBinding(
                itemView as ConstraintLayout,
                commonListErrorView,
                recentPaymentHistoryListView,
                recentPaymentHistoryTitle,
                showAllHistoryButton,
                skeletonView
            )
        }
        found ?: throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    /**
     * A single adapter instance is attached to the list in init and refilled on every successful
     * bind.
     */
    private val adapter = NPayRecentPaymentHistoryAdapter(
        inAppBrowser = inAppBrowser,
        payMethodService = payMethodService
    )

    init {
        val context = itemView.context

        binding.recentPaymentHistoryTitle.text =
            context.getString(R.string.recent_payment_history_title)

        binding.showAllHistoryButton.setOnClickListener {
            // Only two payment services map to a history URL; for any other value the click
            // returns early and opens nothing.
            val historyUrl = when (payMethodService) {
                PayMethodService.NAVER_PAY -> apiRouterAccessor.naverPayHistoryUrl
                PayMethodService.MST -> apiRouterAccessor.mstHistoryUrl
                else -> return@setOnClickListener
            }
            inAppBrowser.open(context, historyUrl)
        }

        binding.recentPaymentHistoryListView.apply {
            layoutManager = object : LinearLayoutManager(context) {
                override fun f(): Boolean {
                    return false
                }
            }

            // The qualified this is needed because inside apply the bare name adapter would refer
            // to the RecyclerView's own adapter property.
            adapter = this@NPayRecentPaymentHistoryViewHolder.adapter

            val dimensionPixelSize =
                resources.getDimensionPixelSize(R.dimen.common_list_item_between_margin)
            // The spacing comes from a dimension resource, so it is converted to pixels for the
            // current display.
            addItemDecoration(SpacingItemDecoration(dimensionPixelSize, 1))
        }

        // Binds the error view to the lifecycle passed into the constructor.
        binding.commonListErrorView.lifecycleBinder.bind(lifecycle)
    }

    /**
     * Hands the state and skeleton view to bindSkeletonState together with two lambdas, one that
     * hides the list and one that applies the per-state visibility and content below.
     */
    fun bindRecentPaymentHistory(newState: ResourceState<List<NPayRecentPaymentHistory>>) {
        bindSkeletonState(
            newState,
            binding.skeletonView,
            { binding.recentPaymentHistoryListView.visibility = View.GONE },
            {
                when (newState) {
                    is ResourceState.Success -> {
                        // A successful but empty result is shown as the Empty error state, with
                        // the list hidden.
                        if (newState.data.isEmpty())
                            binding.commonListErrorView.apply {
                                visibility = View.VISIBLE
                                binding.recentPaymentHistoryListView.visibility = View.GONE
                                setError(RankingItemAdapter.Empty)
                            }
                        else
                            binding.commonListErrorView.apply {
                                visibility = View.GONE
                                binding.recentPaymentHistoryListView.visibility = View.VISIBLE

                                // The adapter's items are replaced wholesale and the whole list is
                                // redrawn, so no earlier entries survive a new success state.
                                adapter.items.clear()
                                adapter.items.addAll(newState.data)
                                adapter.notifyDataSetChanged()
                            }
                    }

                    is ResourceState.Failure -> {
                        binding.commonListErrorView.visibility = View.VISIBLE
                        binding.recentPaymentHistoryListView.visibility = View.GONE

                        // A NetworkUnavailableException selects the network error variant, and any
                        // other fault falls through to the general one; both offer a retry.
                        if (newState.fault is NetworkUnavailableException)
                            binding.commonListErrorView.setError(
                                RankingItemAdapter.NetworkError {
                                    // On retry the view first switches to its retrying state and
                                    // only then calls retryAction.
                                    binding.commonListErrorView.setError(RankingItemAdapter.NetworkRetrying)
                                    retryAction()
                                }
                            )
                        else
                            binding.commonListErrorView.setError(
                                RankingItemAdapter.GeneralError {
                                    binding.commonListErrorView.setError(RankingItemAdapter.GeneralRetrying)
                                    retryAction()
                                }
                            )
                    }

                    is ResourceState.Loading -> {
                        // Loading hides both the list and the error view, and resets the error to
                        // None so a stale error does not reappear when the view is shown again.
                        binding.commonListErrorView.visibility = View.GONE
                        binding.recentPaymentHistoryListView.visibility = View.GONE
                        binding.commonListErrorView.setError(RankingItemAdapter.None)
                    }
                }
            }
        )
    }
}
