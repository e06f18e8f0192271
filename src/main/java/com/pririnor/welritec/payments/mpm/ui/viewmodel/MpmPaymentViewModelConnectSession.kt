package com.pririnor.welritec.payments.mpm.ui.viewmodel

import com.pririnor.welritec.payments.core.session.PaymentSessionState

// Function reference to MpmPaymentViewModel.getSessionState
internal class MpmPaymentViewModelConnectSession(private val `receiver`: MpmPaymentViewModel,
) : suspend (String) -> PaymentSessionState {
  /**
   * Forwards to getSessionState so the view model can be passed as a suspend (String) ->
   * PaymentSessionState.
   */
  public override suspend operator fun invoke(merchantId: String): PaymentSessionState = receiver.getSessionState(merchantId)
}
