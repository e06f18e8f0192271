package errors

import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import paymenterror.isPointUnavailableCode

/**
 * Which API failures carry a message meant for the user.
 */
object ApiErrorMessages {
    fun isDisplayable(exception: WelriTecPaymentsApiException): Boolean = exception.isPointUnavailableCode()
}
