/*
 * Declares an in-memory store of payment state. Each of seven values is exposed as a read-only
 * StateFlow and replaced through its own setter. A single clear call resets all of them. Readers
 * collect the flows to follow the latest value, while writers go through the setters.
 */
package com.pririnor.welritec.payments.core.cache

import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsRightAwayPayStatus
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import kotlinx.coroutines.flow.StateFlow
import welritec.payments.model.CardPreconditionState
import welritec.payments.model.OverseasPreconditionState
import welritec.payments.model.WelriTecPaymentsBankAccountList
import welritec.payments.model.WelriTecPaymentsPaymentPrecondition

interface WelriTecPaymentsCache {
    val accountPrecondition: StateFlow<CardPreconditionState>
    val bankAccount: StateFlow<WelriTecPaymentsBankAccount>
    val bankAccountList: StateFlow<WelriTecPaymentsBankAccountList>
    val paymentPrecondition: StateFlow<WelriTecPaymentsPaymentPrecondition>
    val rightAwayPayStatus: StateFlow<WelriTecPaymentsRightAwayPayStatus>
    /**
     * Holds the overseas precondition state, kept apart from accountPrecondition, which holds the
     * card precondition state.
     */
    val precondition: StateFlow<OverseasPreconditionState>
    val pointDetail: StateFlow<PaymentsPointDetail>

    fun setBankAccount(bankAccount: WelriTecPaymentsBankAccount)
    fun setAccountPrecondition(precondition: CardPreconditionState)
    fun setPrecondition(precondition: OverseasPreconditionState)
    fun setPaymentPrecondition(precondition: WelriTecPaymentsPaymentPrecondition)
    fun setRightAwayPayStatus(rightAwayPayStatus: WelriTecPaymentsRightAwayPayStatus)
    fun setBankAccountList(bankAccountList: WelriTecPaymentsBankAccountList)
    fun setPointDetail(pointDetail: PaymentsPointDetail)

    /**
     * Resets the stored values; the implementation chooses the value each flow returns to.
     */
    fun clear()
}
