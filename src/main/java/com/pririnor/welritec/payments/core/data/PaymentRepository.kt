/*
 * Defines the repository contract for payments, returning domain entities and payment models
 * rather than the raw response types of PaymentApi. Unlike PaymentDataSource, it has no default
 * bodies, so each implementation must supply every method. Several calls take an isOverseasPayment
 * flag that the data-source methods lack, so any branching on it happens in the implementation.
 */
package com.pririnor.welritec.payments.core.data

import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoPublicKey
import com.pririnor.welritec.payments.core.data.model.PartialUserConfig
import com.pririnor.welritec.payments.core.data.model.WelriTecCreateSessionKeyResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCheckPhoneNumberRequest
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.domain.entity.WelriTecNPayCardList
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsRightAwayPayStatus
import welritec.payments.model.WelriTecCardNicknameUpdateParams
import welritec.payments.model.WelriTecPaymentsFdsVerification
import welritec.payments.model.WelriTecPaymentsPayMoneyMemberInfo

interface PaymentRepository {
    suspend fun getRightAwayPayStatus(
        isOverseasPayment: Boolean,
    ): WelriTecPaymentsRightAwayPayStatus

    suspend fun getNPayCardList(): WelriTecNPayCardList

    /**
     * This method and the other Unit-returning ones report failure only by throwing.
     */
    suspend fun patchUserConfig(partialUserConfig: PartialUserConfig)

    suspend fun verifyFds(
        authVersion: String,
        salt: String,
        serviceLargeCategoryCode: String,
        organizationServiceMiddleCategoryCode: String,
    ): WelriTecPaymentsFdsVerification

    suspend fun updateCardNickname(cardNicknameUpdateParams: WelriTecCardNicknameUpdateParams)

    suspend fun getBffPublicKey(): WelriTecPaymentsCryptoPublicKey

    suspend fun deleteCard(cid: String)

    suspend fun checkPhoneNumber(body: WelriTecPaymentsCheckPhoneNumberRequest)

    suspend fun getPaymentInfo(isOverseasPayment: Boolean): WelriTecPaymentsPayMoneyMemberInfo

    suspend fun getPointDetail(
        isOverseasPayment: Boolean,
        partnerType: String,
    ): PaymentsPointDetail

    suspend fun updateRightAwayPayStatus(
        useRightAwayPayment: Boolean,
        sessionKey: String,
        isOverseasPayment: Boolean,
    )

    /**
     * Returns the data-layer result type rather than a domain entity, unlike the status, card-list
     * and point reads above.
     */
    suspend fun createSessionKey(isOverseasPayment: Boolean): WelriTecCreateSessionKeyResult
}
