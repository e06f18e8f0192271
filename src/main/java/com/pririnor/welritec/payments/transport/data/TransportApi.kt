/*
 * Declares the suspending operations of the transport payment layer as one interface. Inputs are
 * request objects from payment.request, plain strings, numbers or an RsaKey. Results are a
 * response model from the data.model package, the shared CommonResponse, a Boolean or nothing. No
 * method takes another method's response type as a parameter, so any order between calls is left
 * to the callers. Every method is a suspend function, so it must be called from a coroutine or
 * from another suspend function.
 */
package com.pririnor.welritec.payments.transport.data

import ai.ezl.card.RsaKey
import ai.ezl.card.TransportTermsInfo

import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsBankAccountListResult
import com.pririnor.welritec.payments.transport.data.model.CheckHceDefaultAppResponse
import com.pririnor.welritec.payments.transport.data.model.ConfirmNPayChargeResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlAmountLimitResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlCardInfoResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlDeductionUrlResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlFeeInfoResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlHceUseListResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlIssueStatusResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlRefundCodeResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlRefundable2Response
import com.pririnor.welritec.payments.transport.data.model.GetEzlRefundableResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlTermsInfoResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlTermsUrlResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlUserInfoResponse
import com.pririnor.welritec.payments.transport.data.model.GetNPayThirdPartyTermsAgreementResult
import com.pririnor.welritec.payments.transport.data.model.GetNPayTransportAutoChargeSettingsResult
import com.pririnor.welritec.payments.transport.data.model.GetNPayTransportIssueStatusResult
import com.pririnor.welritec.payments.transport.data.model.GetNPayTransportTermsResult
import com.pririnor.welritec.payments.transport.data.model.GetNPayTransportUserInfoResult
import com.pririnor.welritec.payments.transport.data.model.GetRsaKeyResponse
import com.pririnor.welritec.payments.transport.data.model.PostNPayTransportTermsAgreementRequest
import com.pririnor.welritec.payments.transport.data.model.ReserveNPayChargeResponse
import com.pririnor.welritec.payments.transport.data.model.SendPurseListSyncResponse
import com.pririnor.welritec.payments.transport.data.model.SetEzlRefundResponse
import com.pririnor.welritec.payments.transport.data.model.SimpleEzlUserInfoResponse
import com.pririnor.welritec.payments.transport.data.model.UnregisterMemberRequest
import com.pririnor.welritec.payments.transport.domain.entity.RefundFeeCode

import payment.request.ChangeCardDiscountRequest
import payment.request.CommonResponse
import payment.request.NPayChargeConfirmRequest
import payment.request.PurseQueryRequest
import payment.request.ReserveNPayChargeRequest
import payment.request.SetPersonalProvisionRequest
import payment.request.SetRefundRequest
import payment.request.SimpleUserInfoRequest
import payment.request.SyncEzlMemberInfoRequest
import payment.request.TerminateEzlAutoChargeRequest
import payment.request.HistoryRequest

interface TransportApi {
    /**
     * getBankAccountList needs an RsaKey of the ai.ezl.card type rather than this response type,
     * so a caller must already hold such a key before it can list bank accounts.
     */
    suspend fun getRsaKey(): GetRsaKeyResponse

    suspend fun confirmNPayCharge(
        request: NPayChargeConfirmRequest,
    ): ConfirmNPayChargeResponse

    suspend fun reserveNPayCharge(request: ReserveNPayChargeRequest): ReserveNPayChargeResponse

    suspend fun getBankAccountList(ezlRsaKey: RsaKey): WelriTecPaymentsBankAccountListResult

    suspend fun getNPayTransportUserInfo(): GetNPayTransportUserInfoResult

    /**
     * The answer is a bare Boolean rather than a response model, so there is no object to inspect
     * for error details, and a failed call can only report itself by throwing.
     */
    suspend fun isEzlRegistered(): Boolean

    /**
     * This method returns Unit, as do postNPayTransportTermsAgreement, registerEzlCard,
     * agreeTransportTerms and unlinkEzlAccount. Success is therefore shown only by returning
     * normally, and failure only by an exception.
     */
    suspend fun completeNPayTransportSetup()

    suspend fun getNPayTransportTerms(): GetNPayTransportTermsResult

    suspend fun postNPayTransportTermsAgreement(request: PostNPayTransportTermsAgreementRequest)

    suspend fun getNPayThirdPartyTermsAgreement(): GetNPayThirdPartyTermsAgreementResult

    suspend fun getNPayAutoChargeSettings(): GetNPayTransportAutoChargeSettingsResult

    suspend fun getNPayIssueStatus(): GetNPayTransportIssueStatusResult

    /**
     * refreshPurseList and syncPurseList are separate calls: this one yields a CommonResponse, the
     * other a SendPurseListSyncResponse.
     */
    suspend fun refreshPurseList(): CommonResponse

    suspend fun submitPaymentAuthorization(
        request: ChangeCardDiscountRequest,
    ): CommonResponse

    suspend fun setEzlRefund(setRefundRequest: SetRefundRequest): SetEzlRefundResponse

    suspend fun getEzlIssueStatus(): GetEzlIssueStatusResponse

    suspend fun getEzlHceUseList(request: HistoryRequest): GetEzlHceUseListResponse

    /**
     * fetchEzlUserInfo returns the same GetEzlUserInfoResponse type, so two entry points produce
     * this result.
     */
    suspend fun getEzlUserInfo(): GetEzlUserInfoResponse

    suspend fun registerEzlCard(cardNumber: String)

    suspend fun getEzlCardInfo(): GetEzlCardInfoResponse

    suspend fun getEzlTermsUrl(): GetEzlTermsUrlResponse

    suspend fun getEzlAmountLimit(): GetEzlAmountLimitResponse

    suspend fun getEzlDeductionUrl(cardNumber: String): GetEzlDeductionUrlResponse

    suspend fun setEzlAgreement(agree: Boolean): CommonResponse

    /**
     * The amount is a String here, whereas getEzlFeeInfo takes an Int, so a caller holding one
     * amount must supply it in both forms.
     */
    suspend fun requestEzlAmount(amount: String): CommonResponse

    suspend fun getEzlTermsInfo(url: String): GetEzlTermsInfoResponse

    suspend fun clearNPayConsent(): CommonResponse

    suspend fun getEzlRefundable(): GetEzlRefundableResponse

    suspend fun getEzlRefundCode(): GetEzlRefundCodeResponse

    /**
     * This method needs a RefundFeeCode from the domain entity package, while getEzlRefundable
     * takes no argument. getEzlRefundCode returns its own response type, so any conversion to a
     * RefundFeeCode is up to the caller.
     */
    suspend fun getEzlRefundable2(code: RefundFeeCode): GetEzlRefundable2Response

    suspend fun getEzlFeeInfo(
        amount: Int,
    ): GetEzlFeeInfoResponse

    suspend fun checkHceDefaultApp(): CheckHceDefaultAppResponse

    /**
     * It takes a PurseQueryRequest but returns only the generic CommonResponse, not a dedicated
     * result model.
     */
    suspend fun getMonthlyUseList2(
        request: PurseQueryRequest,
    ): CommonResponse

    suspend fun submitNPayRequest(
        request: SyncEzlMemberInfoRequest,
    ): CommonResponse

    /**
     * The plural-named parameter is a single String, so any combining of several codes is up to
     * the caller.
     */
    suspend fun submitProvisionCodes(
        provisionCodes: String,
    ): CommonResponse

    suspend fun resetEzlState(): CommonResponse

    suspend fun sendNPayRequest(request: SetPersonalProvisionRequest): CommonResponse

    suspend fun unregisterMember(request: UnregisterMemberRequest): CommonResponse

    suspend fun submitEzlRequest(request: TerminateEzlAutoChargeRequest): CommonResponse

    suspend fun getSimpleEzlUserInfo(request: SimpleUserInfoRequest): SimpleEzlUserInfoResponse

    suspend fun syncPurseList(): SendPurseListSyncResponse

    suspend fun revokeEzlConsent(): CommonResponse

    suspend fun agreeTransportTerms(transportTermsList: List<TransportTermsInfo>)

    suspend fun disconnectEzl(): CommonResponse

    suspend fun fetchEzlUserInfo(): GetEzlUserInfoResponse

    suspend fun unlinkEzlAccount()
}
