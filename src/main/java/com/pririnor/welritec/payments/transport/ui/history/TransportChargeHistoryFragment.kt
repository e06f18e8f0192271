/*
 * Shows a transport card's charge history, switching between a skeleton loader, the filled list
 * and an empty or error panel. onAttach injects the factory and store before onCreateView starts
 * three lifecycle-bound collectors on the activity-scoped view model: scroll-to-top events,
 * selected-calendar changes (only logged) and charge list updates. Each charge list update passes
 * only when its first element is non-null, and renderChargeList then sorts it into one of the
 * three states. The binding exists only between onCreateView and onDestroyView, so callbacks that
 * can arrive later check binding first.
 */
package com.pririnor.welritec.payments.transport.ui.history

import ai.ezl.card.HistoryInquiryDate
import ai.ezl.card.TransactionItem
import ai.ezl.card.UsageInfoList
import ai.ezl.card.UserInfo
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.res.ResourcesCompat
import decoration.SkippingDividerDecoration
import app.welritec.res.TransportSdk
import databinding.FragmentTransportChargeHistoryBinding
import com.pririnor.welritec.core.extension.repeatWhenStarted
import com.pririnor.welritec.payments.transport.data.TransportStateStore
import com.pririnor.welritec.payments.transport.viewmodel.TransportViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import logging.Logger
import res.R

class TransportChargeHistoryFragment : Fragment() {
    private var binding: FragmentTransportChargeHistoryBinding? = null
    /**
     * Goes through getBinding's non-null assertion, so any access before onCreateView or after
     * onDestroyView throws.
     */
    private val binder: FragmentTransportChargeHistoryBinding get() = getBinding()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var transportMemoryRepository: TransportStateStore

    /**
     * Shared with the host activity; the injected factory is ready because the model is first
     * touched in onCreateView, after onAttach.
     */
    private val viewModel by activityViewModels<TransportViewModel> { viewModelFactory }
    /**
     * Both adapters belong to the fragment instance and outlive each view, which is why
     * onDestroyView detaches them.
     */
    private val historyAdapter: TransportHistoryAdapter = TransportHistoryAdapter()
    private val footerAdapter: TransportLoadingAdapter = TransportLoadingAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before viewModel is first read, or the lateinit factory is uninitialized.
        TransportSdk.requireContext().getComponent().injectChargeHistoryFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransportChargeHistoryBinding.inflate(inflater, container, false)

        repeatWhenStarted {
            viewModel.scrollToTop.collectLatest {
                binder.historyRecyclerView.scrollToPosition(0)
            }
        }

        repeatWhenStarted {
            viewModel.selectedCalendar.collectLatest {
                Logger.d("간편결제결과 - HistoryFragment : UsageInfo 수신 완료 ${it.toString()}")
            }
        }

        repeatWhenStarted {
            viewModel.chargeList
                .filter { it.first != null }
                .collectLatest { renderChargeList(it.second) }
        }

        initRecyclerView()
        return binder.root
    }

    override fun onResume() {
        super.onResume()
        binder.root.requestLayout()
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapters so they stop referencing the destroyed RecyclerViews.
        binder.historyRecyclerView.setAdapter(null)
        binder.historySkeletonView.setAdapter(null)
        binding = null
        super.onDestroyView()
    }

    fun submitChargeList(newList: List<TransactionItem>) {
        // The commit callback can run after the view is gone, so the binding is checked before
        // touching views.
        historyAdapter.submitList(newList) {
            if (binding != null) showListAfterSubmit()
        }

    }

    private fun showListAfterSubmit() {
        binder.historyRecyclerView.setVisibility(View.VISIBLE)
        binder.errorState.root.setVisibility(View.GONE)
        binder.historySkeletonView.setVisibility(View.GONE)
        footerAdapter.setAnimating(false)
        binder.historyRecyclerView.scrollToPosition(0)
    }

    private fun renderChargeList(chargeList: UsageInfoList) {
        // The loading sentinel is checked before emptiness, so a loading value with an empty list
        // still shows the skeleton rather than the empty panel.
        var isLoading: Boolean = (chargeList == UsageInfoList.loading)
        var isEmptyList: Boolean = chargeList.list.isEmpty()
        // The bottom sheet can be dragged only when data is not loading.
        viewModel.emitBottomSheetDraggable(!isLoading)

        if (isLoading) {
            showSkeleton()
        } else if (isEmptyList) {
            // Both the error sentinel and a genuinely empty result land here;
            // showEmptyOrErrorState tells them apart.
            showEmptyOrErrorState(chargeList)
        } else {
            submitChargeList(chargeList.list) // 리사이클러뷰에는 reversed()없음.
        }

    }

    private fun showEmptyOrErrorState(chargeList: UsageInfoList) {
        binder.historyRecyclerView.setVisibility(View.GONE)
        binder.errorState.root.setVisibility(View.VISIBLE)
        binder.historySkeletonView.setVisibility(View.GONE)
        footerAdapter.setAnimating(false)
        // Requires the stored user info to be a non-null UserInfo at this point, or the cast
        // throws.
        var isAutoChargeSet = (transportMemoryRepository.observeEzlUserInfo().value as UserInfo).isAutoChargeSet
        var isLatest = viewModel.isSelectedCalendarLatest()

        if (chargeList == UsageInfoList.error) {
            binder.errorState.titleText.setText(R.string.tpl_payPlus_pay_transportcard_history_error_title)
            binder.errorState.errorDescView.setText(R.string.tpl_payPlus_pay_transportcard_history_error_desc)
            binder.errorState.errorDescView.setVisibility(View.VISIBLE)
            binder.errorState.retryButton.setVisibility(View.VISIBLE)
            binder.errorState.retryButton.setOnClickListener {
                // Retries with whatever month is selected when the button is tapped.
                viewModel.getChargeList((viewModel.selectedCalendar.value) as HistoryInquiryDate)
            }
        } else {
            // Description cases: latest month with auto charge gives the auto-charge text; no auto
            // charge gives the no-auto-charge text for any month; auto charge on an older month
            // gives empty text.
            binder.errorState.titleText.setText(R.string.tpl_payPlus_pay_transportcard_history_nodata_title)
            // No description when auto charge is set and the selected month is not the latest one
            binder.errorState.errorDescView.setText(
                if (isLatest && isAutoChargeSet)
                    (getString(R.string.tpl_payPlus_pay_transportcard_history_nodata_desc_autocharge))
                else if(!isAutoChargeSet)
                    (getString(R.string.tpl_payPlus_pay_transportcard_history_nodata_desc_noautocharge))
                else ""
            )
            // Hides the description when the chosen text is empty, so the panel does not keep an
            // empty gap.
            binder.errorState.errorDescView.setVisibility(
                if (binder.errorState.errorDescView.text.isNotEmpty())
                    View.VISIBLE else View.GONE
            )
            binder.errorState.retryButton.setVisibility(View.GONE) // 달에 이용내역 없음에는 retry 버튼 없음.
        }
    }

    private fun showSkeleton() {
        binder.historyRecyclerView.setVisibility(View.GONE)
        binder.errorState.root.setVisibility(View.GONE)
        binder.historySkeletonView.setVisibility(View.VISIBLE)
        footerAdapter.setAnimating(true)
    }

    private fun getBinding(): FragmentTransportChargeHistoryBinding {
        return binding!!
    }

    private fun initRecyclerView() {
        // 메인 리스트
        binder.historyRecyclerView.setAdapter(historyAdapter)
        // No item animator, so replaced lists appear without change animations.
        binder.historyRecyclerView.setItemAnimator(null)
        binder.historyRecyclerView.addItemDecoration(
            SkippingDividerDecoration(requireContext(), LinearLayoutManager.VERTICAL, false, true)
                .apply {
                    // If the drawable cannot be loaded, the decoration keeps its default divider.
                    ResourcesCompat.getDrawable(resources, R.drawable.tpl_pay_plus_bg_divider_1_e1e4eb, null)
                        ?.let { drawable ->
                            this.setDrawable(drawable)
                        }
                })
        binder.historyRecyclerView.setLayoutManager(LinearLayoutManager(requireContext()))

        // 스켈레톤 리스트
        binder.historySkeletonView.setAdapter(footerAdapter)
        binder.historySkeletonView.setLayoutManager(
            object : LinearLayoutManager(requireContext()) {
                // The skeleton list is a fixed placeholder and never scrolls.
                override fun canScrollVertically(): Boolean = false
            }
        )
    }

    companion object {
        const val TAG = "TransportChargeHistoryFragment"
    }

}
