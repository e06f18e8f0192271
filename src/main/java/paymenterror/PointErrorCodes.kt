package paymenterror

import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException

/**
 * A failure of the MPM point draw, whose result message is shown to the user as it is.
 */
fun WelriTecPaymentsApiException.isPointUnavailableCode(): Boolean =
    apiName == "v2/payment/common/draw-integrated"
