/*
 * Classifies throwables by testing them against each object subclass of the sealed ErrorCriteria,
 * found through Kotlin reflection and built once on first use. Callers ask whether an error can be
 * closed or refreshed, is known, is a payment failure, or which criteria matches it. Several
 * answers also add cases outside that list, such as BFF custom errors and unavailable receipt
 * URLs.
 */
package com.pririnor.payapp.feature.pay.core.domain.exception

import com.pririnor.payapp.core.network.exception.NetworkUnavailableException

object PayErrorResolver {
    /**
     * The default lazy is synchronized, so the reflection runs once even when the first calls
     * happen at the same time.
     */
    private val errorCriteriaList: Lazy<List<ErrorCriteria<*>>> = lazy { createCriteriaList() }

    private fun createCriteriaList(): List<ErrorCriteria<*>> {
        val sealedSubclasses = ErrorCriteria::class.sealedSubclasses
        return sealedSubclasses
            .map { it.objectInstance as ErrorCriteria<*> }
    }

    fun canClose(throwable: Throwable): Boolean {
        // An error is closable if a matching criteria allows it, the BFF error allows it, nothing
        // in the list matches, or the receipt URL case applies, so unrecognized errors are
        // closable as well.
        return getErrorCriteriaList().any { it.isError(throwable) && it.isClosable() } ||
                ErrorCriteria.BffCustomError.canClose(throwable) ||
                isUnmatched(throwable) ||
                isReceiptUrlUnavailable(throwable)
    }

    fun canRefresh(throwable: Throwable): Boolean {
        return ErrorCriteria.BffCustomError.canRefresh(throwable)
    }

    fun isKnownError(throwable: Throwable): Boolean {
        return isUnmatched(throwable) ||
                ErrorCriteria.BffCustomError.isError(throwable) ||
                ErrorCriteria.OverseasCountryCodeNotFound.isError(throwable) ||
                ErrorCriteria.PhoneNumberPermissionNotGrantedError.isError(throwable) ||
                ErrorCriteria.CannotAccessUsimError.isError(throwable) ||
                ErrorCriteria.UnauthorizedDeviceError.isError(throwable) ||
                ErrorCriteria.OverseasPaymentBlocked.isError(throwable)
    }

    fun findCriteria(throwable: Throwable): ErrorCriteria<*>? {
        // Returns the first matching criteria in list order, or null when none match.
        return getErrorCriteriaList().find { it.isError(throwable) }
    }

    private fun getErrorCriteriaList(): List<ErrorCriteria<*>> {
        // ErrorCriteria 반복 생성 방지를 위해 cache
        return errorCriteriaList.value
    }

    fun isUnmatched(throwable: Throwable): Boolean {
        // all on an empty list is true, so with no subclasses every throwable would count as
        // unmatched.
        return getErrorCriteriaList().all { !it.isError(throwable) }
    }

    fun isReceiptUrlUnavailable(throwable: Throwable): Boolean {
        val genericException = throwable as? NetworkUnavailableException
        // This is a substring match on the request URL, and any other throwable type gives false.
        return genericException != null && genericException.requestUrl.contains("cpm/nsp/receipt")
    }

    fun isPaymentFailure(throwable: Throwable): Boolean {
        return ErrorCriteria.PaymentFailed.isError(throwable) ||
                ErrorCriteria.InsufficientBalance.isError(throwable) ||
                ErrorCriteria.ChargeExceed.isError(throwable) ||
                isReceiptUrlUnavailable(throwable)
    }
}
