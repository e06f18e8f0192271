package paydata

import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge
import com.pririnor.payapp.feature.pay.core.data.model.MpmQrParsingRulesResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantCategoryRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantRequest
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayRecentPaymentHistory
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.welritec.payments.core.data.model.PartialUserConfig
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import welritec.payments.model.WelriTecPaymentsBankAccountList
import welritec.payments.model.WelriTecPaymentsPayMoneyMemberInfo
import app.payment.model.ExQrOtcValidation
import app.payment.model.GetNPayCardListRequest
import app.payment.model.MyDataUpdateInfo
import app.payment.model.NPayCard
import app.payment.model.NPayCardList
import app.payment.model.NPayAgreement
import app.payment.model.NPayExQrOtc
import app.payment.model.NPayExQrTransactionId
import app.payment.model.NPayExQrTxIdRequest
import app.payment.model.NPayFamilyPaymentInfo
import app.payment.model.NPayFamilyPaymentState
import app.payment.model.NPayPointDrawResult
import app.payment.model.NearbyMerchantEntity
import app.payment.model.NPayNearbyMerchantRequest
import app.payment.model.OverseasMerchant
import app.payment.model.OverseasMerchantCategory
import app.payment.model.OpenBankingAgreement
import app.payment.model.PaymentCashFlowModuleSessionInfo
import app.payment.model.PaymentHistoryActionDisplayInfo
import app.payment.model.PaymentHistoryItem
import app.payment.model.PaymentHistoryList
import app.payment.model.PaymentHistorySearchFilters
import app.payment.model.PaymentHistoryState
import app.payment.model.PaymentReceipt
import app.payment.model.PayMethod
import app.payment.model.RecentPointBenefits
import app.payment.model.RightAwayPaymentRequest
import paymodel.SessionKeyState

/**
 * Every member suspends, so callers must run inside a coroutine. Failures can only reach the
 * caller as thrown exceptions, since no signature carries an error value.
 */
interface PayRemoteDataSource {

    /**
     * The result is nullable, so callers must handle a missing update info for either flag value.
     */
    suspend fun fetchPayHomeData(updatesTransactionHistory: Boolean): MyDataUpdateInfo?

    suspend fun fetchBankAccountList(): WelriTecPaymentsBankAccountList?

    suspend fun fetchBalanceInfo(): WelriTecPaymentsPayMoneyMemberInfo

    suspend fun fetchPointDetail(): PaymentsPointDetail

    /**
     * Pages by an integer index, unlike fetchPaymentHistoryState and fetchNextPaymentHistory,
     * which continue from a nullable key.
     */
    suspend fun fetchPaymentHistory(page: Int, serviceChannel: String): PaymentHistoryList

    suspend fun fetchActionDisplayInfo(url: String, payload: String): PaymentHistoryActionDisplayInfo

    /**
     * Shares its result type with fetchPointDrawStatus, so both calls feed the same model.
     */
    suspend fun fetchPointDrawResult(paymentId: String): NPayPointDrawResult

    suspend fun fetchPointDrawStatus(paymentId: String): NPayPointDrawResult

    suspend fun fetchNPayAgreement(isCardPayment: Boolean): NPayAgreement

    suspend fun fetchOpenBankingAgreement(): OpenBankingAgreement

    suspend fun fetchPayConfig(): PaymentHistorySearchFilters

    suspend fun fetchSessionKey(partner: String): SessionKeyState

    suspend fun fetchAccountSummary(): RecentPointBenefits

    suspend fun fetchExQrTransactionId(npayExQrTxIdRequest: NPayExQrTxIdRequest): NPayExQrTransactionId

    suspend fun fetchNearbyMerchants(request: NPayNearbyMerchantRequest): NearbyMerchantEntity

    suspend fun fetchOverseasMerchants(request: NPayOverseasMerchantRequest): List<OverseasMerchant>

    suspend fun fetchOverseasMerchantCategories(
        request: NPayOverseasMerchantCategoryRequest
    ): List<OverseasMerchantCategory>

    suspend fun updateUserSession(isDifferentUser: Boolean)

    suspend fun fetchPaymentSessionState(reserveId: String): PaymentSessionState

    suspend fun checkLinkage(linkage: String): Boolean

    suspend fun isLinkageConnected(linkage: String): Boolean

    suspend fun fetchSearchKeywords(keyword: String): List<String>

    suspend fun saveSearchKeyword(keyword: String)

    suspend fun fetchRecentKeywords(): List<String>

    suspend fun clearCache()

    suspend fun saveSignature(signature: String)

    suspend fun fetchPendingCount(): Int

    suspend fun fetchExQrOtcValidation(nPayExQrOtc: NPayExQrOtc): ExQrOtcValidation

    /**
     * Looks items up by productOrderNo. fetchHistoryItemsPage takes a nullable nextPageKey in its
     * place, and both return a plain list.
     */
    suspend fun fetchHistoryItems(
        representativeId: String,
        productOrderNo: String,
        hasFollowingContextualAdsModule: Boolean,
    ): List<PaymentHistoryItem>

    suspend fun fetchHistoryItemsPage(
        representativeId: String,
        nextPageKey: String?,
        hasFollowingContextualAdsModule: Boolean,
    ): List<PaymentHistoryItem>

    suspend fun fetchRecentPaymentHistory(partner: String): List<NPayRecentPaymentHistory>

    /**
     * Every filter and the page key are nullable, so callers may pass any subset of them.
     */
    suspend fun fetchPaymentHistoryState(
        keyword: String?,
        startDate: String?,
        endDate: String?,
        serviceCategory: String?,
        status: String?,
        nextPageKey: String?,
    ): PaymentHistoryState

    /**
     * Takes only the page key and no filters.
     */
    suspend fun fetchNextPaymentHistory(nextPageKey: String?): PaymentHistoryState

    suspend fun fetchCashFlowSessionInfo(): PaymentCashFlowModuleSessionInfo

    suspend fun fetchCashFlowModule(): PaymentHistoryItem.CashFlowModule

    suspend fun deletePaymentHistory(historyId: String)

    suspend fun fetchFamilyPaymentState(reserveId: String): NPayFamilyPaymentState

    /**
     * The receipt is nullable, so callers must handle its absence.
     */
    suspend fun fetchPaymentReceipt(
        payMethodService: PayMethodService,
        paymentId: String,
    ): PaymentReceipt?

    suspend fun fetchNPayCardList(request: GetNPayCardListRequest): NPayCardList

    /**
     * Takes the same arguments as fetchFamilyPaymentInfo plus a country code. autoCharge, nPayCard
     * and the result are all nullable.
     */
    suspend fun fetchOverseasFamilyPaymentInfo(countryCode: String, autoCharge: AutoCharge?, nPayCard: NPayCard?, authVersion: String, authToken: String): NPayFamilyPaymentInfo?

    suspend fun fetchFamilyPaymentInfo(autoCharge: AutoCharge?, nPayCard: NPayCard?, authVersion: String, authToken: String): NPayFamilyPaymentInfo?

    suspend fun fetchLinkageToken(linkageName: String): String

    /**
     * Returns nothing, so a caller learns of failure only through an exception.
     */
    suspend fun requestRightAwayPayment(rightAwayPaymentRequest: RightAwayPaymentRequest)

    suspend fun fetchPayMethods(): List<PayMethod>

    suspend fun isPayAppServiceEnabled(): Boolean

    /**
     * The rules are nullable, so callers need a path for when none are returned.
     */
    suspend fun fetchMpmQrParsingRules(): MpmQrParsingRulesResult?

    suspend fun saveUserConfig(partialUserConfig: PartialUserConfig)
}
