/*
 * Implements PaymentRepository by forwarding each call to the PaymentDataSource selected by the
 * ApiQualifier binding. Read methods pass the raw response through a mapper object into a domain
 * type, except getBffPublicKey and createSessionKey, which return the data source result as is.
 * Write methods return Unit and only forward their arguments. The class holds no state of its own,
 * so calls can be made in any order.
 */
package com.pririnor.welritec.payments.core.data

import app.di2.ApiQualifier
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoPublicKey
import com.pririnor.welritec.payments.core.data.model.PartialUserConfig
import com.pririnor.welritec.payments.core.data.model.WelriTecCreateSessionKeyResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCheckPhoneNumberRequest
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.domain.entity.WelriTecNPayCardList
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsRightAwayPayStatus
import javax.inject.Inject
import mapper.CreditCardListMapper
import mapper.FdsVerificationMapper
import mapper.PayMoneyMemberInfoMapper
import mapper.PointDetailFullMapper
import mapper.PointDetailMapper
import mapper.RightAwayPayStatusMapper
import welritec.payments.model.WelriTecCardNicknameUpdateParams
import welritec.payments.model.WelriTecPaymentsFdsVerification
import welritec.payments.model.WelriTecPaymentsPayMoneyMemberInfo

class WelriTecPelnoVexRepositoryImpl @Inject constructor(
    @ApiQualifier private val remoteDataSource: PaymentDataSource,
) : PaymentRepository {
    /**
     * The data source call takes no arguments, and RightAwayPayStatusMapper turns its response
     * into the domain status.
     */
    override suspend fun getRightAwayPayStatus(isOverseasPayment: Boolean): WelriTecPaymentsRightAwayPayStatus {
        return RightAwayPayStatusMapper.map(remoteDataSource.getRightAwayPayStatus())
    }

    override suspend fun getNPayCardList(): WelriTecNPayCardList {
        return CreditCardListMapper.map(remoteDataSource.getCardList())
    }

    override suspend fun patchUserConfig(partialUserConfig: PartialUserConfig) {
        remoteDataSource.patchUserConfig(partialUserConfig)
    }

    /**
     * The four string arguments are passed to the data source in the same order they arrive, and
     * FdsVerificationMapper converts the response.
     */
    override suspend fun verifyFds(
        authVersion: String,
        salt: String,
        serviceLargeCategoryCode: String,
        organizationServiceMiddleCategoryCode: String,
    ): WelriTecPaymentsFdsVerification {
        return FdsVerificationMapper.map(
            remoteDataSource.verifyFds(
                authVersion,
                salt,
                serviceLargeCategoryCode,
                organizationServiceMiddleCategoryCode
            ),
        )
    }

    override suspend fun updateCardNickname(cardNicknameUpdateParams: WelriTecCardNicknameUpdateParams) {
        remoteDataSource.updateCardNickname(cardNicknameUpdateParams)
    }

    /**
     * The key is not mapped here, so the data source already yields the crypto public key type
     * that the get-public-key use case returns.
     */
    override suspend fun getBffPublicKey(): WelriTecPaymentsCryptoPublicKey {
        return remoteDataSource.getBffPublicKey()
    }

    override suspend fun deleteCard(cid: String) {
        remoteDataSource.deleteCard(cid)
    }

    override suspend fun checkPhoneNumber(body: WelriTecPaymentsCheckPhoneNumberRequest) {
        remoteDataSource.checkPhoneNumber(body)
    }

    override suspend fun getPaymentInfo(isOverseasPayment: Boolean): WelriTecPaymentsPayMoneyMemberInfo {
        return PayMoneyMemberInfoMapper.map(remoteDataSource.getPayMoneyMemberStatus())
    }

    /**
     * Both branches fetch the points with the same partnerType; only the mapper used on the
     * response differs.
     */
    override suspend fun getPointDetail(
        isOverseasPayment: Boolean,
        partnerType: String,
    ): PaymentsPointDetail {
        // For example, isOverseasPayment = true maps with PointDetailMapper, while false maps with
        // PointDetailFullMapper.
        return if (isOverseasPayment) {
            PointDetailMapper.map(remoteDataSource.getNPayPoint(partnerType))
        } else {
            PointDetailFullMapper.map(remoteDataSource.getNPayPoint(partnerType))
        }
    }

    /**
     * Only useRightAwayPayment and sessionKey reach the data source, where sessionKey would come
     * from a prior createSessionKey call made by the caller.
     */
    override suspend fun updateRightAwayPayStatus(
        useRightAwayPayment: Boolean,
        sessionKey: String,
        isOverseasPayment: Boolean,
    ) {
        remoteDataSource.updateRightAwayPayStatus(useRightAwayPayment, sessionKey)
    }

    /**
     * The data source result is returned without a mapper, so its WelriTecCreateSessionKeyResult
     * is handed straight to the caller.
     */
    override suspend fun createSessionKey(isOverseasPayment: Boolean): WelriTecCreateSessionKeyResult {
        return remoteDataSource.createSessionKey()
    }
}
