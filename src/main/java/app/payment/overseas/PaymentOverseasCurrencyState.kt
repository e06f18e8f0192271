package app.payment.overseas

import a40.Country
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail

/**
 * All four fields are required and non-null; equality compares every one, including
 * paymentUiState.
 */
data class PaymentOverseasCurrencyState(
    val country: Country,
    val showForeignCurrencyStatus: Boolean,
    val paymentUiState: PaymentUiState,
    val pointDetail: PaymentsPointDetail,
)
