/*
 * Decides whether a partner's phone-number check must run and, when it must, runs it. NAVERPAY, a
 * failed SIM load or an empty subscription list all return SKIPABLE without calling the server.
 * Otherwise every SIM's phone number and cipherKeyId go to the crypto manager, whose auth version
 * and token are sent through the check-phone-number use case, and NORMAL is returned once that
 * call completes.
 */
package com.pririnor.welritec.payments.mpm.secure

import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoPublicKey
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCheckPhoneNumberRequest
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsCheckPhoneNumberUseCase
import com.pririnor.welritec.payments.core.telephony.WelriTecPaymentsSimSubscriptionResultStatus
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPhoneNumberValidationState
import javax.inject.Inject
import pelnovex.PelnoVex
import app.telephony.sim.SimSubscriptionProvider

class MpmPhoneNumberChecker @Inject constructor(
    val simSubscriptionProvider: SimSubscriptionProvider,
    val cryptoManager: WelriTecPaymentsCryptoManager,
    val checkPhoneNumberUseCase: WelriTecPaymentsCheckPhoneNumberUseCase
) {
    /**
     * The user agent the crypto manager puts in front of the phone numbers. Read once when the
     * checker is built, so every validation by this instance uses the same one.
     */
    val cipherKeyId: String = PelnoVex.getCoreContext().config.userAgentSuffix

    /**
     * With newPublicKey left at its null default, the crypto manager's own key is used through
     * getAuthResult.
     */
    suspend fun validatePhoneNumber(
        mpmPartnerType: MpmPartnerType,
        newPublicKey: WelriTecPaymentsCryptoPublicKey? = null
    ): MpmPhoneNumberValidationState {
        // The partner check comes first, so for NAVERPAY the SIM provider is never queried.
        if (mpmPartnerType == MpmPartnerType.NAVERPAY) {
            return MpmPhoneNumberValidationState.SKIPABLE
        }
        val result = simSubscriptionProvider.loadSimSubscriptions()
        // Both conditions must hold: a SUCCESS status with no subscriptions still falls through to
        // SKIPABLE.
        if (result.status == WelriTecPaymentsSimSubscriptionResultStatus.SUCCESS && result.simSubscriptionInfoList.isNotEmpty()) {
            // There is one entry per subscription, in list order, and duplicates are kept. For
            // example, two SIMs give a two-number list.
            val phoneNumList = result.simSubscriptionInfoList.map { it.phoneNumber }
            // Use the given public key if one was passed, otherwise the default one
            val authResult = if (newPublicKey != null) {
                cryptoManager.getAuthResultWithKey(cipherKeyId, phoneNumList, newPublicKey)
            } else {
                cryptoManager.getAuthResult(cipherKeyId, phoneNumList)
            }
            val request = WelriTecPaymentsCheckPhoneNumberRequest(
                authVersion = authResult.authVersion,
                authToken = authResult.authToken
            )
            // If execute throws, the exception leaves this method and no state is returned.
            checkPhoneNumberUseCase.execute(request)

            return MpmPhoneNumberValidationState.NORMAL
        } else {
            // This shares the NAVERPAY result, so the caller cannot tell why the check was
            // skipped.
            return MpmPhoneNumberValidationState.SKIPABLE
        }
    }
}
