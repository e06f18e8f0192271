/*
 * Keeps payment state in memory as one MutableStateFlow per value, each exposed read-only through
 * asStateFlow so outside code cannot write it directly. Each setter replaces one flow's value, and
 * clear writes every flow back to the value it was created with. Because StateFlow conflates and
 * compares by equality, collectors see only the newest value and get no emission when a setter
 * stores a value equal to the current one.
 */
package com.pririnor.welritec.payments.core.cache

import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsRightAwayPayStatus
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import welritec.payments.model.CardPreconditionState
import welritec.payments.model.OverseasPreconditionState
import welritec.payments.model.WelriTecPaymentsBankAccountList
import welritec.payments.model.WelriTecPaymentsPaymentPrecondition

/**
 * The state lives in this instance, so code that must see the same values has to share one
 * instance.
 */
class WelriTecPaymentsCacheImpl @javax.inject.Inject constructor() : WelriTecPaymentsCache {

    private val pointDetailState = MutableStateFlow(PaymentsPointDetail.EMPTY)
    override val pointDetail: StateFlow<PaymentsPointDetail> = pointDetailState.asStateFlow()

    private val bankAccountState = MutableStateFlow(WelriTecPaymentsBankAccount.empty)
    override val bankAccount: StateFlow<WelriTecPaymentsBankAccount> = bankAccountState.asStateFlow()

    /**
     * Starts at FAILURE_NOT_AGREED rather than an empty list, and clear returns to this same
     * value.
     */
    private val bankAccountListState = MutableStateFlow(WelriTecPaymentsBankAccountList.FAILURE_NOT_AGREED)
    override val bankAccountList: StateFlow<WelriTecPaymentsBankAccountList> = bankAccountListState.asStateFlow()

    /**
     * The explicit type argument lets the flow later hold any WelriTecPaymentsPaymentPrecondition,
     * not only the type of its initial value, which Kotlin would otherwise infer.
     */
    private val paymentPreconditionState = MutableStateFlow<WelriTecPaymentsPaymentPrecondition>(
        WelriTecPaymentsPaymentPrecondition.InvalidPaymentPrecondition,
    )
    override val paymentPrecondition = paymentPreconditionState.asStateFlow()

    /**
     * Typed explicitly for the same reason, so any CardPreconditionState can be stored later.
     */
    private val accountPreconditionState = MutableStateFlow<CardPreconditionState>(
        CardPreconditionState.Invalid,
    )
    override val accountPrecondition = accountPreconditionState.asStateFlow()

    private val preconditionState = MutableStateFlow<OverseasPreconditionState>(
        OverseasPreconditionState.Invalid,
    )
    override val precondition = preconditionState.asStateFlow()

    private val rightAwayPayStatusState = MutableStateFlow(WelriTecPaymentsRightAwayPayStatus.OFF)
    override val rightAwayPayStatus = rightAwayPayStatusState.asStateFlow()

    /**
     * Setting value needs no coroutine scope and may be called from any thread.
     */
    override fun setPointDetail(pointDetail: PaymentsPointDetail) {
        pointDetailState.value = pointDetail
    }

    override fun setPaymentPrecondition(precondition: WelriTecPaymentsPaymentPrecondition) {
        paymentPreconditionState.value = precondition
    }

    override fun setAccountPrecondition(precondition: CardPreconditionState) {
        accountPreconditionState.value = precondition
    }

    override fun setPrecondition(precondition: OverseasPreconditionState) {
        preconditionState.value = precondition
    }

    override fun setBankAccount(bankAccount: WelriTecPaymentsBankAccount) {
        bankAccountState.value = bankAccount
    }

    override fun setBankAccountList(bankAccountList: WelriTecPaymentsBankAccountList) {
        bankAccountListState.value = bankAccountList
    }

    override fun setRightAwayPayStatus(rightAwayPayStatus: WelriTecPaymentsRightAwayPayStatus) {
        rightAwayPayStatusState.value = rightAwayPayStatus
    }

    /**
     * Each reset value must match the initial value of its flow at the top of the class. A flow
     * added later also needs a line here, or clear leaves its old data in place.
     */
    override fun clear() {
        pointDetailState.value = PaymentsPointDetail.EMPTY
        bankAccountState.value = WelriTecPaymentsBankAccount.empty
        bankAccountListState.value = WelriTecPaymentsBankAccountList.FAILURE_NOT_AGREED
        paymentPreconditionState.value = WelriTecPaymentsPaymentPrecondition.InvalidPaymentPrecondition
        accountPreconditionState.value = CardPreconditionState.Invalid
        preconditionState.value = OverseasPreconditionState.Invalid
        rightAwayPayStatusState.value = WelriTecPaymentsRightAwayPayStatus.OFF
    }
}
