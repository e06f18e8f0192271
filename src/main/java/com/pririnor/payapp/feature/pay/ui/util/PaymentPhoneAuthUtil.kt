/*
 * Turns the device's SIM phone numbers into a payment auth result, and reacts to the server's
 * phone-number check. authenticatePhoneNumber reads SIM subscriptions and passes their numbers to
 * the crypto manager. When no number can be read, it throws unless silent mode is on, in which
 * case it returns a number-less result with a blank token. handlePhoneNumberCheckResult shows an
 * unauthorized-device toast at most once per shown flag, and stores a replacement public key when
 * the old one has expired.
 */
package com.pririnor.payapp.feature.pay.ui.util

import android.content.res.Resources
import app.info.AppInfo2
import app.payment.model.PhoneNumberCheckResult
import app.telephony.sim.SimSubscriptionProvider
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.feature.pay.core.domain.entity.PhoneNumberCheckStatus
import com.pririnor.payapp.feature.pay.core.exception.CannotAccessUsimException
import com.pririnor.payapp.feature.pay.core.exception.PhoneNumberPermissionNotGrantedException
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.welritec.common.toast.data.StackableToastProperty
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager
import com.pririnor.welritec.payments.core.telephony.WelriTecPaymentsSimSubscriptionResultStatus
import logging.Logger
import welritec.payments.model.WelriTecPaymentAuthResult

object PaymentPhoneAuthUtil {

    @Suppress("NestedBlockDepth")
    suspend fun authenticatePhoneNumber(
        simSubscriptionManager: SimSubscriptionProvider,
        cryptoManager: WelriTecPaymentsCryptoManager,
        coreAppConfig: AppInfo2,
        isSilentMode: Boolean = false
    ): WelriTecPaymentAuthResult {
        // Assigned once per when branch; a branch that throws leaves the function without a
        // result.
        val phoneNumberHash: WelriTecPaymentAuthResult
        val simInfo = simSubscriptionManager.loadSimSubscriptions()
        Logger.d("simInfo: $simInfo")

        when (simInfo.status) {
            WelriTecPaymentsSimSubscriptionResultStatus.PERMISSION_NOT_GRANTED -> {
                if (!isSilentMode) {
                    // Outside silent mode a missing permission ends authentication with this
                    // exception.
                    throw PhoneNumberPermissionNotGrantedException()
                } else {
                    phoneNumberHash = getEmptyAuthResult(cryptoManager)
                }
            }

            WelriTecPaymentsSimSubscriptionResultStatus.UNKNOWN -> {
                // An unknown SIM state is handled like having no subscriptions.
                phoneNumberHash = requireAuthResult(cryptoManager, isSilentMode)
            }

            WelriTecPaymentsSimSubscriptionResultStatus.SUCCESS -> {
                // SUCCESS with no subscriptions falls back to the same path as UNKNOWN.
                if (simInfo.simSubscriptionInfoList.isEmpty()) {
                    phoneNumberHash =
                        requireAuthResult(cryptoManager, isSilentMode)
                } else {
                    // Every subscription's number is passed in list order, so two SIMs give a
                    // two-number list.
                    phoneNumberHash = cryptoManager.getAuthResult(
                        coreAppConfig.userAgent(),
                        simInfo.simSubscriptionInfoList.map { it.phoneNumber }
                    )
                }
            }
        }

        return phoneNumberHash
    }

    // Auth result built without any phone number, with its token cleared.
    private suspend fun getEmptyAuthResult(
        cryptoManager: WelriTecPaymentsCryptoManager
    ): WelriTecPaymentAuthResult = cryptoManager
        .getAuthResult("UA", emptyList())
        .copy(authToken = "")

    /**
     * The caller's isSilentMode arrives here: false throws CannotAccessUsimException, true returns
     * the empty result.
     */
    private suspend fun requireAuthResult(
        cryptoManager: WelriTecPaymentsCryptoManager,
        isOverseasMode: Boolean
    ): WelriTecPaymentAuthResult {
        return if (isOverseasMode.not()) {
            throw CannotAccessUsimException()
        } else {
            getEmptyAuthResult(cryptoManager)
        }
    }

    fun handlePhoneNumberCheckResult(
        paymentInMemoryRepository: PaymentInMemoryRepository,
        phoneNumberCheckResult: PhoneNumberCheckResult,
        stackableToastClient: StackableToastClient,
        resources: Resources
    ) {
        when (phoneNumberCheckResult.status) {
            PhoneNumberCheckStatus.UNAUTHORIZED_DEVICE -> {
                // While shownFlow is true the toast is skipped, so repeated unauthorized results
                // don't stack toasts.
                if (!paymentInMemoryRepository.shownFlow.value) {
                    val message = resources.getString(R.string.unauthorizedDeviceMessage)
                    stackableToastClient.showToast(
                        stackableToastProperty = StackableToastProperty.NoBtnToast(
                            message = message
                        ),
                    )
                    // Set only after the toast is queued, so this branch shows nothing on later
                    // calls until the flag changes.
                    paymentInMemoryRepository.setShown(true)
                }
            }

            PhoneNumberCheckStatus.PUBLIC_KEY_EXPIRED -> {
                // Uses the shared crypto manager instance rather than an injected one to save the
                // key.
                WelriTecPaymentsCryptoManager.getInstance().savePublicKey(
                    phoneNumberCheckResult.newPublicKey
                )
            }

            else -> {}
        }
    }
}
