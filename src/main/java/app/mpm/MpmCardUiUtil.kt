/*
 * Sizes and orders the payment options shown as cards. getPaymentMethods joins the credit cards
 * with a point option and an add-card entry, then sorts them with CardOrderComparator, which uses
 * creditCardRank for installment payments and paymentMethodRank otherwise.
 */
package app.mpm

import android.content.Context
import app.mpm.alipay.PaymentType
import appconfig.R2
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.payments.mpm.domain.entity.NPayCreditCardList
import com.pririnor.welritec.payments.mpm.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.welritec.payments.mpm.domain.entity.PaymentOption
import kotlin.math.roundToInt
import appconfig.R

object MpmCardUiUtil {

    /**
     * Returns half of the screen left over after the card span, where the span is the screen minus
     * both peek areas, capped at card width plus two margins. Example: screen 1080, card 900,
     * margin 20, peek width 60 gives peekingItemCount 40, span min(1000, 940) = 940, result (1080
     * - 940) / 2 = 70.
     */
    fun getCardWidth(context: Context) = with(context.resources) {
        val screenWidth = displayMetrics.widthPixels
        val cardWidth = getDimensionPixelSize(R.dimen.card_width)
        val cardMargin = getDimensionPixelSize(R.dimen.card_margin)
        val peekingItemCount = getDimensionPixelSize(R.dimen.card_peek_width) - cardMargin

        return@with (screenWidth
                - (screenWidth - (2 * peekingItemCount)) // peeking 카드 영역까지 마진 추가
                    .coerceAtMost(cardWidth + 2 * (cardMargin)) // 실제 결제수단 카드 영역까지 마진 추가
                ) / 2f
    }.roundToInt()

    /**
     * Lower ranks sort first. The AVAILABLE check must come before the point branch; otherwise
     * those cards would reach the inner when and get 7.
     */
    fun creditCardRank(paymentMethod: PaymentOption): Int {
        return when {
            paymentMethod is PaymentOption.CreditCardMethod && paymentMethod.serviceStatus == NPayCreditCardServiceStatus.AVAILABLE -> 1
            paymentMethod == PaymentOption.PointMethod -> 2
            paymentMethod is PaymentOption.CreditCardMethod -> {
                with(paymentMethod) {
                    when (serviceStatus) {
                        NPayCreditCardServiceStatus.AVAILABLE_WITHOUT_INSTALLMENT -> 3
                        NPayCreditCardServiceStatus.BLOCKED -> 4
                        NPayCreditCardServiceStatus.QRCODE_UNSUPPORTED -> 5
                        NPayCreditCardServiceStatus.SERVICE_MAINTENANCE -> 6
                        else -> 7
                    }
                }
            }

            else -> 8
        }
    }

    /**
     * The when has no else, so these three cases cover every PaymentOption.
     */
    fun paymentMethodRank(paymentMethod: PaymentOption): Int {
        return when (paymentMethod) {
            PaymentOption.PointMethod -> 1
            is PaymentOption.CreditCardMethod -> 2
            is PaymentOption.AddCardDummy -> 3
        }
    }

    fun getPaymentMethods(
        appType: AppApiProvider,
        creditCards: NPayCreditCardList,
        paymentOption: PaymentType
    ): List<PaymentOption> {
        // The empty sentinel yields only the point option, with no add-card entry.
        if (creditCards == NPayCreditCardList.empty) {
            return listOf(PaymentOption.PointMethod)
        }

        // In PayApp the add-card flag is true only when the user already has cards.
        val addCardManageable = when (appType) {
            AppApiProvider.PayApp -> creditCards.cards.isNotEmpty()
            else -> true // PayApp 외에는 카드 추가 가능
        }
        val addCard = PaymentOption.AddCardDummy(addCardManageable)
        // sortedWith is stable, so cards of equal rank keep their input order. Example: an
        // installment payment with cards [BLOCKED, AVAILABLE] sorts to AVAILABLE, point, BLOCKED,
        // add-card.
        return (creditCards.cards + listOf(PaymentOption.PointMethod, addCard))
            .sortedWith(CardOrderComparator(paymentOption))
    }

    class CardOrderComparator(private val paymentOption: PaymentType) : Comparator<PaymentOption> {
        override fun compare(o1: PaymentOption, o2: PaymentOption): Int {
            return compareValues(
                if (paymentOption is PaymentType.InstallmentPayment) creditCardRank(o1) else paymentMethodRank(
                    o1
                ),
                if (paymentOption is PaymentType.InstallmentPayment) creditCardRank(o2) else paymentMethodRank(
                    o2
                ),
            )
        }
    }
}
