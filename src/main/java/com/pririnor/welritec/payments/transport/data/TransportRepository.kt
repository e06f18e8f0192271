/*
 * Declares the transport operations in terms of ai.ezl.card domain types, a bank account list and
 * a few domain entities rather than response wrappers, while still taking payment.request objects
 * as inputs. Besides fetches, it has writers such as saveTermsCodes, saveProvisionCodes and
 * saveEzlAmount. It also has resetters such as clearCache, resetSetup, clearRefundState and
 * clearPurseData. These writers and resetters return Unit, so their effect shows only through
 * later reads or thrown exceptions. The interface fixes no call order, and every method suspends.
 */
package com.pririnor.welritec.payments.transport.data

import ai.ezl.card.BankLinkState
import ai.ezl.card.EzlCardInfo
import ai.ezl.card.EzlChargeAmountLimit
import ai.ezl.card.EzlChargeReserveInfo
import ai.ezl.card.EzlFeeInfo
import ai.ezl.card.NPayUserInfo
import ai.ezl.card.ProvisionStatus
import ai.ezl.card.RefundCode
import ai.ezl.card.RefundResult
import ai.ezl.card.RefundResult2
import ai.ezl.card.RsaKey
import ai.ezl.card.SetRefundInfo
import ai.ezl.card.SimpleUserInfo
import ai.ezl.card.SyncHistoryInfo
import ai.ezl.card.TransportTermsInfo
import ai.ezl.card.UsageInfoList
import ai.ezl.card.UserInfo

import com.pririnor.welritec.payments.transport.data.model.UnregisterMemberRequest
import com.pririnor.welritec.payments.transport.domain.entity.EzlChargeConfirmResult
import com.pririnor.welritec.payments.transport.domain.entity.RefundFeeCode

import welritec.payments.model.WelriTecPaymentsBankAccountList

import payment.request.ChangeCardDiscountRequest
import payment.request.HistoryRequest
import payment.request.NPayChargeConfirmRequest
import payment.request.ReserveNPayChargeRequest
import payment.request.SetPersonalProvisionRequest
import payment.request.SetRefundRequest
import payment.request.SimpleUserInfoRequest
import payment.request.SyncEzlMemberInfoRequest
import payment.request.TerminateEzlAutoChargeRequest

interface TransportRepository {
    /**
     * This method takes no key argument, whereas getBankAccounts needs an RsaKey passed in. Both
     * use the same ai.ezl.card.RsaKey type, so the key returned here can serve as that argument.
     */
    suspend fun getStoredRsaKey(): RsaKey

    suspend fun clearCache()

    suspend fun getBankAccounts(ezlRsaKey: RsaKey): WelriTecPaymentsBankAccountList

    suspend fun getTransportBalance(request: SimpleUserInfoRequest): SimpleUserInfo

    suspend fun getAccountInfo(): EzlCardInfo

    suspend fun getAutoChargeSettings(): BankLinkState

    suspend fun getTransportTerms(): List<TransportTermsInfo>

    suspend fun saveTermsCodes(termsCodes: List<String>)

    /**
     * The terms codes are passed in explicitly along with the url, and the result is a list of
     * TransportTermsInfo. The type also allows an empty codes list.
     */
    suspend fun getTermsList(url: String, termsCodes: List<String>): List<TransportTermsInfo>

    suspend fun getIssueStatus(): ProvisionStatus

    suspend fun getNPayUserInfo(): NPayUserInfo

    suspend fun isNPayLinked(): Boolean

    suspend fun syncPurseList()

    suspend fun isIssued(): Boolean

    suspend fun getPurseInfo(): SyncHistoryInfo

    suspend fun setEzlAgreement(agree: Boolean)

    suspend fun isHceDefaultApp(): Boolean

    suspend fun isEzlRegistered(): Boolean

    suspend fun registerEzlCard(cardNumber: String)

    suspend fun disconnectEzl()

    /**
     * getHceUseInfo has the identical signature, taking a HistoryRequest and returning a
     * UsageInfoList, so at this level the two differ only by name.
     */
    suspend fun getHceUseList(request: HistoryRequest): UsageInfoList

    suspend fun getHceUseInfo(request: HistoryRequest): UsageInfoList

    suspend fun getEzlUserInfoCache(): UserInfo

    suspend fun saveEzlAmount(amount: String)

    suspend fun getFeeInfoList(amount: Int): List<EzlFeeInfo>

    suspend fun getRefundable2(code: RefundFeeCode): RefundResult

    suspend fun resetSetup()

    /**
     * It returns a single String, the same type that saveProvisionCodes accepts.
     */
    suspend fun getStoredProvisionCode(): String

    suspend fun saveProvisionCodes(provisionCodes: String)

    suspend fun unregisterMember(request: UnregisterMemberRequest)

    suspend fun getRefundable(): RefundResult2

    suspend fun confirmEzlCharge(request: NPayChargeConfirmRequest): EzlChargeConfirmResult

    suspend fun reserveNPayCharge(request: ReserveNPayChargeRequest): EzlChargeReserveInfo

    suspend fun saveTermsAgreement(request: SetPersonalProvisionRequest)

    suspend fun unlinkEzl()

    suspend fun refreshState()

    suspend fun clearRefundState()

    suspend fun clearPurseData()

    suspend fun getDeductionUrl(cardNumber: String): String

    /**
     * getEzlUserInfoCache also returns UserInfo with no arguments, so both exist side by side in
     * this contract.
     */
    suspend fun getCachedEzlUserInfo(): UserInfo

    suspend fun getCachedAgreementInfo(): EzlChargeAmountLimit

    suspend fun getRefundCode(): RefundCode

    suspend fun submitRefund(setRefundRequest: SetRefundRequest): SetRefundInfo

    suspend fun saveRefundInfo(request: SyncEzlMemberInfoRequest)

    suspend fun saveAgreement(request: TerminateEzlAutoChargeRequest)

    suspend fun saveAuthorization(request: ChangeCardDiscountRequest)
}
