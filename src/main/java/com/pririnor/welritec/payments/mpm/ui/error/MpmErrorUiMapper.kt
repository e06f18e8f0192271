/*
 * Turns failures from MPM payment flows into MpmError UI models, many of which carry callbacks
 * bound to the supplied MpmErrorActions. mapToMpmError is the entry point. API exceptions are
 * classified by result-code predicates in mapCommonPayApiException, which passes payment-state
 * exceptions not matched earlier on to mapMpmPaymentStateException. Any other throwable is
 * classified by its runtime type in mapUnknownException. The object holds no state, and every
 * branch is first-match, so the order of the checks decides the result when several flags are true
 * at once.
 */
package com.pririnor.welritec.payments.mpm.ui.error

import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsDataLoadException
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsServerCustomException
import com.pririnor.welritec.payments.mpm.data.exception.AlipayClientException
import com.pririnor.welritec.payments.mpm.data.exception.MpmPaymentStateException
import com.pririnor.welritec.payments.mpm.data.exception.MpmQrExpiredException
import com.pririnor.welritec.payments.mpm.data.exception.MpmQrNotSupportedException
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.BackCancelError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.BackDismissError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.BackExitError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.BackRetryError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.ChatbotHelpError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.DetailMessageError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.DeviceRegisterError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.ChatbotError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.GuideError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.LegalRepresentativeAgreeError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.LogoutError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.Maintenance
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.MpmQrAlreadyCompletedError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.MpmQrAlreadyInPaymentError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.MpmQrCodeExpiredError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.NeedCddError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.NeedKycError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.ServerCustomError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.ServerMessageBackError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.UnblockError
import com.pririnor.welritec.payments.mpm.ui.error.MpmError.BackError
import java.io.IOException
import retrofit2.HttpException

object MpmErrorUiMapper {
    fun mapToMpmError(
        throwable: Throwable,
        onMpmErrorClickListener: MpmErrorActions
    ): MpmError {
        // Only WelriTecPaymentsApiException is mapped by its result-code predicates; every other
        // throwable is mapped by its runtime type.
        return when (throwable) {
            is WelriTecPaymentsApiException -> {
                throwable.mapCommonPayApiException(onMpmErrorClickListener)
            }

            else -> {
                throwable.mapUnknownException(onMpmErrorClickListener)
            }
        }
    }

    /**
     * Checks the result-code predicates in a fixed order and returns the first match. For example,
     * an exception that reports both isMaintenance and isNotRegisteredDevice becomes Maintenance.
     * The FDS branch covers either of its two flags.
     */
    fun WelriTecPaymentsApiException.mapCommonPayApiException(
        onMpmErrorClickListener: MpmErrorActions
    ): MpmError {
        return when {
            this.isSuspendedMemberError -> ChatbotHelpError(onMpmErrorClickListener::onBackClick)
            this.isNotMemberError -> LogoutError(onMpmErrorClickListener::onDeviceRegisterClick)
            this.isFdsBlocked || this.isFdsError -> {
                // A null exposure info, or one equal to WelriTecCustomErrorExposureInfo.defaultInfo,
                // falls back to the generic FDS block error. Only a non-empty one drives the
                // server-defined dialog.
                this.exposureInfo?.let { exposureInfo ->
                    if (exposureInfo != WelriTecCustomErrorExposureInfo.defaultInfo) {
                        ServerCustomError(
                            exposureInfo,
                            onMpmErrorClickListener::onOpenWebViewClick,
                            onMpmErrorClickListener::onStartIntentClick,
                            onMpmErrorClickListener::onDeviceRegisterClick
                        )
                    } else {
                        ChatbotError(onMpmErrorClickListener::onBackClick)
                    }
                } ?: ChatbotError(onMpmErrorClickListener::onBackClick)
            }

            // Only the server's resultMessage is passed on; no click callback is attached.
            this.isMaintenance -> Maintenance(this.resultMessage)
            this.isNotRegisteredDevice -> DeviceRegisterError(onMpmErrorClickListener::onAgreeClick)
            // An expired reservation is checked before the MpmPaymentStateException branch below.
            // A payment-state exception with this flag therefore shows the server message, while
            // any other API exception shows the fixed QR-expired error.
            this.isExpiredReservation -> {
                if (this is MpmPaymentStateException) ServerMessageBackError(
                    this.resultMessage,
                    onMpmErrorClickListener::onDeviceRegisterClick
                ) else MpmQrCodeExpiredError
            }

            this.isAlreadyInPayment -> MpmQrAlreadyInPaymentError
            this.isAlreadyCompleted -> MpmQrAlreadyCompletedError
            this.isNotSupportedQrCode -> BackExitError(onMpmErrorClickListener::onDeviceRegisterClick)
            this.isOverseasPaymentBlocked -> UnblockError(onMpmErrorClickListener::onGuideClick)
            // The click handler receives the clicked view and opens failExtras.detail. If
            // failExtras or its detail is null, the click does nothing.
            this.needCdd() -> NeedCddError { view ->
                failExtras?.detail?.let { detail ->
                    onMpmErrorClickListener.openInAppBrowserWithRefresh(view, detail)
                }
            }

            // Same null handling as the CDD branch, but it passes an extra fixed string argument
            // to openInAppBrowserWithRefresh.
            this.needKyc() -> NeedKycError { view ->
                failExtras?.detail?.let { detail ->
                    onMpmErrorClickListener.openInAppBrowserWithRefresh(view, detail, "Mpayapp.pay/overseasmpm.kyc")
                }
            }

            // This check comes before the payment-state branch, so a MpmPaymentStateException with
            // isFailedWithMessage set never reaches mapMpmPaymentStateException.
            this.isFailedWithMessage -> ServerMessageBackError(
                this.resultMessage,
                onMpmErrorClickListener::onDeviceRegisterClick
            )

            // This branch is reached only when none of the shared predicates above matched. Any
            // other API exception falls through to a generic BackError.
            this is MpmPaymentStateException -> {
                this.mapMpmPaymentStateException(onMpmErrorClickListener)
            }

            else -> BackError(onMpmErrorClickListener::onDeviceRegisterClick)
        }
    }

    /**
     * Maps the payment-state flags in order. A state exception that matches none of them still
     * shows its resultMessage through DetailMessageError.
     */
    fun MpmPaymentStateException.mapMpmPaymentStateException(
        onMpmErrorClickListener: MpmErrorActions
    ): MpmError {
        return when {
            this.isChargeExceed -> BackCancelError(onMpmErrorClickListener::onDeviceRegisterClick)
            this.isPaymentFailed -> ServerMessageBackError(
                this.resultMessage,
                onMpmErrorClickListener::onDeviceRegisterClick
            )

            this.isNotEnoughAccountBalance -> BackRetryError(onMpmErrorClickListener::onDeviceRegisterClick)
            this.isNoParentAgreement -> LegalRepresentativeAgreeError(onMpmErrorClickListener::onAgreeClick)
            // Like the CDD branch, the click handler opens failExtras.detail only when both values
            // are non-null.
            this.isUnionPayExceedDailyPaymentAmountLimit -> GuideError { view ->
                failExtras?.detail?.let { detail ->
                    onMpmErrorClickListener.openInAppBrowserWithRefresh(view, detail)
                }
            }

            else -> {
                DetailMessageError(
                    this.resultMessage,
                    onMpmErrorClickListener::onDeviceRegisterClick
                )
            }
        }
    }


    /**
     * Classifies non-API throwables by type, checking them top to bottom. Because IOException is
     * tested before the grouped BackError case, any IOException subtype becomes BackDismissError.
     */
    fun Throwable.mapUnknownException(
        onMpmErrorClickListener: MpmErrorActions
    ): MpmError {
        // WelriTecPaymentsServerCustomException always uses its exposureInfo as it is. Unlike the
        // FDS branch, it does no defaultInfo fallback.
        return when (this) {
            is MpmQrExpiredException -> MpmQrCodeExpiredError

            is MpmQrNotSupportedException -> BackExitError(onMpmErrorClickListener::onDeviceRegisterClick)

            is IOException -> BackDismissError(onMpmErrorClickListener::onDeviceRegisterClick)

            is WelriTecPaymentsServerCustomException -> ServerCustomError(
                this.exposureInfo,
                onMpmErrorClickListener::onOpenWebViewClick,
                onMpmErrorClickListener::onStartIntentClick,
                onMpmErrorClickListener::onDeviceRegisterClick
            )

            is AlipayClientException, is WelriTecPaymentsDataLoadException, is HttpException -> BackError(onMpmErrorClickListener::onDeviceRegisterClick)

            else -> DetailMessageError(
                this.toString(),
                onMpmErrorClickListener::onDeviceRegisterClick
            )
        }
    }
}
