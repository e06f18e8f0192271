/*
 * Each criterion pairs a Throwable class with an optional flag check: isError tests the class with
 * KClass.isInstance, then casts and calls matches, which subclasses override to read one flag of
 * PaymentStateException or PayApiException. Several criteria share a class, so an exception with
 * more than one flag set satisfies more than one, and the order callers check them decides which
 * wins. BffCustomError adds canClose and canRefresh, which read the server's button action
 * directly.
 */
package com.pririnor.payapp.feature.pay.core.domain.exception

import com.pririnor.payapp.core.auth.exception.UnauthenticatedException
import com.pririnor.payapp.core.network.error.model.ServerCustomErrorExposureInfo
import com.pririnor.payapp.core.network.exception.NetworkUnavailableException
import com.pririnor.payapp.core.network.exception.ServerCustomErrorException
import com.pririnor.payapp.feature.pay.core.exception.CannotAccessUsimException
import com.pririnor.payapp.feature.pay.core.exception.PhoneNumberPermissionNotGrantedException
import kotlin.reflect.KClass

/**
 * One kind of pay error the screens tell apart: whether a throwable is of this kind, and whether
 * the screen for it can only be closed. Every kind is an object (PayErrorResolver lists them).
 */
sealed class ErrorCriteria<T : Throwable>(private val type: KClass<T>) {

    /**
     * Accepting every instance is what the body-less objects such as NetworkError rely on.
     */
    protected open fun matches(error: T): Boolean = true

    /**
     * The instance check comes first, so the Java cast never throws; subclasses of the type pass
     * too.
     */
    fun isError(throwable: Throwable): Boolean = type.isInstance(throwable) && matches(type.java.cast(throwable))

    /** Runs [block] with the throwable as this kind's type when it is of this kind. */
    fun ifError(throwable: Throwable, block: (T) -> Unit) {
        // Casts again after isError succeeded, so block always receives a value of type T.
        if (isError(throwable)) block(type.java.cast(throwable))
    }

    /** The payment outcome errors: their screen offers nothing but closing. */
    open fun isClosable(): Boolean = false

    /**
     * The four PaymentStateException criteria each read a different flag and all are closable.
     */
    object PaymentFailed : ErrorCriteria<PaymentStateException>(PaymentStateException::class) {
        override fun matches(error: PaymentStateException) = error.isPaymentFailed
        override fun isClosable() = true
    }

    object InsufficientBalance : ErrorCriteria<PaymentStateException>(PaymentStateException::class) {
        override fun matches(error: PaymentStateException) = error.isNotEnoughAccountBalance
        override fun isClosable() = true
    }

    object ChargeExceed : ErrorCriteria<PaymentStateException>(PaymentStateException::class) {
        override fun matches(error: PaymentStateException) = error.isChargeExceed
        override fun isClosable() = true
    }

    object NoParentAgreement : ErrorCriteria<PaymentStateException>(PaymentStateException::class) {
        override fun matches(error: PaymentStateException) = error.isNoParentAgreement
        override fun isClosable() = true
    }

    /**
     * FdsBlocked and PaymentReceiptFailed are the only closable PayApiException criteria; those
     * after them keep the default false.
     */
    object FdsBlocked : ErrorCriteria<PayApiException>(PayApiException::class) {
        override fun matches(error: PayApiException) = error.isFdsBlock
        override fun isClosable() = true
    }

    object PaymentReceiptFailed : ErrorCriteria<PayApiException>(PayApiException::class) {
        override fun matches(error: PayApiException) = error.isPaymentReceiptFailed
        override fun isClosable() = true
    }

    object NPayCreditCardDeleted : ErrorCriteria<PayApiException>(PayApiException::class) {
        override fun matches(error: PayApiException) = error.isDeletedNPayCreditCard
    }

    object NPaySuspendedMember : ErrorCriteria<PayApiException>(PayApiException::class) {
        override fun matches(error: PayApiException) = error.isNPaySuspendedMember
    }

    object NPayNotAMember : ErrorCriteria<PayApiException>(PayApiException::class) {
        override fun matches(error: PayApiException) = error.isNPayNotAMember
    }

    object Maintenance : ErrorCriteria<PayApiException>(PayApiException::class) {
        override fun matches(error: PayApiException) = error.isMaintenance
    }

    object OverseasPaymentBlocked : ErrorCriteria<PayApiException>(PayApiException::class) {
        override fun matches(error: PayApiException) = error.isOverseasPaymentBlocked
    }

    object OverseasPaymentCDDNeeded : ErrorCriteria<PayApiException>(PayApiException::class) {
        override fun matches(error: PayApiException) = error.isCddNeeded
    }

    object OverseasPaymentKYCNeeded : ErrorCriteria<PayApiException>(PayApiException::class) {
        override fun matches(error: PayApiException) = error.isKycNeeded
    }

    object UnauthorizedDeviceError : ErrorCriteria<PayApiException>(PayApiException::class) {
        override fun matches(error: PayApiException) = error.isUnauthorizedDevice
    }

    object OneDeviceAuthError : ErrorCriteria<PayApiException>(PayApiException::class) {
        override fun matches(error: PayApiException) = error.needOneDeviceAuth()
    }

    /**
     * With no matches override, every OverseasUnsupportedCountryException matches; the same holds
     * for the four objects after it.
     */
    object OverseasCountryCodeNotFound :
        ErrorCriteria<OverseasUnsupportedCountryException>(OverseasUnsupportedCountryException::class)

    object PhoneNumberPermissionNotGrantedError :
        ErrorCriteria<PhoneNumberPermissionNotGrantedException>(PhoneNumberPermissionNotGrantedException::class)

    object CannotAccessUsimError : ErrorCriteria<CannotAccessUsimException>(CannotAccessUsimException::class)

    object UnAuthenticatedError : ErrorCriteria<UnauthenticatedException>(UnauthenticatedException::class)

    object NetworkError : ErrorCriteria<NetworkUnavailableException>(NetworkUnavailableException::class)

    /**
     * canClose and canRefresh accept any Throwable: one that is not a ServerCustomErrorException,
     * or has no exposureInfo, gives false from both. isClosable stays false here whatever the
     * button action is.
     */
    object BffCustomError : ErrorCriteria<ServerCustomErrorException>(ServerCustomErrorException::class) {
        /** The server's button only closes the card. */
        fun canClose(throwable: Throwable): Boolean =
            (throwable as? ServerCustomErrorException)?.exposureInfo?.buttonAction == ServerCustomErrorExposureInfo.ButtonAction.CLOSE_CARD

        /** The server's button retries. */
        fun canRefresh(throwable: Throwable): Boolean =
            (throwable as? ServerCustomErrorException)?.exposureInfo?.buttonAction == ServerCustomErrorExposureInfo.ButtonAction.RETRY
    }
}
