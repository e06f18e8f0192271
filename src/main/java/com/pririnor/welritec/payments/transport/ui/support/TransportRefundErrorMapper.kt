/*
 * Turns a failure from a refund or withdrawal into a TransportError whose callback finishes the
 * given activity. map sends EzlApiException subtypes to mapEzlApiError, which picks a specific
 * error for each known subtype; anything else becomes GenericError.
 */
package com.pririnor.welritec.payments.transport.ui.support

import android.app.Activity
import com.pririnor.welritec.payments.transport.exception.EzlApiException
import com.pririnor.welritec.payments.transport.exception.EzlHasExistedRefundTransactionException
import com.pririnor.welritec.payments.transport.exception.EzlInitializationException
import com.pririnor.welritec.payments.transport.exception.EzlNetworkException
import com.pririnor.welritec.payments.transport.exception.EzlRefundException
import com.pririnor.welritec.payments.transport.exception.EzlUnregisterException

object TransportRefundErrorMapper {
    /**
     * Each returned error captures the activity in its callback, so whoever shows the error
     * decides when the activity closes.
     */
    fun map(throwable: Throwable, activity: Activity): TransportError {
        return when (throwable) {
            is EzlApiException -> mapEzlApiError(throwable, activity)
            else -> TransportError.GenericError { activity.finish() }
        }
    }

    private fun mapEzlApiError(throwable: EzlApiException, activity: Activity): TransportError {
        // Branches are tried top to bottom, and the first matching subtype wins. Any other
        // EzlApiException falls to GenericError, and EzlUnregisterException is reported as
        // WithdrawalFailedError.
        return when (throwable) {
            is EzlNetworkException -> TransportError.NetworkError { activity.finish() }
            is EzlInitializationException -> TransportError.InitializationError { activity.finish() }
            is EzlRefundException -> TransportError.RefundFailedError { activity.finish() }
            is EzlHasExistedRefundTransactionException -> TransportError.HasExistedRefundTransactionError { activity.finish() }
            is EzlUnregisterException -> TransportError.WithdrawalFailedError { activity.finish() }
            else -> TransportError.GenericError { activity.finish() }
        }
    }
}
