/*
 * Defines the data-source contract for payment operations, where every one of its twelve methods
 * has a default body that throws UnsupportedOperationException through the private helper. An
 * implementation therefore overrides only the operations it backs. A call to any other operation
 * fails at runtime, not at compile time. Unlike PaymentApi, no method here takes an appType or an
 * overseas-payment flag, so choosing those values is left to implementations.
 */
package com.pririnor.welritec.payments.core.data

import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoPublicKey
import com.pririnor.welritec.payments.core.data.model.PartialUserConfig
import com.pririnor.welritec.payments.core.data.model.WelriTecCreateSessionKeyResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCardResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCheckPhoneNumberRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCheckPhoneNumberResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsDeleteCardResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFdsVerificationData
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsGetRightAwayPayStatusResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPatchUserConfigResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPayMoneyMemberInfoResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsUpdateCardNicknameResult
import welritec.payments.model.WelriTecCardNicknameUpdateParams

interface PaymentDataSource {
    suspend fun getCardList(): WelriTecPaymentsCardResult {
        // The message names getCreditCardList as a literal, while every other method passes its
        // own name through a method reference. Renaming this method therefore leaves its message
        // unchanged.
        throw unsupportedOperation(methodName = "getCreditCardList")
    }

    suspend fun patchUserConfig(partialUserConfig: PartialUserConfig): WelriTecPaymentsPatchUserConfigResult {
        // Taking the name from PaymentDataSource::patchUserConfig keeps the message in step if the
        // method is renamed.
        throw unsupportedOperation(
            methodName = PaymentDataSource::patchUserConfig.name,
        )
    }

    suspend fun createSessionKey(): WelriTecCreateSessionKeyResult {
        throw unsupportedOperation(
            methodName = PaymentDataSource::createSessionKey.name,
        )
    }

    suspend fun verifyFds(
        authVersion: String,
        salt: String,
        serviceLargeCategoryCode: String,
        organizationServiceMiddleCategoryCode: String,
    ): WelriTecPaymentsFdsVerificationData {
        throw unsupportedOperation(
            methodName = PaymentDataSource::verifyFds.name
        )
    }

    suspend fun updateCardNickname(cardNicknameUpdateParams: WelriTecCardNicknameUpdateParams): WelriTecPaymentsUpdateCardNicknameResult {
        throw unsupportedOperation(
            methodName = PaymentDataSource::updateCardNickname.name,
        )
    }

    suspend fun getBffPublicKey(): WelriTecPaymentsCryptoPublicKey {
        throw unsupportedOperation(
            methodName = PaymentDataSource::getBffPublicKey.name,
        )
    }

    suspend fun deleteCard(cid: String): WelriTecPaymentsDeleteCardResult {
        throw unsupportedOperation(
            methodName = PaymentDataSource::deleteCard.name,
        )
    }

    suspend fun checkPhoneNumber(body: WelriTecPaymentsCheckPhoneNumberRequest): WelriTecPaymentsCheckPhoneNumberResult {
        throw unsupportedOperation(
            methodName = PaymentDataSource::checkPhoneNumber.name,
        )
    }

    /**
     * Returns Unit, so success shows only as a return without an exception.
     */
    suspend fun updateRightAwayPayStatus(useRightAwayPayment: Boolean, sessionKey: String) {
        throw unsupportedOperation(
            methodName = PaymentDataSource::updateRightAwayPayStatus.name,
        )
    }

    suspend fun getRightAwayPayStatus(): WelriTecPaymentsGetRightAwayPayStatusResult {
        throw unsupportedOperation(
            methodName = PaymentDataSource::getRightAwayPayStatus.name,
        )
    }

    suspend fun getNPayPoint(partnerType: String): WelriTecPaymentsPointDetailResult {
        throw unsupportedOperation(
            methodName = PaymentDataSource::getNPayPoint.name,
        )
    }

    suspend fun getPayMoneyMemberStatus(): WelriTecPaymentsPayMoneyMemberInfoResult {
        throw unsupportedOperation(
            methodName = PaymentDataSource::getPayMoneyMemberStatus.name,
        )
    }

    /**
     * The companion holds the helper so that the default bodies can call it while it stays private
     * to this interface.
     */
    companion object {
        // Always throws; the Exception return type only lets callers write `throw`.
        private fun unsupportedOperation(methodName: String): Exception {
            // For deleteCard the message reads: this data source doesn't support operation
            // 'deleteCard'.
            throw UnsupportedOperationException("this data source doesn't support operation '$methodName'.")
        }
    }
}
