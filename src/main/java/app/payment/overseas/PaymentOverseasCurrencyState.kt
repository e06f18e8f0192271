/*
 * Groups the country, a currency-status flag, the payment UI state and the point detail into one
 * immutable value.
 */
package app.payment.overseas

import country.Country
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail

data class PaymentOverseasCurrencyState(
    val country: Country,
    val showForeignCurrencyStatus: Boolean,
    val paymentUiState: PaymentUiState,
    val pointDetail: PaymentsPointDetail,
)
