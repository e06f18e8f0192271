package com.pririnor.welritec.payments.transport.ui.home

import ai.ezl.card.BannerState
import ai.ezl.card.EzlCardInfo
import ai.ezl.card.HistoryInquiryDate
import ai.ezl.card.UsageInfoList
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportHceSettingsBottomSheetFragment
import com.pririnor.welritec.payments.transport.ui.support.TransportBottomSheetDismissEvent
import databinding.PayLibTransportMainFragmentContentViewBinding
import databinding.TransportPaymentHistorySectionBinding
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import res.R

/**
 * The collectors, callbacks and actions of TransportMainFragment.
 */
internal class BottomSheetDraggableCollector(private val fragment: TransportMainFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        fragment.bottomSheetBehavior.isDraggable = value
    }
}

internal class NeedsHceSetupCollector(private val fragment: TransportMainFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        TransportHceSettingsBottomSheetFragment.show(fragment.childFragmentManager)
    }
}

/**
 * Draws the card and its top banner; the manage sheet or the power settings asked for by the
 * activity's options open once, with the first card.
 */
internal class CardInfoCollector(
    private var openManage: Boolean,
    private val fragment: TransportMainFragment,
    private var openPowerOptimizationSetting: Boolean,
) : FlowCollector<EzlCardInfo> {
    override suspend fun emit(value: EzlCardInfo) {
        fragment.bindCard(value)
        fragment.chargeWithCard(value)
        if (openManage) {
            openManage = false
            fragment.showManageBottomSheet(value.formattedCardNumber, value.deductionUrl)
        }
        if (openPowerOptimizationSetting) {
            openPowerOptimizationSetting = false
            fragment.openPowerOptimizationSetting()
        }
    }
}

/** A newly issued card gets its toast once the card is shown; without auto charge, the hint too. */
internal class CardInfoShowToastCollector(private val fragment: TransportMainFragment) : FlowCollector<EzlCardInfo> {
    override suspend fun emit(value: EzlCardInfo) {
        fragment.showCardIssuedToast(fragment.transportMemoryRepository.observeIssued().value)
        if (!fragment.transportMemoryRepository.observeEzlUserInfo().value.isAutoChargeSet) {
            fragment.showAutoChargeToolTip()
        }
    }
}

internal class KPassStateShowToastCollector(private val fragment: TransportMainFragment) : suspend (BannerState) -> Unit {
    override suspend fun invoke(value: BannerState) {
        fragment.bindTopBanner(value)
    }
}

/** Closing the HCE settings sheet re-reads the card, whose ownership state it may have changed. */
internal class BottomSheetDismissEventCollector(private val fragment: TransportMainFragment) :
    suspend (TransportBottomSheetDismissEvent) -> Unit {
    override suspend fun invoke(value: TransportBottomSheetDismissEvent) {
        if (value == TransportBottomSheetDismissEvent.HCE_SETTINGS_DISMISS) {
            fragment.viewModel.updateEzlCardInfo()
        }
    }
}

internal class IssuedCollector(private val fragment: TransportMainFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        fragment.showCardIssuedToast(value)
    }
}

/** A picked month shows in the picker button and loads both histories of that month. */
internal class SelectedCalendarCollector(private val fragment: TransportMainFragment) : FlowCollector<HistoryInquiryDate> {
    override suspend fun emit(value: HistoryInquiryDate) {
        fragment.binding.includePaymentHistorySection.buttonMonthPicker.text = fragment.getString(
            R.string.welritec_payments_transport_history_year_month,
            value.startDate.get(Calendar.YEAR).toString(),
            (value.startDate.get(Calendar.MONTH) + 1).toString(),
        )
        fragment.viewModel.getPaymentList(value)
        fragment.viewModel.getChargeList(value)
    }
}

/** A history page changes height with its list, so the sheet's peek height is measured again. */
internal class PaymentListCollector(private val fragment: TransportMainFragment) :
    FlowCollector<Pair<HistoryInquiryDate, UsageInfoList>> {
    override suspend fun emit(value: Pair<HistoryInquiryDate, UsageInfoList>) {
        fragment.updatePeekHeight()
    }
}

internal class ChargeListCollector(private val fragment: TransportMainFragment) :
    FlowCollector<Pair<HistoryInquiryDate, UsageInfoList>> {
    override suspend fun emit(value: Pair<HistoryInquiryDate, UsageInfoList>) {
        fragment.updatePeekHeight()
    }
}

/** The power notification came back without the setting done: the card banner is re-read. */
internal class PowerOptimizationNotificationResultAction(private val fragment: TransportMainFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.updateEzlCardInfo()
    }
}

/** A collapsed sheet starts its history from the top again; the dim follows the sheet. */
internal class BottomSheetStateCallback(
    private val binding: PayLibTransportMainFragmentContentViewBinding,
    private val fragment: TransportMainFragment,
    private val behavior: BottomSheetBehavior<*>,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.viewModel.emitScrollToTopEvent()
            binding.includePaymentHistorySection.nestedScrollViewPaymentHistory.scrollTo(0, 0)
        }
        binding.historyDimmedView.visibility =
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) View.GONE else View.VISIBLE
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}

/** Each history tab starts at the top of its list. */
internal class HistoryPageChangeCallback(
    private val historyView: TransportPaymentHistorySectionBinding,
    private val fragment: TransportMainFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        historyView.nestedScrollViewPaymentHistory.scrollTo(0, 0)
        fragment.viewModel.emitScrollToTopEvent()
    }
}
