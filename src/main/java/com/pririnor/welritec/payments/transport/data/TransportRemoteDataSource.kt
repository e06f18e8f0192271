/*
 * Turns a callback-based SDK handler and two suspend HTTP APIs into one suspend TransportApi
 * implementation. Methods that wait on the SDK wrap the call in suspendCancellableCoroutine and
 * resume from a ResultCallback through handleApiResult, handleResultContinuation or
 * handleResultWithFailureCallback. Each of these maps response code 0 to success, 1300 to
 * EzlNetworkException and any other code to an API exception. On success the message is either
 * returned as raw text or JSON-decoded with defaultJson into a response wrapper that also carries
 * the request and response codes. WelriTecApi methods are called directly and checked with
 * throwOnError or throwOnErrorWithDetail before their result is returned, and some SDK failures
 * are classified by the message text before its first colon.
 */
package com.pririnor.welritec.payments.transport.data

import ai.ezl.card.RsaKey
import ai.ezl.card.TransportTermsInfo
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsBankAccountListResult
import com.pririnor.welritec.payments.transport.data.model.BankPublicKeyRequest
import com.pririnor.welritec.payments.transport.data.model.CheckHceDefaultAppResponse
import com.pririnor.welritec.payments.transport.data.model.ConfirmNPayChargeResponse
import com.pririnor.welritec.payments.transport.data.model.ForceWithdrawalRequest
import com.pririnor.welritec.payments.transport.data.model.GetEzlAmountLimitResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlCardInfoResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlDeductionUrlResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlFeeInfoResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlHceUseListResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlIssueStatusResponse
import com.pririnor.welritec.payments.transport.data.model.GetEzlIssueStatusResult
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
import com.pririnor.welritec.payments.transport.exception.EzlApiException
import com.pririnor.welritec.payments.transport.exception.EzlHasExistedRefundTransactionException
import com.pririnor.welritec.payments.transport.exception.EzlHasNoAmountException
import com.pririnor.welritec.payments.transport.exception.EzlNetworkException
import com.pririnor.welritec.payments.transport.exception.EzlUnregisterException
import javax.inject.Inject
import app.payment.error.ApiErrorThrower.throwOnError
import app.payment.error.ApiErrorThrower.throwOnErrorWithDetail
import app.purse.TrafficEventHandler
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.config4.ResultCallback
import payment.request.ChangeCardDiscountRequest
import payment.request.CommonResponse
import payment.request.HistoryRequest
import payment.request.NPayChargeConfirmRequest
import payment.request.PurseQueryRequest
import payment.request.ReserveNPayChargeRequest
import payment.request.SetPersonalProvisionRequest
import payment.request.SetRefundRequest
import payment.request.SimpleUserInfoRequest
import payment.request.SyncEzlMemberInfoRequest
import payment.request.TerminateEzlAutoChargeRequest
import logging.Logger
import transportapi.EzlApi
import transportapi.WelriTecApi

/**
 * Holds three collaborators: ezlSdkApi answers through ResultCallback, while ezlBeApi and
 * transportApi are suspend APIs called in line. The class keeps no mutable state. Every method
 * that waits on the SDK creates a fresh anonymous callback that captures only its own
 * continuation, so concurrent calls never share one. No method registers invokeOnCancellation, so
 * cancelling a caller only abandons the wait, and a later resume on the cancelled continuation is
 * ignored by kotlinx.coroutines.
 */
class TransportRemoteDataSource @Inject constructor(
    private val ezlSdkApi: TrafficEventHandler,
    private val ezlBeApi: EzlApi,
    private val transportApi: WelriTecApi,
    private val dispatcherProvider: DispatcherProvider
) : TransportApi {

    /**
     * Passes the query's userId, cardNo, fromDate, toDate, pageIndex and pageSize to
     * sendPurseQueryDefault in that order. All are positional, so the order must match the SDK
     * signature. The reply is not decoded: on code 0 the caller gets the raw message text inside
     * CommonResponse, and the caller must parse it if needed.
     */
    override suspend fun getMonthlyUseList2(request: PurseQueryRequest): CommonResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.sendPurseQueryDefault(
                request.userId,
                request.cardNo,
                request.fromDate,
                request.toDate,
                request.pageIndex,
                request.pageSize,
                object : ResultCallback {
                    // The SDK answers through this one callback with a request code, a result code
                    // and an optional message. The continuation is resumed only from inside it, so
                    // the suspend call stays pending until the SDK calls back.
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("getMonthlyUseList2 : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        // The !! throws before handleApiResult is reached if the message is null,
                        // so every result path here expects non-null text. With code 0 the block
                        // wraps the three callback values unchanged.
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(CommonResponse(requestCode, responseCode, responseMessage))
                        }
                    }
                }
            )
        }

    /**
     * Calls sendCardInfo with no input and decodes the success body into the payload type of
     * GetEzlAmountLimitResponse's third parameter. That type is inferred from the constructor, so
     * changing that parameter changes what defaultJson expects.
     */
    override suspend fun getEzlAmountLimit(): GetEzlAmountLimitResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.sendCardInfo(
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("getAmountLimit : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            // decodeFromString runs while the constructor arguments are evaluated,
                            // before resume is reached. A body that fails to parse therefore
                            // throws inside handleApiResult's runCatching, and cont fails with the
                            // decoding exception instead of resuming with partial data.
                            cont.resume(GetEzlAmountLimitResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage)))
                        }
                    }
                }
            )
        }

    /**
     * Confirms a charge using only the request's transactionId. It goes through
     * handleResultContinuation, so the failure branch is written out here. For any code other than
     * 0 and 1300 it builds the same EzlApiException from the captured callback values that
     * handleApiResult would build.
     */
    override suspend fun confirmNPayCharge(request: NPayChargeConfirmRequest): ConfirmNPayChargeResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.chargeWithNPay(
                request.transactionId,
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("setChargeWithNPay2 : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        // handleResultContinuation calls onSuccess without runCatching. An
                        // exception thrown while decoding in onSuccess therefore leaves onResult
                        // instead of resuming cont.
                        handleResultContinuation(
                            cont,
                            requestCode,
                            responseCode,
                            responseMessage!!,
                            onSuccess = {
                                cont.resume(ConfirmNPayChargeResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage)))
                            },
                            onFailure = {
                                cont.resumeWithException(EzlApiException(requestCode, responseCode, responseMessage))
                            }
                        )
                    }
                }
            )
        }

    /**
     * Sends only the termsCode of each TransportTermsInfo, in list order. For example, terms with
     * codes "A" and "B" send ["A", "B"], and an empty list sends an empty code list. throwOnError
     * gets the endpoint path as its label and is the only check; nothing is returned.
     */
    override suspend fun agreeTransportTerms(transportTermsList: List<TransportTermsInfo>) {
        val response = transportApi.postTermsAgreement(
            body = PostNPayTransportTermsAgreementRequest(transportTermsList.map { it.termsCode })
        )
        throwOnError(response, "/v2/payment/transport/terms/agree")
    }

    /**
     * Uses orEmpty so that a null message still reaches the 1300 and failure branches as an empty
     * string. Only the success branch asserts non-null before decoding. The onFailure lambda
     * ignores its three parameters and uses the captured callback values, which are the same
     * values.
     */
    override suspend fun getEzlCardInfo(): GetEzlCardInfoResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.getPurseInfo(
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("getCardInfo : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleResultWithFailureCallback(
                            cont,
                            requestCode,
                            responseCode,
                            responseMessage.orEmpty(),
                            onSuccess = {
                                cont.resume(GetEzlCardInfoResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage!!)))
                            },
                            onFailure = { _, _, _ ->
                                cont.resumeWithException(EzlApiException(requestCode, responseCode, responseMessage.orEmpty()))
                            }
                        )
                    }
                }
            )
        }

    /**
     * Forwards the provision code string to renewAgreementConfirmed unchanged. On code 0 the reply
     * text comes back raw in CommonResponse; 1300 and other codes fail through handleApiResult.
     */
    override suspend fun submitProvisionCodes(provisionCodes: String): CommonResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.renewAgreementConfirmed(
                provisionCodes,
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("setPersonalProvisionSelection : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(CommonResponse(requestCode, responseCode, responseMessage))
                        }
                    }
                }
            )
        }

    /**
     * Passes the request's operationCode to withdrawMembership. Failures other than 1300 are
     * classified by the text before the first colon of the message. For example,
     * "MB05090014:detail" yields EzlHasExistedRefundTransactionException. Any other prefix, or a
     * message with no colon (which split returns whole), yields EzlUnregisterException.
     */
    override suspend fun unregisterMember(request: UnregisterMemberRequest): CommonResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.withdrawMembership(
                request.operationCode,
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("unRegMember : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleResultWithFailureCallback(
                            cont,
                            requestCode,
                            responseCode,
                            responseMessage!!,
                            onSuccess = {
                                cont.resume(CommonResponse(requestCode, responseCode, responseMessage))
                            },
                            onFailure = { _, _, _ ->
                                cont.resumeWithException(
                                    buildUnregisterException(
                                        requestCode,
                                        responseCode,
                                        responseMessage,
                                        responseMessage.split(":")[0]
                                    )
                                )
                            }
                        )
                    }
                }
            )
        }

    /**
     * Calls resetState with no arguments. Success returns the raw reply in CommonResponse; the
     * shared mapping in handleApiResult covers failures.
     */
    override suspend fun resetEzlState(): CommonResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.resetState(
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("requestServerStatus : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(CommonResponse(requestCode, responseCode, responseMessage))
                        }
                    }
                }
            )
        }

    /**
     * Calls fetchAgreementUrl with the fixed flag "Y" and decodes the success body into
     * GetEzlTermsUrlResponse's payload.
     */
    override suspend fun getEzlTermsUrl(): GetEzlTermsUrlResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.fetchAgreementUrl(
                "Y",
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("getZalbenixTermsUrl : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(GetEzlTermsUrlResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage)))
                        }
                    }
                }
            )
        }

    /**
     * Sends two fixed strings first, then the request's merchantNo and merchantCardCorpKey, then
     * "Y". Every argument is a String, so swapping two would still compile. The order here must
     * match requestAutoChargeSettingWithCallback's parameters. The fixed merchant string is the
     * same one getEzlFeeInfo sends.
     */
    override suspend fun submitEzlRequest(request: TerminateEzlAutoChargeRequest): CommonResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.requestAutoChargeSettingWithCallback(
                "MERCHANT_NO_PLACEHOLDER",
                "01",
                request.merchantNo,
                request.merchantCardCorpKey,
                "Y",
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("setAutoChargeRelease : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(CommonResponse(requestCode, responseCode, responseMessage))
                        }
                    }
                }
            )
        }

    /**
     * Sends encryptedPayMemberNo to requestCardRegistration and decodes the success body into
     * SimpleEzlUserInfoResponse. Unlike most SDK methods here it writes no verbose log line before
     * handling the result.
     */
    override suspend fun getSimpleEzlUserInfo(request: SimpleUserInfoRequest): SimpleEzlUserInfoResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.requestCardRegistration(
                request.encryptedPayMemberNo,
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(SimpleEzlUserInfoResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage)))
                        }
                    }
                }
            )
        }

    /**
     * Calls requestPurchaseDefault and decodes the success body into SendPurseListSyncResponse. A
     * parse failure fails the call through handleApiResult's runCatching.
     */
    override suspend fun syncPurseList(): SendPurseListSyncResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.requestPurchaseDefault(
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("sendPurseListSync : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(SendPurseListSyncResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage)))
                        }
                    }
                }
            )
        }

    /**
     * Calls registerCard with no input and returns the raw reply text on success, without
     * decoding.
     */
    override suspend fun refreshPurseList(): CommonResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.registerCard(
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("setRegistrationOwnerShip : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(CommonResponse(requestCode, responseCode, responseMessage))
                        }
                    }
                }
            )
        }

    /**
     * Resolves through one of two paths. A status report on request code 1100 is handled by the
     * branch below, and every other callback goes through the usual code check in handleApiResult.
     */
    override suspend fun getEzlIssueStatus(): GetEzlIssueStatusResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.onStateChanged(
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        // The HCE bridge answers (1100, issuance status, message): the status is
                        // its result code, and only the -3 and -6 messages are JSON.
                        if (requestCode == 1100 && responseCode != -1) {
                            // Worked cases: (1100, -3, valid JSON) gives
                            // GetEzlIssueStatusResponse(-3, 0, decoded), and (1100, 5, "x") gives
                            // (5, 0, GetEzlIssueStatusResult()) because the failed decode falls
                            // back to the default. A null message throws inside runCatching and
                            // also falls back. The second slot is always 0 on this path, so
                            // callers read the status from the first field.
                            cont.resume(GetEzlIssueStatusResponse(responseCode, 0, runCatching { defaultJson.decodeFromString<GetEzlIssueStatusResult>(responseMessage!!) }.getOrDefault(GetEzlIssueStatusResult())))
                            // The return keeps handleApiResult from also running for this
                            // callback. If it ran, it would resume cont a second time, and
                            // kotlinx.coroutines throws IllegalStateException on a second resume.
                            return
                        }
                        // Reached for any request code other than 1100, or for responseCode -1.
                        // Because -1 is neither 0 nor 1300, (1100, -1, msg) ends in
                        // EzlApiException(1100, -1, msg).
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(GetEzlIssueStatusResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage)))
                        }
                    }
                }
            )
        }

    /**
     * Calls checkSpayTransExist on the SDK handler and returns its raw reply text in
     * CommonResponse on code 0.
     */
    override suspend fun revokeEzlConsent(): CommonResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.checkSpayTransExist(
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("checkSpayTransExist : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(CommonResponse(requestCode, responseCode, responseMessage))
                        }
                    }
                }
            )
        }

    /**
     * Calls WelriTecApi directly rather than the SDK. It uses throwOnErrorWithDetail instead of
     * throwOnError, and data.result is read only once that call returns without throwing.
     */
    override suspend fun getNPayTransportUserInfo(): GetNPayTransportUserInfoResult {
        val data = transportApi.getNPayTransportUserInfo()
        throwOnErrorWithDetail(data, "/v2/payment/transport/user-info")
        return data.result
    }

    /**
     * Sends gender, name, dateOfBirth, encryptedCi and provisionCodes, then a fixed "Y", three
     * empty strings, encryptedPayMemberNo and the label "AES". All positional arguments are
     * strings, so this order must match registerInsuranceNoCheck's parameter list. The reply is
     * returned raw.
     */
    override suspend fun sendNPayRequest(request: SetPersonalProvisionRequest): CommonResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.registerInsuranceNoCheck(
                request.gender,
                request.name,
                request.dateOfBirth,
                request.encryptedCi,
                request.provisionCodes,
                "Y",
                "",
                "",
                "",
                request.encryptedPayMemberNo,
                "AES",
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("setPersonalProvision : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(CommonResponse(requestCode, responseCode, responseMessage))
                        }
                    }
                }
            )
        }

    /**
     * Fetches the given url through ezlBeApi and returns that response as is. No throwOnError
     * check or code mapping applies here, so any failure comes only from the call itself.
     */
    override suspend fun getEzlTermsInfo(url: String): GetEzlTermsInfoResponse {
        return ezlBeApi.getTermsInfo(url)
    }

    /**
     * Forwards amount, fee, merchantCode, cardCorpKey, chargeType, actionType and
     * autoChargeBaseAmount, in that order, to requestChargeWithNPay. The success body is decoded
     * into ReserveNPayChargeResponse. Failures use the shared handleApiResult mapping rather than
     * a custom onFailure.
     */
    override suspend fun reserveNPayCharge(request: ReserveNPayChargeRequest): ReserveNPayChargeResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.requestChargeWithNPay(
                request.amount,
                request.fee,
                request.merchantCode,
                request.cardCorpKey,
                request.chargeType,
                request.actionType,
                request.autoChargeBaseAmount,
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("setChargeWithNPay1 : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(ReserveNPayChargeResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage)))
                        }
                    }
                }
            )
        }

    /**
     * Sends the request's encryptedPayMemberNo to unlinkCardById and returns the raw reply text in
     * CommonResponse on code 0.
     */
    override suspend fun submitNPayRequest(request: SyncEzlMemberInfoRequest): CommonResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.unlinkCardById(
                request.encryptedPayMemberNo,
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("membersInfoSyncAll : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(CommonResponse(requestCode, responseCode, responseMessage))
                        }
                    }
                }
            )
        }

    /**
     * Sends encryptedBirthday, two empty strings, a fixed "Y" and cardDiscountTypeCode to
     * requestSignupInZalbenix, in that order. The reply is returned raw.
     */
    override suspend fun submitPaymentAuthorization(request: ChangeCardDiscountRequest): CommonResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.requestSignupInZalbenix(
                request.encryptedBirthday,
                "",
                "",
                "Y",
                request.cardDiscountTypeCode,
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("requestSignupInZalbenix : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(CommonResponse(requestCode, responseCode, responseMessage))
                        }
                    }
                }
            )
        }

    /**
     * Calls registerDevice with an empty first argument and decodes the success body into
     * GetEzlUserInfoResponse. fetchEzlUserInfo returns the same type through registerDefaultDevice
     * with the same null handling.
     */
    override suspend fun getEzlUserInfo(): GetEzlUserInfoResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.registerDevice(
                "",
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        // Worked trace: a null message with code 5 becomes EzlApiException(…, 5,
                        // "") through orEmpty. With code 0, the !! inside the block throws, and
                        // handleApiResult's runCatching turns that NullPointerException into the
                        // continuation's failure.
                        handleApiResult(cont, requestCode, responseCode, responseMessage.orEmpty()) {
                            cont.resume(GetEzlUserInfoResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage!!)))
                        }
                    }
                }
            )
        }

    /**
     * Calls getEncryptedCardId and decodes the success body into GetRsaKeyResponse. That wrapper
     * carries whatever payload type its third constructor parameter declares.
     */
    override suspend fun getRsaKey(): GetRsaKeyResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.getEncryptedCardId(
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("getRsaKey : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(GetRsaKeyResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage)))
                        }
                    }
                }
            )
        }

    /**
     * Same shape as the other WelriTecApi reads: fetch, pass the whole response to throwOnError
     * with the path label, then return result.
     */
    override suspend fun getNPayTransportTerms(): GetNPayTransportTermsResult {
        val data = transportApi.getNPayTransportTerms()
        throwOnError(data, "/v2/payment/transport/terms")
        return data.result
    }

    /**
     * Reads auto-charge settings from WelriTecApi; result is returned only after throwOnError
     * returns normally.
     */
    override suspend fun getNPayAutoChargeSettings(): GetNPayTransportAutoChargeSettingsResult {
        val data = transportApi.getNPayAutoChargeSettings()
        throwOnError(data, "/v2/payment/transport/settings/auto-pay")
        return data.result
    }

    /**
     * Calls isCardServiceAvailable on the SDK handler synchronously and returns Unit. Any value
     * that call gives is not returned to the caller.
     */
    override suspend fun completeNPayTransportSetup() {
        ezlSdkApi.isCardServiceAvailable()
    }

    /**
     * Reads issue status from WelriTecApi, not from the SDK path used by getEzlIssueStatus. The
     * two methods return different result types.
     */
    override suspend fun getNPayIssueStatus(): GetNPayTransportIssueStatusResult {
        val data = transportApi.getNPayIssueStatus()
        throwOnError(data, "/v2/payment/transport/issue-status")
        return data.result
    }

    /**
     * Takes a request the caller has already built, whereas agreeTransportTerms builds one from
     * TransportTermsInfo. Both report errors under the same path label.
     */
    override suspend fun postNPayTransportTermsAgreement(request: PostNPayTransportTermsAgreementRequest) {
        val data = transportApi.postNPayTransportTermsAgreement(request)
        throwOnError(data, "/v2/payment/transport/terms/agree")
    }

    /**
     * Calls sendPurseListSync on the SDK handler and decodes the success body into
     * GetEzlRefundCodeResponse.
     */
    override suspend fun getEzlRefundCode(): GetEzlRefundCodeResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.sendPurseListSync(
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("getRefundCode : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(GetEzlRefundCodeResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage)))
                        }
                    }
                }
            )
        }

    override suspend fun requestEzlAmount(amount: String): CommonResponse {
        throw RuntimeException("This method is only supported by debug build.")
    }

    /**
     * Maps the flag to the SDK's string form before sending it: true sends "Y" and false sends
     * "N".
     */
    override suspend fun setEzlAgreement(agree: Boolean): CommonResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.setParentAgreement(
                if (agree) "Y" else "N",
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("setParentAgreement : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(CommonResponse(requestCode, responseCode, responseMessage))
                        }
                    }
                }
            )
        }

    /**
     * Passes amount to requestChargeInfo as the Int it receives, followed by the same fixed
     * merchant string that submitEzlRequest sends. The success body is decoded into
     * GetEzlFeeInfoResponse.
     */
    override suspend fun getEzlFeeInfo(amount: Int): GetEzlFeeInfoResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.requestChargeInfo(
                amount,
                "MERCHANT_NO_PLACEHOLDER",
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("getFeeInfo : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(GetEzlFeeInfoResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage)))
                        }
                    }
                }
            )
        }

    /**
     * Calls registerPerso with no input and returns the raw reply text on code 0.
     */
    override suspend fun clearNPayConsent(): CommonResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.registerPerso(
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("registerPerso : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(CommonResponse(requestCode, responseCode, responseMessage))
                        }
                    }
                }
            )
        }

    /**
     * Calls checkDefaultHceApp and decodes the success body into CheckHceDefaultAppResponse. A
     * parse failure fails the call instead of returning a default value.
     */
    override suspend fun checkHceDefaultApp(): CheckHceDefaultAppResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.checkDefaultHceApp(
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("isHceDefaultApp : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(CheckHceDefaultAppResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage)))
                        }
                    }
                }
            )
        }

    /**
     * The public key is sent as one string, modulus then exponent joined by a colon, under the
     * format label "DER". For example, modulus "a1b2" and exponent "03" give "a1b2:03".
     */
    override suspend fun getBankAccountList(ezlRsaKey: RsaKey): WelriTecPaymentsBankAccountListResult {
        val request = BankPublicKeyRequest(
            "DER",
            ezlRsaKey.modulus + ":" + ezlRsaKey.exponent
        )
        // The key goes to WelriTecApi, not the SDK. data.result is read only after throwOnError
        // returns normally.
        val data = transportApi.getBankAccountList(request)
        throwOnError(data, "v2/payment/common/account/list")
        return data.result
    }

    /**
     * hasFci is called synchronously on the caller's dispatcher, and nothing here switches
     * threads. Its Boolean is logged and then returned unchanged.
     */
    override suspend fun isEzlRegistered(): Boolean {
        val result = ezlSdkApi.hasFci()
        Logger.verbose("isIssuedStatus : $result")
        return result
    }

    /**
     * Sends TRANSPORT_SERVICE as ezlService and SERVICE_CODE as ezlServiceType, both from the
     * companion. The response is checked with throwOnErrorWithDetail before result is returned.
     */
    override suspend fun getNPayThirdPartyTermsAgreement(): GetNPayThirdPartyTermsAgreementResult {
        val data = transportApi.getNPayThirdPartyTermsAgreement(
            ezlService = TRANSPORT_SERVICE,
            ezlServiceType = SERVICE_CODE
        )
        throwOnErrorWithDetail(data, "/v2/member/agreement/terms")
        return data.result
    }

    override suspend fun disconnectEzl(): CommonResponse {
        throw RuntimeException("This method is only supported by debug build.")
    }

    /**
     * Calls calculateRefundDefault and decodes the success body into GetEzlRefundableResponse.
     * getEzlRefundable2 is the variant that takes a fee code and classifies failures.
     */
    override suspend fun getEzlRefundable(): GetEzlRefundableResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.calculateRefundDefault(
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("isRefundable : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(GetEzlRefundableResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage)))
                        }
                    }
                }
            )
        }

    /**
     * Passes cardNumber to getDeductionUrl unchanged and decodes the success body into
     * GetEzlDeductionUrlResponse.
     */
    override suspend fun getEzlDeductionUrl(cardNumber: String): GetEzlDeductionUrlResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.getDeductionUrl(
                cardNumber,
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("getDeductionUrl : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(GetEzlDeductionUrlResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage)))
                        }
                    }
                }
            )
        }

    /**
     * Sends bankCode, encryptedAccountNumber and accountHolderName, a fixed "N", then pubKey,
     * refundMerchantCode, refundFee and refundReason, in that order. Every failure other than 1300
     * becomes a plain EzlApiException; unlike getEzlRefundable2, there is no classification by
     * error-code prefix.
     */
    override suspend fun setEzlRefund(setRefundRequest: SetRefundRequest): SetEzlRefundResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.requestRefund(
                setRefundRequest.bankCode,
                setRefundRequest.encryptedAccountNumber,
                setRefundRequest.accountHolderName,
                "N",
                setRefundRequest.pubKey,
                setRefundRequest.refundMerchantCode,
                setRefundRequest.refundFee,
                setRefundRequest.refundReason,
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("setRefund : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleResultWithFailureCallback(
                            cont,
                            requestCode,
                            responseCode,
                            responseMessage!!,
                            onSuccess = {
                                cont.resume(SetEzlRefundResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage)))
                            },
                            onFailure = { _, _, _ ->
                                cont.resumeWithException(EzlApiException(requestCode, responseCode, responseMessage))
                            }
                        )
                    }
                }
            )
        }

    /**
     * Sends the code property of the RefundFeeCode. A failure other than 1300 is classified by
     * buildApiException using the text before the first colon. For example, "MB03020801:detail"
     * yields EzlHasNoAmountException, and any other prefix yields EzlApiException.
     */
    override suspend fun getEzlRefundable2(code: RefundFeeCode): GetEzlRefundable2Response =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.isRefundable2(
                code.code,
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        Logger.verbose("isRefundable2 : requestCode=$requestCode, responseCode=$responseCode, responseMessage=$responseMessage")
                        handleResultWithFailureCallback(
                            cont,
                            requestCode,
                            responseCode,
                            responseMessage!!,
                            onSuccess = {
                                cont.resume(GetEzlRefundable2Response(requestCode, responseCode, defaultJson.decodeFromString(responseMessage)))
                            },
                            onFailure = { _, _, _ ->
                                cont.resumeWithException(
                                    buildApiException(
                                        requestCode,
                                        responseCode,
                                        responseMessage,
                                        responseMessage.split(":")[0]
                                    )
                                )
                            }
                        )
                    }
                }
            )
        }

    /**
     * Calls forceWithdrawal on WelriTecApi with the card number wrapped in ForceWithdrawalRequest.
     * Unlike the other WelriTecApi calls here, the response passes through no throwOnError check
     * and is not returned.
     */
    override suspend fun registerEzlCard(cardNumber: String) {
        transportApi.forceWithdrawal(request = ForceWithdrawalRequest(cardNumber))
    }

    /**
     * Passes startDate, endDate and useMode, then three fixed strings "1", "9999" and "0", to
     * requestCardPayCancel. The success body is decoded into GetEzlHceUseListResponse. No verbose
     * log line is written for this call.
     */
    override suspend fun getEzlHceUseList(request: HistoryRequest): GetEzlHceUseListResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.requestCardPayCancel(
                request.startDate,
                request.endDate,
                request.useMode,
                "1",
                "9999",
                "0",
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        handleApiResult(cont, requestCode, responseCode, responseMessage!!) {
                            cont.resume(GetEzlHceUseListResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage)))
                        }
                    }
                }
            )
        }

    /**
     * Calls registerDefaultDevice. Null handling matches getEzlUserInfo: orEmpty covers the
     * failure branches, and the !! failure on code 0 is caught by handleApiResult.
     */
    override suspend fun fetchEzlUserInfo(): GetEzlUserInfoResponse =
        suspendCancellableCoroutine { cont ->
            ezlSdkApi.registerDefaultDevice(
                object : ResultCallback {
                    override fun onResult(
                        requestCode: Int,
                        responseCode: Int,
                        responseMessage: String?
                    ) {
                        handleApiResult(cont, requestCode, responseCode, responseMessage.orEmpty()) {
                            cont.resume(GetEzlUserInfoResponse(requestCode, responseCode, defaultJson.decodeFromString(responseMessage!!)))
                        }
                    }
                }
            )
        }

    /**
     * Calls clearDataIf(true) synchronously and returns nothing; no callback or result mapping is
     * involved.
     */
    override suspend fun unlinkEzlAccount() {
        ezlSdkApi.clearDataIf(true)
    }

    // 0 is success and 1300 a network failure; any other code goes to onFailure.
    private fun <T> handleResultContinuation(
        cont: CancellableContinuation<T>,
        requestCode: Int,
        responseCode: Int,
        responseMessage: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // onFailure takes no arguments, so callers build their exception from the callback values
        // they captured. The 1300 branch resumes cont itself, so callers never handle network
        // failures.
        when (responseCode) {
            0 -> {
                onSuccess()
            }

            // Example: (5, 1300, "timeout") resumes cont with EzlNetworkException(5, 1300,
            // "timeout"), and neither onSuccess nor onFailure runs.
            1300 -> {
                cont.resumeWithException(
                    EzlNetworkException(
                        requestCode,
                        responseCode,
                        responseMessage
                    )
                )
            }

            else -> {
                onFailure()
            }
        }
    }

    /**
     * Same three-way mapping as handleResultContinuation, but onFailure receives the three values.
     * The continuation is typed CancellableContinuation<*> because this method only ever resumes
     * it with an exception, which needs no T. onSuccess is not wrapped in runCatching.
     */
    private fun handleResultWithFailureCallback(
        cont: CancellableContinuation<*>,
        requestCode: Int,
        responseCode: Int,
        responseMessage: String,
        onSuccess: () -> Unit,
        onFailure: (requestCode: Int, responseCode: Int, responseMessage: String) -> Unit
    ) {
        // Exactly one branch runs per call. Callers must resume cont in both onSuccess and
        // onFailure, or the suspend call stays pending.
        when (responseCode) {
            0 -> {
                onSuccess()
            }

            1300 -> {
                cont.resumeWithException(
                    EzlNetworkException(
                        requestCode,
                        responseCode,
                        responseMessage
                    )
                )
            }

            else -> {
                onFailure(requestCode, responseCode, responseMessage)
            }
        }
    }

    /**
     * Maps an error code, already cut from the message by the caller, to an exception. Only an
     * exact match of the one listed code gives EzlHasNoAmountException; any other string, empty
     * included, gives EzlApiException. Both carry the full message. Being internal, it can be
     * called from elsewhere in the module.
     */
    internal fun buildApiException(
        requestCode: Int,
        responseCode: Int,
        responseMessage: String,
        errorCode: String
    ): Exception {
        return when (errorCode) {
            "MB03020801" -> EzlHasNoAmountException(
                requestCode,
                responseCode,
                responseMessage
            )

            else -> EzlApiException(requestCode, responseCode, responseMessage)
        }
    }

    /**
     * Works like buildApiException, but its fallback is EzlUnregisterException. It is private;
     * code outside the class reaches it through buildUnregisterExceptionStatic in the companion.
     */
    private fun buildUnregisterException(
        requestCode: Int,
        responseCode: Int,
        responseMessage: String,
        errorCode: String
    ): Exception {
        return when (errorCode) {
            "MB05090014" -> EzlHasExistedRefundTransactionException(
                requestCode,
                responseCode,
                responseMessage
            )

            else -> EzlUnregisterException(requestCode, responseCode, responseMessage)
        }
    }

    /**
     * Shared mapping for most SDK methods; on code 0 it never resumes cont by itself. Examples:
     * (7, 0, body) runs block; (7, 1300, "m") gives EzlNetworkException(7, 1300, "m"); (7, 42,
     * "m") gives EzlApiException(7, 42, "m"). Because resume happens only after decoding succeeds,
     * a throwing block cannot cause a double resume.
     */
    private fun <T> handleApiResult(
        cont: CancellableContinuation<T>,
        requestCode: Int,
        responseCode: Int,
        responseMessage: String,
        block: () -> Unit
    ) {
        when (responseCode) {
            // block is responsible for resuming cont. Every caller resumes with its response
            // object built from the same three values; a body that fails to decode fails cont.
            0 -> runCatching(block).onFailure { cont.resumeWithException(it) }
            // Code 1300 is kept apart from other failures so that callers can tell a network
            // failure (EzlNetworkException) from a server-side error (EzlApiException).
            1300 -> {
                cont.resumeWithException(
                    EzlNetworkException(
                        requestCode,
                        responseCode,
                        responseMessage
                    )
                )
            }

            else -> {
                // Every code not matched above, negative values included, lands here. The full
                // message, with any "code:detail" prefix intact, is carried in the exception.
                cont.resumeWithException(
                    EzlApiException(
                        requestCode,
                        responseCode,
                        responseMessage
                    )
                )
            }
        }
    }

    /** handleApiResult for the SDK callbacks: [onEmpty] runs on success and resumes [cont]. */
    internal fun <T> dispatchApiResult(
        cont: CancellableContinuation<T>,
        requestCode: Int,
        responseCode: Int,
        responseMessage: String,
        onEmpty: () -> Unit
    ) = handleApiResult(cont, requestCode, responseCode, responseMessage, onEmpty)

    /**
     * Holds the service constants sent by getNPayThirdPartyTermsAgreement, plus internal static
     * entry points. Each entry point forwards to a given instance's private helper, so callers
     * outside the class can use handleApiResult and buildUnregisterException while those stay
     * private.
     */
    companion object {
        // Sent as ezlService by getNPayThirdPartyTermsAgreement.
        const val TRANSPORT_SERVICE = "transport"

        /** [dispatchApiResult] of [source]. */
        internal fun <T> dispatchApiResult(
            source: TransportRemoteDataSource,
            cont: CancellableContinuation<T>,
            requestCode: Int,
            responseCode: Int,
            responseMessage: String,
            block: () -> Unit
        ) = source.handleApiResult(cont, requestCode, responseCode, responseMessage, block)

        /** buildUnregisterException of [source]. */
        internal fun buildUnregisterExceptionStatic(
            source: TransportRemoteDataSource,
            requestCode: Int,
            responseCode: Int,
            responseMessage: String,
            errorCode: String
        ): Exception = source.buildUnregisterException(requestCode, responseCode, responseMessage, errorCode)
        // Sent as ezlServiceType together with TRANSPORT_SERVICE. It is a String, so it goes out
        // exactly as written, with no numeric conversion.
        const val SERVICE_CODE = "305"

        internal val cbappCodes = listOf(
            "CBAPP_98003"
        )
    }
}
