/*
 * Declares the suspend calls that PayRepositoryImpl makes against two PayDataSource instances.
 * Server calls run on the remote instance inside the repository's remote helper, while
 * getAllPayMethod, getWidgetCardCount and setWidgetCardCount run on the local one. The repository
 * turns most results into domain types through mappers; getMpmQrParsingRules comes back unchanged.
 * Two calls have default bodies that throw UnsupportedOperationException, so an implementation
 * that does not override them fails only when the call is made, not at compile time.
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

/**
 * Pay data of the domestic flow, served by PayLocalDataSource (cached and preference data) and
 * PayRemoteDataSource (server calls). A call a source does not serve throws
 * UnsupportedOperationException.
 */
interface PayDataSource {
    /**
     * The repository keeps only the result's items and maps each one to NPayRecentPaymentHistory.
     */
    suspend fun getRecentPaymentHistory(partner: String): NPayRecentPaymentHistoryResult

    suspend fun postNPayPointDraw(paymentId: String): NPayPointDrawResponseResult

    /**
     * The repository reduces this promotion result to a Boolean that says whether the point-card
     * tooltip shows.
     */
    suspend fun getPointCardTooltipVisible(): NPayPromotionResult

    /**
     * Called by both fetchAllNPayCards and fetchWidgetCards; only the latter also writes the card
     * count to the local source.
     */
    suspend fun getNPayCardList(cid: String): NPaySimplePaymentCardResult

    /**
     * Only the body of this result is mapped, into NPayFamilyPaymentState.
     */
    suspend fun postNPayCpmPaymentState(reserveId: String): NPayFamilyPaymentStateResult

    /**
     * Built like postNPayCpmPaymentState, but the repository maps its body to PaymentSessionState.
     */
    suspend fun postDomesticCpmPaymentState(reserveId: String): WelriTecPaymentsSessionStateResult

    suspend fun getNPayMoneyMemberInfo(): WelriTecPaymentsPayMoneyMemberInfoResult

    suspend fun patchUserConfig(partialUserConfig: PartialUserConfig): WelriTecPaymentsPatchUserConfigResult

    /**
     * Returns nothing; the repository passes both fields of RightAwayPaymentRequest straight
     * through.
     */
    suspend fun postPayRightAwayPaymentStatus(useRightAwayPayment: Boolean, sessionKey: String)

    suspend fun postNPayPointDrawOneMore(paymentId: String): NPayPointDrawResponseResult

    suspend fun getNPayRegistered(isCardPayment: Boolean): NPayFamilyRegisterResult

    suspend fun postNPayAgreement(isCardPayment: Boolean): NPayFamilyAgreementResult

    /**
     * autoCharge and the card request may be null; the auth version and token are required.
     */
    suspend fun getNPayCodes(autoCharge: AutoCharge?, nPayCardRequest: NPayCardRequest?, authVersion: String, authToken: String): NPayFamilyPayCodeResult

    /**
     * Differs from getNPayCodes only by the leading country code.
     */
    suspend fun getNPayDomesticCodes(countryCode: String, autoCharge: AutoCharge?, nPayCardRequest: NPayCardRequest?, authVersion: String, authToken: String): NPayFamilyPayCodeResult

    suspend fun postNPayFamilyPaymentReceipt(payMethodService: PayMethodService, paymentId: String): NPayFamilyReceiptResult

    /**
     * The repository always passes one fixed PayMethodService value here.
     */
    suspend fun getNPayPointDetail(payMethodService: PayMethodService): WelriTecPaymentsPointDetailResult

    suspend fun postNPaySignature(signature: String)

    /**
     * The repository maps each element of the result's data list; getOverseasMerchantCategories is
     * consumed the same way.
     */
    suspend fun getOverseasMerchants(request: NPayOverseasMerchantRequest): NPayOverseasMerchantResult

    suspend fun postExQrTransactionId(npayExQrTxIdRequest: NPayExQrTxIdRequest): NPayExQrTransactionIdResult

    suspend fun getMerchantList(request: NPayNearbyMerchantRequest): NPayNearbyMerchantResult

    suspend fun getOverseasMerchantCategories(request: NPayOverseasMerchantCategoryRequest): NPayOverseasMerchantCategoryResult

    suspend fun postExQrOtcValidation(nPayExQrOtc: NPayExQrOtc): NPayExQrOtcValidationResult

    /**
     * Reached through fetchExQrAgreement, which passes a business id as the linkage and keeps only
     * the registered flag.
     */
    suspend fun getExQrAgreement(linkage: String): NPayExQrAgreementResult

    /**
     * Also read only for its registered flag, by isLinkageRegistered.
     */
    suspend fun postExQrAgreement(linkage: String): NPayExQrAgreementResult

    suspend fun requestSessionKeyState(partner: String): SessionKeyStateResult

    suspend fun getMpmQrParsingRules(): MpmQrParsingRulesResult

    /**
     * Served by the local source, with no authentication step in front of it.
     */
    suspend fun getAllPayMethod(): List<PayMethod>

    /**
     * Written by fetchWidgetCards with the count from a fresh card list.
     */
    suspend fun setWidgetCardCount(count: Int)

    /**
     * Nullable; fetchWidgetCardCount turns null into 0.
     */
    suspend fun getWidgetCardCount(): Int?

    suspend fun getPayStaticResources(searchKey: String): Map<String, String>

    suspend fun postOpenBankingAgreement(): OpenBankingAgreementResult

    suspend fun getAllBankAccount(): WelriTecPaymentsBankAccountListResult

    suspend fun getCashFlowModuleSessionInfo(): AsyncModuleSessionInfoModel

    suspend fun getCashFlowModule(): PaymentCashFlowModuleModel

    suspend fun updateCashFlowModuleMyData(updatesTransactionHistory: Boolean): CashFlowModuleMyDataUpdateResult

    /**
     * The page key may be null, and the repository passes on whatever it received.
     */
    suspend fun getAccumulatedPayments(nextPageKey: String?): PaymentHistorySearchResult

    /**
     * Every filter is nullable; fetchNextPaymentHistory passes null for all five and supplies only
     * a page key.
     */
    suspend fun searchPaymentHistory(keyword: String?, startDate: String?, endDate: String?, serviceCategory: String?, status: String?, nextPageKey: String?): PaymentHistorySearchResult

    suspend fun getPaymentHistory(page: Int, serviceChannel: String): PaymentHistoryResult

    suspend fun getPaymentHistorySearchFilters(): PaymentHistorySearchFilterModel

    suspend fun deletePaymentHistory(historyId: String)

    /**
     * Pages through nextPageKey within the group named by representativeId.
     */
    suspend fun getPaymentBundledHistory(representativeId: String, nextPageKey: String?): PaymentBundledHistoryResult

    /**
     * Because the default throws, the remote source must override this for fetchFragmentedHistory
     * to succeed.
     */
    suspend fun getPaymentFragmentedHistory(productOrderNo: String): PaymentBundledHistoryResult =
        throw UnsupportedOperationException("getPaymentFragmentedHistory() is an unsupported operation.")

    /**
     * Uses the same throwing default; the repository's postPaymentHistoryAction forwards url and
     * payload to it unchanged.
     */
    suspend fun postPaymentHistoryAction(url: String, payload: String): PaymentHistoryActionResult =
        throw UnsupportedOperationException("postPaymentHistoryAction() is an unsupported operation.")

    suspend fun getRecentPointBenefits(): NPayRecentPointBenefitsResult
}
