/*
 * Shows the transport card usage history in a list, and swaps between a loading skeleton, the
 * filled list and an empty or error panel according to the payment list published by the
 * activity-scoped view model. Dependencies are injected in onAttach, before the view model is
 * first read, because the lazy view model delegate pulls the injected factory. onCreateView
 * registers three flow collectors (scroll requests, calendar changes and the payment list), and
 * handleUsageList sends each result to one of three show methods. The binding exists only between
 * onCreateView and onDestroyView, so late callbacks must check it first.
 */
package com.pririnor.welritec.payments.transport.ui.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnor.welritec.core.extension.repeatWhenStarted
import com.pririnor.welritec.payments.transport.data.TransportStateStore
import com.pririnor.welritec.payments.transport.viewmodel.TransportViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import databinding.TransportUseHistoryBinding
import decoration.SkippingDividerDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import ai.ezl.card.TransactionItem
import ai.ezl.card.UsageInfoList
import payments.transport.res.R2
import app.welritec.res.TransportSdk
import payments.transport.res.R

class TransportUseHistoryFragment : Fragment()  {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var transportMemoryRepository: TransportStateStore

    private var _binding: TransportUseHistoryBinding? = null
    /**
     * Throws if read outside the view's lifetime, so code that can run after onDestroyView checks
     * _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * Shared with other fragments of the same activity, and built on first access with
     * viewModelFactory, which must already be injected by then.
     */
    private val viewModel: TransportViewModel by activityViewModels { viewModelFactory }
    /**
     * Both adapters live as long as the fragment, not its view, and are reattached each time
     * initRecyclerView runs.
     */
    private val historyAdapter = TransportHistoryAdapter()
    private val skeletonAdapter = TransportLoadingAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Has to run before anything touches viewModel, or the factory is still uninitialised.
        TransportSdk.requireContext().getComponent().injectUseHistoryFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TransportUseHistoryBinding.inflate(inflater, container, false)

        repeatWhenStarted {
            // collectLatest cancels an unfinished block when a newer value arrives, so only the
            // last scroll request is handled.
            viewModel.scrollToTop.collectLatest {
                binding.historyRecyclerView.scrollToPosition(0)
            }
        }

        repeatWhenStarted {
            viewModel.selectedCalendar.collectLatest { calendar ->
                if (viewModel.isSelectedCalendarLatest()) {
                    viewModel.updateEzlCardInfo()
                }
            }
        }

        repeatWhenStarted {
            viewModel.paymentList
                .filter { it.first != null }
                .collectLatest { result ->
                    handleUsageList(result.second)
                }
        }


        initRecyclerView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    override fun onDestroyView() {
        // Detaching the adapters stops the adapters that outlive the view from holding on to the
        // destroyed RecyclerViews.
        binding.historyRecyclerView.adapter = null
        binding.historySkeletonView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun handleUsageList(usageList: UsageInfoList) {
        // Loading is detected by equality with the shared sentinel, and this check comes before
        // the emptiness check, so an empty loading value still shows the skeleton.
        val isLoading = usageList == UsageInfoList.loading
        val isEmpty = usageList.list.isEmpty()
        // The bottom sheet can be dragged only while no load is in progress.
        viewModel.emitBottomSheetDraggable(!isLoading)

        if (isLoading) {
            showSkeleton();
        } else if (!isEmpty) {
            submitUsageItems(usageList.list)
        } else {
            showEmptyOrErrorState(usageList)
        }
    }

    fun submitUsageItems(list: List<TransactionItem>) {
        // The commit callback can fire after the view is destroyed, so the binding is checked
        // before the views are touched.
        historyAdapter.submitList(list) {
            if (_binding != null) showListAndScrollToTop()
        }

    }

    private fun showEmptyOrErrorState(usageList: UsageInfoList) {
        binding.historyRecyclerView.visibility = View.GONE
        binding.errorLayout.root.visibility = View.VISIBLE
        binding.historySkeletonView.visibility = View.GONE
        skeletonAdapter.setAnimating(false)

        // Reads the current snapshot of the user info state without waiting for updates.
        val isAutoChargeSetValue = transportMemoryRepository.observeEzlUserInfo().value.isAutoChargeSet
        val isLatest = viewModel.isSelectedCalendarLatest()

        if (usageList == UsageInfoList.error) {
            binding.errorLayout.errorTitleView.setText(R.string.transport_history_error_title)
            binding.errorLayout.errorDescView.setText(R.string.transport_history_error_desc)
            binding.errorLayout.errorDescView.visibility = View.VISIBLE
            binding.errorLayout.retryButton.visibility = View.VISIBLE
            binding.errorLayout.retryButton.setOnClickListener { onRetryClicked(it) }
        } else {
            binding.errorLayout.errorTitleView.setText(R.string.transport_history_empty_title)
            // For an empty result, the latest calendar always gets the latest description; an
            // older calendar gets the auto-charge hint when auto charge is off, and otherwise an
            // empty string, which hides the description below.
            binding.errorLayout.errorDescView.setText(
                if (isLatest) getString(R.string.transport_history_empty_latest_desc)
                else if (!isAutoChargeSetValue) getString(R.string.transport_history_auto_charge_desc)
                else ""
            )
            val desc = binding.errorLayout.errorDescView.text
            binding.errorLayout.errorDescView.visibility =
                if (desc.isNotEmpty()) View.VISIBLE else View.GONE
            binding.errorLayout.retryButton.visibility = View.GONE
        }
    }

    private fun onRetryClicked(v: View) {
        // Retry reloads the payments for whichever calendar is selected at the moment of the
        // click.
        viewModel.getPaymentList(viewModel.selectedCalendar.value)
    }

    private fun showSkeleton() {
        binding.historyRecyclerView.visibility = View.GONE
        binding.errorLayout.root.visibility = View.GONE
        binding.historySkeletonView.visibility = View.VISIBLE
        skeletonAdapter.setAnimating(true)
    }


    private fun showListAndScrollToTop() {
        binding.historyRecyclerView.visibility = View.VISIBLE
        binding.errorLayout.root.visibility = View.GONE
        binding.historySkeletonView.visibility = View.GONE
        skeletonAdapter.setAnimating(false)
        binding.historyRecyclerView.scrollToPosition(0)
    }

    private fun initRecyclerView(){
        binding.historyRecyclerView.adapter = historyAdapter
        // Turns off item animations, so list replacements appear at once.
        binding.historyRecyclerView.itemAnimator = null
        binding.historyRecyclerView.addItemDecoration(SkippingDividerDecoration(requireContext(),
            LinearLayoutManager.VERTICAL,false,true).apply {
            ResourcesCompat.getDrawable(resources, R.drawable.transport_history_divider, null)?.let {
                setDrawable(
                    it
                )
            }
        })
        binding.historyRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The skeleton list uses its own adapter and is shown only while loading.
        binding.historySkeletonView.adapter = skeletonAdapter

        // The loading placeholder list is not scrollable by the user.
        binding.historySkeletonView.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    companion object {
        const val TAG = "TransportUseHistoryFragment"
    }
}
