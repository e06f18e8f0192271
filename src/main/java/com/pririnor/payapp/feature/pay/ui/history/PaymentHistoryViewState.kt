package com.pririnor.payapp.feature.pay.ui.history

/**
 * The payment-history screen's view state; it carries nothing yet.
 */
class PaymentHistoryViewState
