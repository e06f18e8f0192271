package com.pririnor.welritec.payments.transport.ui.charge

import ai.ezl.card.BankLinkState
import ai.ezl.card.EzlChargeReserveInfo
import ai.ezl.card.TransportChargeAmount
import ai.ezl.card.UserInfo
import com.pririnor.welritec.payments.transport.domain.entity.EzlChargeType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter

/**
 * The collectors and button actions of TransportAutoChargeFragment.
 */
internal class ChargeMethodCollector(private val fragment: TransportAutoChargeFragment) : FlowCollector<BankLinkState> {
    override suspend fun emit(value: BankLinkState) {
        fragment.updateChargeMethodView(value)
    }
}

/** User info before the first load (EMPTY) says nothing about auto charge, so it is skipped. */
internal class EzlUserInfoFilter(private val upstream: Flow<UserInfo>) : Flow<UserInfo> {
    override suspend fun collect(collector: FlowCollector<UserInfo>) {
        upstream.filter { it != UserInfo.EMPTY }.collect(collector)
    }
}

internal class EzlUserInfoCollector(private val fragment: TransportAutoChargeFragment) : FlowCollector<UserInfo> {
    override suspend fun emit(value: UserInfo) {
        fragment.updateButtonsVisibility(value)
    }
}

/** Only reservations that were made or failed; the initial EMPTY is skipped. */
internal class ReserveFilter(private val upstream: Flow<EzlChargeReserveInfo>) : Flow<EzlChargeReserveInfo> {
    override suspend fun collect(collector: FlowCollector<EzlChargeReserveInfo>) {
        upstream.filter { it != EzlChargeReserveInfo.EMPTY }.collect(collector)
    }
}

/** A made reservation opens the charge page; a failed one gives the buttons back. */
internal class ReserveLatestAction(private val fragment: TransportAutoChargeFragment) : suspend (EzlChargeReserveInfo) -> Unit {
    override suspend fun invoke(reserveInfo: EzlChargeReserveInfo) {
        if (reserveInfo == EzlChargeReserveInfo.ERROR) {
            fragment.binding.chargeButton.setLoading(false)
            fragment.binding.changeMethodButton.setLoading(false)
            return
        }
        fragment.activityResultLauncher.launch(
            TransportChargeConfirmActivity.createIntent(fragment.requireContext(), reserveInfo.url, reserveInfo.params),
        )
    }
}

/** Shows the selected base balance and re-checks the amount against the limit. */
internal class BaseAmountCollector(private val fragment: TransportAutoChargeFragment) :
    FlowCollector<Pair<List<TransportChargeAmount>, Int>> {
    override suspend fun emit(value: Pair<List<TransportChargeAmount>, Int>) {
        fragment.binding.openChargeBalanceView.text = value.first[value.second].krwAmount
        fragment.checkChargeAmount()
    }
}

/** Shows the selected charge amount and re-checks it against the limit. */
internal class AmountCollector(private val fragment: TransportAutoChargeFragment) :
    FlowCollector<Pair<List<TransportChargeAmount>, Int>> {
    override suspend fun emit(value: Pair<List<TransportChargeAmount>, Int>) {
        fragment.binding.openChargeAmountView.text = value.first[value.second].krwAmount
        fragment.checkChargeAmount()
    }
}

/** Cancel of the commit dialog: the dialog closes itself, nothing else changes. */
internal class TransportAmountCommitCancelAction : () -> Unit {
    override fun invoke() = Unit
}

/** Confirms a new auto charge with the selected amount and base balance. */
internal class ChargeConfirmAction(private val fragment: TransportAutoChargeFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.chargeButton.setLoading(true)
        fragment.viewModel.reserveNPayAutoCharge(
            amount = fragment.viewModel.selectedAutoChargeAmount.amount,
            chargeType = EzlChargeType.NEW_AUTO_CHARGE,
            autoChargeBaseAmount = fragment.viewModel.selectedAutoChargeBaseAmount.amount,
        )
    }
}

/** Confirms the changed amount, base balance or payment method of the running auto charge. */
internal class ChangeMethodConfirmAction(private val fragment: TransportAutoChargeFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.changeMethodButton.setLoading(true)
        fragment.viewModel.reserveNPayAutoCharge(
            amount = fragment.viewModel.selectedAutoChargeAmount.amount,
            chargeType = EzlChargeType.CHANGE_AUTO_CHARGE,
            autoChargeBaseAmount = fragment.viewModel.selectedAutoChargeBaseAmount.amount,
        )
    }
}
