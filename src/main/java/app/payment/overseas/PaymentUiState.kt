/*
 * Models the payment screen as a closed set of states, each tied to one payment service type. Most
 * states take that type as a constructor value, override the base property with it and pass the
 * same value to the superclass. Idle, OverseasAgreement and the Mst states fix the type in their
 * super call instead. Callers can read serviceType and card from the base class without first
 * matching on the subtype.
 */
package app.payment.overseas

import android.view.View
import gfp.banner.BannerInfo
import country.Country
import app.payment.model.MstOtc
import app.payment.model.NPayCard
import app.payment.model.NPayPointDrawResult
import app.payment.model.PaymentReceipt
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.domain.entity.RightAwayPayState
import com.pririnor.payapp.feature.pay.ui.mst.MstStatus
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.mst.NaverPayPaymentsMst

/**
 * The constructor value and the overriding subclass property always hold the same value, because
 * each overriding subclass passes its own parameter up to the superclass.
 */
sealed class PaymentUiState(open val paymentServiceType: PaymentServiceType) {
    /**
     * Reads through the virtual getter, so it returns the subclass's value. For Idle it returns
     * DOMESTIC_QRCODE, and for MstOtcStart it returns MST.
     */
    val serviceType: PaymentServiceType get() = paymentServiceType

    /** The card of the states that carry one; the empty card for the others. */
    val card: NPayCard
        get() = when (this) {
            is Ready<*> -> nPayCard
            is ServiceMaintenance -> nPayCard
            is CardAgreement -> nPayCard
            is NeedSignature -> nPayCard
            is Finished -> nPayCard
            is Locked -> nPayCard
            is PointDraw -> nPayCard
            is PointDrawOneMore -> nPayCard
            is Error -> nPayCard
            is NudgeAdLoading -> nPayCard
            is MstSdkInternalError -> nPayCard
            is MstOtcSuccess -> nPayCard
            is MstEnvCheck -> nPayCard
            is MstOtcInconsistencyDetected -> nPayCard
            else -> NPayCardDetail.EMPTY_CARD
        }

    /**
     * A singleton with no data. Because Idle is not matched in card, it yields the empty card.
     */
    data object Idle : PaymentUiState(PaymentServiceType.DOMESTIC_QRCODE)

    /**
     * Carries only the service type, like WarmLoading, so card gives the empty card for both.
     */
    data class ColdLoading(
        override val paymentServiceType: PaymentServiceType
    ) : PaymentUiState(paymentServiceType)

    data class WarmLoading(
        override val paymentServiceType: PaymentServiceType
    ) : PaymentUiState(paymentServiceType)


    /**
     * Init, Processing and Initializing differ only by class, so a when on the state is what tells
     * them apart. Data class equality also treats two of them with the same type as different.
     */
    data class Init(
        override val paymentServiceType: PaymentServiceType,
    ) : PaymentUiState(paymentServiceType)

    data class Processing(
        override val paymentServiceType: PaymentServiceType,
    ) : PaymentUiState(paymentServiceType)

    data class Initializing(
        override val paymentServiceType: PaymentServiceType,
    ) : PaymentUiState(paymentServiceType)

    /** A payment put off until it can run; the view model resumes it. */
    data class Deferred(
        override val paymentServiceType: PaymentServiceType,
    ) : PaymentUiState(paymentServiceType)

    /**
     * The means of payment is generic. card matches Ready<*> because the type argument is erased
     * at run time.
     */
    data class Ready<MP>(
        override val paymentServiceType: PaymentServiceType,
        val meansOfPayment: MP,
        val nPayCard: NPayCard,
    ) : PaymentUiState(paymentServiceType)

    /**
     * When no card is passed, nPayCard falls back to NPayCardDetail.EMPTY_CARD, as in the other
     * states with this default.
     */
    data class ServiceMaintenance(
        override val paymentServiceType: PaymentServiceType,
        val message: String,
        val nPayCard: NPayCard = NPayCardDetail.EMPTY_CARD,
    ) : PaymentUiState(paymentServiceType)

    /**
     * Holds a service status but no card, so it falls to the else branch of card.
     */
    data class CardUnavailable(
        override val paymentServiceType: PaymentServiceType,
        val serviceStatus: NPayCreditCardServiceStatus,
    ) : PaymentUiState(paymentServiceType)

    /**
     * The service type is fixed to OVERSEAS_CODES, and partner is the only data.
     */
    data class OverseasAgreement(
        val partner: String,
    ) : PaymentUiState(PaymentServiceType.OVERSEAS_CODES)

    data class OpenBankingAgreement(
        override val paymentServiceType: PaymentServiceType,
    ) : PaymentUiState(paymentServiceType)

    data class CardAgreement(
        override val paymentServiceType: PaymentServiceType,
        val nPayCard: NPayCard,
    ) : PaymentUiState(paymentServiceType)

    data class NeedSignature(
        override val paymentServiceType: PaymentServiceType,
        val nPayCard: NPayCard,
    ) : PaymentUiState(paymentServiceType)

    /**
     * Finished, PointDraw and PointDrawOneMore share the receipt, partner, country, optional bank
     * account and card fields. The two point draw states add a draw result.
     */
    data class Finished(
        override val paymentServiceType: PaymentServiceType,
        val paymentReceipt: PaymentReceipt,
        val partner: String,
        val country: Country,
        val bankAccount: WelriTecPaymentsBankAccount? = null,
        val nPayCard: NPayCard = NPayCardDetail.EMPTY_CARD,
    ) : PaymentUiState(paymentServiceType)

    /**
     * Keeps a RightAwayPayState and the partner. The card defaults to the empty card when none is
     * given.
     */
    data class Locked(
        override val paymentServiceType: PaymentServiceType,
        val isRightAwayPayState: RightAwayPayState,
        val partner: String,
        val nPayCard: NPayCard = NPayCardDetail.EMPTY_CARD,
    ) : PaymentUiState(paymentServiceType)

    data class PointDraw(
        override val paymentServiceType: PaymentServiceType,
        val pointDrawResult: NPayPointDrawResult,
        val paymentReceipt: PaymentReceipt,
        val partner: String,
        val country: Country,
        val bankAccount: WelriTecPaymentsBankAccount? = null,
        val nPayCard: NPayCard = NPayCardDetail.EMPTY_CARD,
    ) : PaymentUiState(paymentServiceType)

    data class PointDrawOneMore(
        override val paymentServiceType: PaymentServiceType,
        val pointDrawResult: NPayPointDrawResult,
        val paymentReceipt: PaymentReceipt,
        val partner: String,
        val country: Country,
        val bankAccount: WelriTecPaymentsBankAccount? = null,
        val nPayCard: NPayCard = NPayCardDetail.EMPTY_CARD,
    ) : PaymentUiState(paymentServiceType)

    /**
     * Equality compares the throwable with Throwable.equals, which is identity unless a subclass
     * overrides it. Two Errors built from distinct exceptions are therefore unequal.
     */
    data class Error(
        override val paymentServiceType: PaymentServiceType,
        val throwable: Throwable,
        val nPayCard: NPayCard = NPayCardDetail.EMPTY_CARD,
    ) : PaymentUiState(paymentServiceType)

    data class NudgeAdLoading(
        override val paymentServiceType: PaymentServiceType,
        val nPayCard: NPayCard = NPayCardDetail.EMPTY_CARD,
    ) : PaymentUiState(paymentServiceType)

    /**
     * Holds an Android View and a nullable banner info. It is not listed in card, so it yields the
     * empty card.
     */
    data class NudgeAd(
        override val paymentServiceType: PaymentServiceType,
        val nudgeView: View,
        val gfpBannerInfo: BannerInfo?
    ) : PaymentUiState(paymentServiceType)

    /**
     * Fixed to MST, and keeps the status, the card and the MST object passed in together.
     */
    data class MstSdkInternalError(
        val internalStatus: MstStatus,
        val nPayCard: NPayCard,
        val naverPayPaymentsMst: NaverPayPaymentsMst
    ) : PaymentUiState(PaymentServiceType.MST)

    /**
     * Pairs the card with the OTC it returned.
     */
    data class MstOtcSuccess(val nPayCard: NPayCard, val otc: MstOtc) : PaymentUiState(PaymentServiceType.MST)
    /**
     * Carries no data, so card returns the empty card.
     */
    data object MstOtcStart : PaymentUiState(PaymentServiceType.MST)
    data class MstEnvCheck(
        val bankAccount: WelriTecPaymentsBankAccount?,
        val nPayCard: NPayCard
    ) : PaymentUiState(PaymentServiceType.MST)

    /**
     * Carries only the card the inconsistency was found for.
     */
    data class MstOtcInconsistencyDetected(val nPayCard: NPayCard) : PaymentUiState(PaymentServiceType.MST)
}
