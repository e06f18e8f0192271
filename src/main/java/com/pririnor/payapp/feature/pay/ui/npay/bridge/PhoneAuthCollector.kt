/*
 * For each OTC validation result, passes its phone number check result, when one is present, to
 * PaymentPhoneAuthUtil. The fragment's in-memory repository, toast client and resources go along
 * with it.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge

import app.payment.model.ExQrOtcValidation
import kotlinx.coroutines.flow.FlowCollector
import com.pririnor.payapp.feature.pay.ui.util.PaymentPhoneAuthUtil

class PhoneAuthCollector(
    private val fragment: NPayExQrBridgeFragment
) : FlowCollector<ExQrOtcValidation> {
    override suspend fun emit(value: ExQrOtcValidation) {
        val phoneAuthInfo = value.phoneNumberCheckResult
        // When the check result is null, nothing is done for that emission.
        if (phoneAuthInfo != null) {
            PaymentPhoneAuthUtil.handlePhoneNumberCheckResult(
                fragment.paymentInMemoryRepository,
                phoneAuthInfo,
                fragment.stackableToastClient,
                fragment.resources
            )
        }
    }

}
