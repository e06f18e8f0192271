package com.pririnor.payapp.feature.pay.ui

import android.view.View
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.payapp.feature.pay.core.domain.entity.RightAwayPayState
import app.payment.model.NPayCard
import app.payment.model.NPayPointDrawResult
import app.payment.model.PaymentReceipt

/**
 * Sealed, so an exhaustive when must handle every subtype added here.
 */
sealed class BarcodeBitmapState {

    object Idle : BarcodeBitmapState()

    object Loading : BarcodeBitmapState()

    /**
     * MP is erased at runtime, so an is-check can only test for Ready, not its payment type;
     * equality compares meansOfPayment.
     */
    data class Ready<out MP>(val meansOfPayment: MP) : BarcodeBitmapState()

    data class Locked(val isRightAwayPayState: RightAwayPayState, val card: NPayCard? = null) : BarcodeBitmapState()

    data class Error(val exception: Throwable, val payCard: NPayCard? = null) : BarcodeBitmapState()

    object Dismissed : BarcodeBitmapState()

    object Completed : BarcodeBitmapState()

    data class Finished(val paymentReceipt: PaymentReceipt, val payCard: NPayCard? = null) : BarcodeBitmapState()

    data class ServiceMaintenance(val message: String, val payCard: NPayCard? = null) : BarcodeBitmapState()

    data class CodesExpired(val card: NPayCard?) : BarcodeBitmapState()

    data class NPayPointDraw(
        val pointDrawResult: NPayPointDrawResult,
        val paymentReceipt: PaymentReceipt,
        val payCard: NPayCard?
    ) : BarcodeBitmapState()

    /**
     * Same fields as NPayPointDraw; only the distinct type lets a when branch tell them apart.
     */
    data class NPayPointDrawOneMore(
        val pointDrawResult: NPayPointDrawResult,
        val paymentReceipt: PaymentReceipt,
        val payCard: NPayCard?
    ) : BarcodeBitmapState()

    data class NPayCardUnavailable(
        val cardStatus: NPayCreditCardServiceStatus,
        val cid: String
    ) : BarcodeBitmapState(), Labeled {
        override val label: String get() = cid
    }

    data class NPaySignature(val cid: String, val useTransition: Boolean) : BarcodeBitmapState(), Labeled {
        override val label: String get() = cid
    }

    data class ServiceAgreement(val cid: String = "") : BarcodeBitmapState(), Labeled {
        override val label: String get() = cid
    }

    data class NPayCardDeleted(val cid: String) : BarcodeBitmapState(), Labeled {
        override val label: String get() = cid
    }

    /**
     * Equality relies on View.equals, which is identity, so two NudgeAd states match only for the
     * same view instance.
     */
    data class NudgeAd(val nudgeView: View) : BarcodeBitmapState()

    data class NudgeAdLoading(val card: NPayCard?) : BarcodeBitmapState()
}
