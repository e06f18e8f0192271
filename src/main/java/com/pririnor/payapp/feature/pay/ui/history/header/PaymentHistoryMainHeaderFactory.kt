package com.pririnor.payapp.feature.pay.ui.history.header

import javax.inject.Inject

/**
 * Builds the main header of the pay tab's payment history. It holds no state; its provider makes a
 * new one for each injection.
 */
class PaymentHistoryMainHeaderFactory @Inject constructor()
