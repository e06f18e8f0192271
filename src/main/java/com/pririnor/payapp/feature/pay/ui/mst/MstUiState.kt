/*
 * Defines the closed set of states a payment screen can take, each either a data-free singleton or
 * a data class carrying what that state needs to render. Many states keep an optional NPayCard, so
 * a card can still be shown alongside errors, receipts or locks. CardUnavailable, CardDeleted and
 * NeedSignature implement Labeled by returning their cid.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import android.view.View
import app.payment.model.MstOtc
import app.payment.model.NPayCard
import app.payment.model.NPayPointDrawResult
import app.payment.model.PaymentReceipt
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.payapp.feature.pay.core.domain.entity.RightAwayPayState
import com.pririnor.payapp.feature.pay.ui.Labeled
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount

/**
 * Being sealed, a `when` over these states can be checked for exhaustiveness, so adding a subclass
 * forces every such `when` to handle it.
 */
sealed class MstUiState {
    /**
     * The object states hold no data, so every use shares one instance and equality is identity.
     */
    object Dismissed : MstUiState()
    object Idle : MstUiState()
    object Loading : MstUiState()
    object Pending : MstUiState()
    data class Ready(val nPayCard: NPayCard?) : MstUiState()
    data class Error(val exception: Throwable, val payCard: NPayCard?) : MstUiState()
    data class OtcSuccess(val nPayCard: NPayCard?, val otc: MstOtc) : MstUiState()
    data class CardUnavailable(val cardStatus: NPayCreditCardServiceStatus, val cid: String) : MstUiState(), Labeled { override val label: String get() = cid }
    data class PaymentFinished(val paymentReceipt: PaymentReceipt, val payCard: NPayCard?) : MstUiState()
    data class MstExpired(val nPayCard: NPayCard?) : MstUiState()
    data class ServiceMaintenance(val card: NPayCard?, val message: String) : MstUiState()
    data class CardDeleted(val cid: String) : MstUiState(), Labeled { override val label: String get() = cid }
    data class Locked(
        val isRightAwayPayState: RightAwayPayState,
        val card: NPayCard?,
        val sessionKey: String
    ) : MstUiState()
    /**
     * This and NPayPointDrawOneMore hold identical fields, so only the type tells an observer
     * which of the two draw states applies.
     */
    data class NPayPointDraw(val pointDrawResult: NPayPointDrawResult, val paymentReceipt: PaymentReceipt, val payCard: NPayCard?) : MstUiState()
    data class NPayPointDrawOneMore(val pointDrawResult: NPayPointDrawResult, val paymentReceipt: PaymentReceipt, val payCard: NPayCard?) : MstUiState()
    data class MstOtcInconsistencyDetected(val nPayCard: NPayCard?) : MstUiState()
    data class MstEnvCheck(val bankAccount: WelriTecPaymentsBankAccount?, val nPayCard: NPayCard?) : MstUiState()
    data class MstSdkInternalError(val internalStatus: MstStatus, val payCard: NPayCard?) : MstUiState()
    data class ServiceAgreement(val cid: String) : MstUiState()
    data class NeedSignature(val cid: String, val useTransition: Boolean) : MstUiState(), Labeled { override val label: String get() = cid }
    object Closed : MstUiState()
    /**
     * Equality here compares the View through its own equals, which Android does not override, so
     * two states are equal only when they hold the same View instance.
     */
    data class NudgeAd(val nudgeView: View) : MstUiState()
}
