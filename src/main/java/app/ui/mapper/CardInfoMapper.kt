/*
 * Builds an EzlCardInfo from the card-info and deduction-URL responses, adding a spaced card
 * number and a balance string formatted with the KRW unit.
 */
package app.ui.mapper

import ai.ezl.card.DefaultAppState
import ai.ezl.card.EzlCardInfo
import app.currency.CurrencyFormatter
import com.pririnor.welritec.payments.transport.data.model.GetEzlCardInfoResult
import com.pririnor.welritec.payments.transport.data.model.GetEzlDeductionUrlResult

object CardInfoMapper {
    fun toCardInfo(
        from: GetEzlCardInfoResult,
        deductionUrl: GetEzlDeductionUrlResult
    ): EzlCardInfo {
        // Groups characters by four from the left: "1234567812345678" becomes "1234 5678 1234
        // 5678", a 10-character number gives "1234 5678 90", and an empty one stays empty.
        val formattedCardNumber = from.cardNumber.chunked(4).joinToString(" ")
        // Ownership state and the registration flag are fixed defaults here, not read from either
        // response.
        return EzlCardInfo(
            cardNumber = from.cardNumber,
            formattedCardNumber = formattedCardNumber,
            cardType = from.cardType,
            balance = from.balance,
            formattedBalance = CurrencyFormatter.formatAmountWithUnit(
                from.balance.toDouble(),
                "KRW"
            ),
            deductionUrl = deductionUrl.url,
            hceOwnershipState = DefaultAppState.UnknownState,
            isKPassRegistered = false
        )
    }
}
