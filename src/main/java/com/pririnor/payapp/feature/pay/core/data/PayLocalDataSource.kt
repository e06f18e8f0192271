/*
 * Serves PayDataSource from local state. The widget card count is read and written through
 * PaymentPreferencesRepository, and the pay method list comes from PayMethodService.payMethods().
 * Two history calls fall through to PayDataSource's default bodies via super. Every other override
 * throws UnsupportedOperationException with a message directing the caller to PayRemoteDataSource,
 * so whatever combines data sources must route those calls elsewhere. The class keeps no fields
 * besides the injected preferences, so the card count lives only there.
 */
package com.pririnor.payapp.feature.pay.core.data

import com.pririnor.payapp.feature.pay.core.data.model.AsyncModuleSessionInfoModel
import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge
import com.pririnor.payapp.feature.pay.core.data.model.CashFlowModuleMyDataUpdateResult
import com.pririnor.payapp.feature.pay.core.data.model.MpmQrParsingRulesResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayCardRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrAgreementResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrOtcValidationResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayExQrTransactionIdResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyAgreementResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPayCodeResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPaymentStateResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyReceiptResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyRegisterResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayNearbyMerchantResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantCategoryRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantCategoryResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointDrawResponseResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayPromotionResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayRecentPaymentHistoryResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayRecentPointBenefitsResult
import com.pririnor.payapp.feature.pay.core.data.model.NPaySimplePaymentCardResult
import com.pririnor.payapp.feature.pay.core.data.model.OpenBankingAgreementResult
import com.pririnor.payapp.feature.pay.core.data.model.PaymentBundledHistoryResult
import com.pririnor.payapp.feature.pay.core.data.model.PaymentCashFlowModuleModel
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistoryActionResult
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistoryResult
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistorySearchFilterModel
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistorySearchResult
import com.pririnor.payapp.feature.pay.core.data.model.SessionKeyStateResult
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.welritec.payments.core.data.model.PartialUserConfig
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsBankAccountListResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPatchUserConfigResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPayMoneyMemberInfoResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsSessionStateResult

import app.payment.model.NPayExQrOtc
import app.payment.model.NPayExQrTxIdRequest
import app.payment.model.NPayNearbyMerchantRequest
import app.payment.model.PayMethod

import javax.inject.Inject

/**
 * com.pririnor.payapp.feature.pay.core.data.PayDataSource 의 로컬 데이터 소스
 */
class PayLocalDataSource @Inject constructor(
    private val paymentPreferences: PaymentPreferencesRepository
) : PayDataSource {

    /**
     * Throws before any parameter is read, so the country code, auth token and a null or non-null
     * autoCharge make no difference; the exception reaches the calling coroutine directly.
     */
    override suspend fun getNPayDomesticCodes(
        countryCode: String,
        autoCharge: AutoCharge?,
        nPayCardRequest: NPayCardRequest?,
        authVersion: String,
        authToken: String,
    ): NPayFamilyPayCodeResult {
        throw UnsupportedOperationException("getNPayDomesticCodes() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * The four arguments are ignored, as in the domestic variant, and the call always fails.
     */
    override suspend fun getNPayCodes(
        autoCharge: AutoCharge?,
        nPayCardRequest: NPayCardRequest?,
        authVersion: String,
        authToken: String
    ): NPayFamilyPayCodeResult {
        throw UnsupportedOperationException("getNPayCodes() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * The request object is never inspected, so even an empty request fails the same way.
     */
    override suspend fun getOverseasMerchants(request: NPayOverseasMerchantRequest): NPayOverseasMerchantResult {
        throw UnsupportedOperationException("getOverseasMerchants() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * Nearby merchants cannot be listed locally; the request is discarded when the exception is
     * thrown.
     */
    override suspend fun getMerchantList(request: NPayNearbyMerchantRequest): NPayNearbyMerchantResult {
        throw UnsupportedOperationException("getMerchantList() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * isCardPayment selects no local path; both true and false end in the throw.
     */
    override suspend fun getNPayRegistered(isCardPayment: Boolean): NPayFamilyRegisterResult {
        throw UnsupportedOperationException("getNPayRegistered() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * Declared to return Unit but never completes normally; a caller that ignores the result still
     * gets the exception.
     */
    override suspend fun postNPaySignature(signature: String): Unit {
        throw UnsupportedOperationException("postNPaySignature() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * Agreements are never recorded locally for either value of isCardPayment.
     */
    override suspend fun postNPayAgreement(isCardPayment: Boolean): NPayFamilyAgreementResult {
        throw UnsupportedOperationException("postNPayAgreement() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * Neither the PayMethodService nor the paymentId leads to a local receipt.
     */
    override suspend fun postNPayFamilyPaymentReceipt(payMethodService: PayMethodService, paymentId: String): NPayFamilyReceiptResult {
        throw UnsupportedOperationException("postNPayFamilyPaymentReceipt() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * Payment state for a reserveId is never tracked here, so polling this source fails on its
     * first call.
     */
    override suspend fun postNPayCpmPaymentState(reserveId: String): NPayFamilyPaymentStateResult {
        throw UnsupportedOperationException("postNPayCpmPaymentState() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * PayDefaultDataSource forwards a same-named call with reserveId to its interface default, but
     * this version refuses it.
     */
    override suspend fun postDomesticCpmPaymentState(reserveId: String): WelriTecPaymentsSessionStateResult {
        throw UnsupportedOperationException("postDomesticCpmPaymentState() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * cid is unused; card lists are not cached in this class.
     */
    override suspend fun getNPayCardList(cid: String): NPaySimplePaymentCardResult {
        throw UnsupportedOperationException("getNPayCardList() is an unsupported operation. please use PayRemoteDataSource.")
    }

    override suspend fun getPointCardTooltipVisible(): NPayPromotionResult {
        throw UnsupportedOperationException("getPointCardTooltipVisible() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * Both true and false for updatesTransactionHistory throw; nothing is updated locally.
     */
    override suspend fun updateCashFlowModuleMyData(updatesTransactionHistory: Boolean): CashFlowModuleMyDataUpdateResult {
        throw UnsupportedOperationException("updateCashFlowModuleMyData() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * Reads the count through PaymentPreferencesRepository.getCachedCardCount() with no check or
     * default applied here.
     */
    override suspend fun getWidgetCardCount(): Int = paymentPreferences.getCachedCardCount()

    /**
     * Stores count unchanged, including zero or negative values, since no range check happens
     * before saveCachedCardCount; getWidgetCardCount reads back through the same repository.
     */
    override suspend fun setWidgetCardCount(count: Int) {
        paymentPreferences.saveCachedCardCount(count)
    }

    /**
     * partner is ignored; recent history is not kept locally.
     */
    override suspend fun getRecentPaymentHistory(partner: String): NPayRecentPaymentHistoryResult {
        throw UnsupportedOperationException("getRecentPaymentHistory() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * No cached copy of point benefits is consulted before throwing.
     */
    override suspend fun getRecentPointBenefits(): NPayRecentPointBenefitsResult {
        throw UnsupportedOperationException("getRecentPointDraw() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * linkage is ignored, and the GET variant fails just like postExQrAgreement below.
     */
    override suspend fun getExQrAgreement(linkage: String): NPayExQrAgreementResult {
        throw UnsupportedOperationException("getExQrAgreement() is an unsupported operation. please use PayRemoteDataSource.")
    }

    override suspend fun postExQrAgreement(linkage: String): NPayExQrAgreementResult {
        throw UnsupportedOperationException("postExQrAgreement() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * The transaction-id request is never sent or stored from here.
     */
    override suspend fun postExQrTransactionId(npayExQrTxIdRequest: NPayExQrTxIdRequest): NPayExQrTransactionIdResult {
        throw UnsupportedOperationException("postExQrTransactionId() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * Parsing rules are not bundled in this class, so QR parsing cannot fall back to it.
     */
    override suspend fun getMpmQrParsingRules(): MpmQrParsingRulesResult {
        throw UnsupportedOperationException("getMpmQrParsingRules() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * The PayMethodService argument does not pick a local point detail.
     */
    override suspend fun getNPayPointDetail(payMethodService: PayMethodService): WelriTecPaymentsPointDetailResult {
        throw UnsupportedOperationException("getNPayPointDetail() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * Config patches are never applied locally; partialUserConfig is discarded when the exception
     * is thrown.
     */
    override suspend fun patchUserConfig(partialUserConfig: PartialUserConfig): WelriTecPaymentsPatchUserConfigResult {
        throw UnsupportedOperationException("patchUserConfig is an unsupported operation. please use PayRemoteDataSource.")
    }

    override suspend fun getAllBankAccount(): WelriTecPaymentsBankAccountListResult {
        throw UnsupportedOperationException("getAllBankAccount() is an unsupported operation. please use PayRemoteDataSource.")
    }

    override suspend fun getNPayMoneyMemberInfo(): WelriTecPaymentsPayMoneyMemberInfoResult {
        throw UnsupportedOperationException("getNPayMoneyMemberInfo() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * Any page number, including 0 or a negative value, throws the same way, whatever the
     * serviceChannel.
     */
    override suspend fun getPaymentHistory(page: Int, serviceChannel: String): PaymentHistoryResult {
        throw UnsupportedOperationException("getPaymentHistory() is an unsupported operation. please use PayRemoteDataSource.")
    }

    override suspend fun getPaymentHistorySearchFilters(): PaymentHistorySearchFilterModel {
        throw UnsupportedOperationException("getPaymentHistorySearchFilters() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * Returns PayMethodService.payMethods() on each call; this class keeps no copy of the list.
     */
    override suspend fun getAllPayMethod(): List<PayMethod> =
        PayMethodService.payMethods()

    override suspend fun getOverseasMerchantCategories(request: NPayOverseasMerchantCategoryRequest): NPayOverseasMerchantCategoryResult {
        throw UnsupportedOperationException("getOverseasMerchantCategories() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * No deletion happens and historyId is unused; callers expecting Unit still get the exception.
     */
    override suspend fun deletePaymentHistory(historyId: String) {
        throw UnsupportedOperationException("deletePaymentHistory() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * Point draws require the remote side; paymentId is not recorded.
     */
    override suspend fun postNPayPointDraw(paymentId: String): NPayPointDrawResponseResult {
        throw UnsupportedOperationException("postNPayPointDraw() is an unsupported operation. please use PayRemoteDataSource.")
    }

    override suspend fun postNPayPointDrawOneMore(paymentId: String): NPayPointDrawResponseResult {
        throw UnsupportedOperationException("postNPayPointDrawOneMore() is an unsupported operation. please use PayRemoteDataSource.")
    }

    override suspend fun postOpenBankingAgreement(): OpenBankingAgreementResult {
        throw UnsupportedOperationException("postOpenBankingAgreement() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * Passes both arguments unchanged to PayDataSource's default body, so this call does not throw
     * here; the default decides the result.
     */
    override suspend fun postPaymentHistoryAction(actionUrl: String, paymentHistoryId: String): PaymentHistoryActionResult {
        return super.postPaymentHistoryAction(actionUrl, paymentHistoryId)
    }

    /**
     * groupKey goes through to the interface default, which also produces the result of this call.
     */
    override suspend fun getPaymentFragmentedHistory(groupKey: String): PaymentBundledHistoryResult {
        return super.getPaymentFragmentedHistory(groupKey)
    }

    /**
     * Neither useRightAwayPayment nor sessionKey is stored locally.
     */
    override suspend fun postPayRightAwayPaymentStatus(useRightAwayPayment: Boolean, sessionKey: String) {
        throw UnsupportedOperationException("postPayRightAwayPaymentStatus() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * A null nextPageKey, as for a first page, throws the same as a non-null one.
     */
    override suspend fun getPaymentBundledHistory(representativeId: String, nextPageKey: String?): PaymentBundledHistoryResult {
        throw UnsupportedOperationException("getPaymentBundledHistory() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * The OTC value is not validated locally.
     */
    override suspend fun postExQrOtcValidation(nPayExQrOtc: NPayExQrOtc): NPayExQrOtcValidationResult {
        throw UnsupportedOperationException("postExQrOtcValidation() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * Session key state is not cached; partner is ignored.
     */
    override suspend fun requestSessionKeyState(partner: String): SessionKeyStateResult {
        throw UnsupportedOperationException("requestSessionKeyState() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * No empty map is returned as a fallback; every searchKey throws.
     */
    override suspend fun getPayStaticResources(searchKey: String): Map<String, String> {
        throw UnsupportedOperationException("getPayStaticResources() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * Both a null and a non-null nextPageKey fail.
     */
    override suspend fun getAccumulatedPayments(nextPageKey: String?): PaymentHistorySearchResult {
        throw UnsupportedOperationException("getAccumulatedPayments() is an unsupported operation. please use PayRemoteDataSource.")
    }

    override suspend fun getCashFlowModuleSessionInfo(): AsyncModuleSessionInfoModel {
        throw UnsupportedOperationException("getCashFlowModuleSessionInfo() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * All six filters are nullable, and any combination, including all null, ends in the same
     * exception.
     */
    override suspend fun searchPaymentHistory(
        keyword: String?,
        startDate: String?,
        endDate: String?,
        serviceCategory: String?,
        status: String?,
        nextPageKey: String?
    ): PaymentHistorySearchResult {
        throw UnsupportedOperationException("searchPaymentHistory() is an unsupported operation. please use PayRemoteDataSource.")
    }

    /**
     * The cash flow module has no local copy, so even a cached screen cannot be built from this
     * source.
     */
    override suspend fun getCashFlowModule(): PaymentCashFlowModuleModel {
        throw UnsupportedOperationException("getCashFlowModule() is an unsupported operation. please use PayRemoteDataSource.")
    }
}
