/*
 * Turns a thrown error into the TransportError to display. The subclass is chosen by exception
 * type and, for WelriTec payments API errors, by result code. Every branch wires the button to
 * finish the given Activity.
 */
package com.pririnor.welritec.payments.transport.ui.support

import android.app.Activity
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import com.pririnor.welritec.payments.transport.exception.EzlApiException
import com.pririnor.welritec.payments.transport.exception.EzlInitializationException
import com.pririnor.welritec.payments.transport.exception.EzlNetworkException

internal object TransportErrorMapper {

    fun map(throwable: Throwable, activity: Activity): TransportError {
        // The EzlApiException branch is checked first. Anything that is neither exception type
        // falls back to GenericError.
        return when (throwable) {
            is EzlApiException -> mapEzlApiError(throwable, activity)
            is WelriTecPaymentsApiException -> mapWelriTecPaymentsApiError(throwable, activity)
            else -> TransportError.GenericError { activity.finish() }
        }
    }

    fun mapEzlApiError(throwable: EzlApiException, activity: Activity): TransportError {
        return when (throwable) {
            is EzlNetworkException -> TransportError.NetworkError { activity.finish() }
            is EzlInitializationException -> TransportError.InitializationError { activity.finish() }
            else -> TransportError.GenericError { activity.finish() }
        }
    }

    fun mapWelriTecPaymentsApiError(
        throwable: WelriTecPaymentsApiException,
        activity: Activity,
    ): TransportError {
        // This is an exact, case-sensitive string match. Only the code MaintenanceOngoing yields
        // MaintenanceError, with the API's resultMessage as its description; any other code gives
        // GenericError.
        return when (throwable.resultCode) {
            "MaintenanceOngoing" -> TransportError.MaintenanceError(throwable.resultMessage) {
                activity.finish()
            }

            else -> {
                TransportError.GenericError { activity.finish() }
            }
        }
    }
}
