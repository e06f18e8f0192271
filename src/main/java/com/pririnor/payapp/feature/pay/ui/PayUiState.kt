/*
 * Models every state of the payment screen as one closed hierarchy, so a `when` over PayUiState
 * can cover each case without an else branch. Object states carry no data and are singletons.
 * Data-class states carry the card, receipt, exception, message or view the screen needs. Those
 * keyed by a card id also expose that id as their label through Labeled.
 */
package com.pririnor.payapp.feature.pay.ui

import android.view.View
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.payapp.feature.pay.core.domain.entity.RightAwayPayState
import app.payment.model.NPayCard
import app.payment.model.NPayPointDrawResult
import app.payment.model.PaymentReceipt

sealed class PayUiState {

    object Idle : PayUiState()

    object Loading : PayUiState()

    /**
     * MP is declared out, so a Ready of a subtype counts as a Ready of its supertype. PayUiState
     * itself has no type parameter, so code matching Ready must check the type of meansOfPayment
     * before using it.
     */
    data class Ready<out MP>(val meansOfPayment: MP) : PayUiState()

    data class Locked(val isRightAwayPayState: RightAwayPayState, val card: NPayCard? = null) : PayUiState()

    data class Error(val exception: Throwable, val payCard: NPayCard? = null) : PayUiState()

    object Dismissed : PayUiState()

    object Completed : PayUiState()

    data class Finished(val paymentReceipt: PaymentReceipt, val payCard: NPayCard? = null) : PayUiState()

    data class ServiceMaintenance(val message: String, val payCard: NPayCard? = null) : PayUiState()

    data class CodesExpired(val card: NPayCard?) : PayUiState()

    data class NPayPointDraw(
        val pointDrawResult: NPayPointDrawResult,
        val paymentReceipt: PaymentReceipt,
        val payCard: NPayCard?
    ) : PayUiState()

    /**
     * Holds the same fields as NPayPointDraw, so only the type tells the two states apart in a
     * when.
     */
    data class NPayPointDrawOneMore(
        val pointDrawResult: NPayPointDrawResult,
        val paymentReceipt: PaymentReceipt,
        val payCard: NPayCard?
    ) : PayUiState()

    data class NPayCardUnavailable(
        val cardStatus: NPayCreditCardServiceStatus,
        val cid: String
    ) : PayUiState(), Labeled {
        override val label: String get() = cid
    }

    data class NPaySignature(val cid: String, val useTransition: Boolean) : PayUiState(), Labeled {
        override val label: String get() = cid
    }

    data class ServiceAgreement(val cid: String = "") : PayUiState(), Labeled {
        override val label: String get() = cid
    }

    data class NPayCardDeleted(val cid: String) : PayUiState(), Labeled {
        override val label: String get() = cid
    }

    data class NudgeAd(val nudgeView: View) : PayUiState()

    data class NudgeAdLoading(val card: NPayCard?) : PayUiState()

    data class ViewClicked(val view: View) : PayUiState()

    /** The card payment was agreed for [cid]; its signature is still to be registered. */
    data class CardAgreed(val cid: String, val useTransition: Boolean) : PayUiState()
}
