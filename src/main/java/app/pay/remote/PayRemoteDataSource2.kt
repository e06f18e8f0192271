/*
 * Declares the suspend operations a payment data source must offer: home and balance data, points,
 * payment history in several paging styles, QR code issuing and validation, merchant lookups,
 * recent search keywords, cards, pay methods and user config. Every member is a suspend function,
 * so callers must invoke them from a coroutine or another suspend function. Several members share
 * an argument but differ in result, such as the two calls keyed by reserveId, so callers pick the
 * method by the type they need.
 */
package app.pay.remote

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
import app.payment.model.SessionKeyState

interface PayRemoteDataSource2 {

    suspend fun fetchPayHomeData(updatesTransactionHistory: Boolean): MyDataUpdateInfo

    suspend fun fetchAllBankAccounts(): WelriTecPaymentsBankAccountList

    suspend fun fetchBalanceInfo(): WelriTecPaymentsPayMoneyMemberInfo

    suspend fun fetchPointDetail(): PaymentsPointDetail

    /**
     * Pages by an integer index, unlike the filtered fetchPaymentHistory and fetchNextPaymentHistory,
     * which continue from a nullable key.
     */
    suspend fun fetchPaymentHistory(page: Int, serviceChannel: String): PaymentHistoryList

    /**
     * Takes both the target url and its payload as plain Strings from the caller, and returns
     * PaymentHistoryActionDisplayInfo rather than a history item.
     */
    suspend fun postPaymentHistoryAction(url: String, payload: String): PaymentHistoryActionDisplayInfo

    /**
     * Shares its paymentId argument and NPayPointDrawResult type with postPointDrawOneMore, so
     * callers tell the two draws apart only by which method they call.
     */
    suspend fun postPointDraw(paymentId: String): NPayPointDrawResult

    suspend fun postPointDrawOneMore(paymentId: String): NPayPointDrawResult

    suspend fun postAgreement(isCardPayment: Boolean): NPayAgreement

    suspend fun fetchOpenBankingAgreement(): OpenBankingAgreement

    suspend fun fetchPaymentHistorySearchFilters(): PaymentHistorySearchFilters

    suspend fun postCpmSessionKeyState(partner: String): SessionKeyState

    suspend fun fetchRecentPointBenefits(): RecentPointBenefits

    suspend fun fetchExQrTransactionId(npayExQrTxIdRequest: NPayExQrTxIdRequest): NPayExQrTransactionId

    suspend fun fetchNearbyMerchantList(request: NPayNearbyMerchantRequest): NearbyMerchantEntity

    suspend fun fetchOverseasMerchants(request: NPayOverseasMerchantRequest): List<OverseasMerchant>

    suspend fun fetchOverseasMerchantCategories(
        request: NPayOverseasMerchantCategoryRequest
    ): List<OverseasMerchantCategory>

    /**
     * The caller decides whether the user changed and passes only that flag; no user identity is
     * given to compare.
     */
    suspend fun clearRecentSearchKeywordsIfDifferentUser(isDifferentUser: Boolean)

    /**
     * Keyed by reserveId like getCpmPaymentState, but returns a PaymentSessionState rather than an
     * NPayFamilyPaymentState.
     */
    suspend fun postDomesticCpmPaymentState(reserveId: String): PaymentSessionState

    suspend fun fetchExQrAgreement(businessId: String): Boolean

    suspend fun isLinkageRegistered(linkage: String): Boolean

    /**
     * Returns a list of keywords, whereas saveRecentSearchKeyword and clearRecentSearchKeywords
     * return nothing and fetchRecentSearchKeywords is the plain read.
     */
    suspend fun deleteRecentSearchKeyword(keyword: String): List<String>

    suspend fun saveRecentSearchKeyword(keyword: String)

    suspend fun fetchRecentSearchKeywords(): List<String>

    suspend fun clearRecentSearchKeywords()

    suspend fun postSignature(signature: String)

    /**
     * Returns only a count, while fetchWidgetCards returns the cards themselves.
     */
    suspend fun fetchWidgetCardCount(): Int

    suspend fun validateExQrOtc(nPayExQrOtc: NPayExQrOtc): ExQrOtcValidation

    /**
     * Looks items up by productOrderNo. fetchBundledHistory takes a nullable nextPageKey in its
     * place, and both return a plain list.
     */
    suspend fun fetchFragmentedHistory(
        representativeId: String,
        productOrderNo: String,
        hasFollowingContextualAdsModule: Boolean,
    ): List<PaymentHistoryItem>

    suspend fun fetchBundledHistory(
        representativeId: String,
        nextPageKey: String?,
        hasFollowingContextualAdsModule: Boolean,
    ): List<PaymentHistoryItem>

    suspend fun fetchRecentPaymentHistory(partner: String): List<NPayRecentPaymentHistory>

    /**
     * Every filter is nullable, so a caller can leave any of them unset; nextPageKey is the same
     * kind of key that fetchNextPaymentHistory takes on its own.
     */
    suspend fun fetchPaymentHistory(
        keyword: String?,
        startDate: String?,
        endDate: String?,
        serviceCategory: String?,
        status: String?,
        nextPageKey: String?,
    ): PaymentHistoryState

    suspend fun fetchNextPaymentHistory(nextPageKey: String?): PaymentHistoryState

    suspend fun fetchCashFlowModuleSessionInfo(): PaymentCashFlowModuleSessionInfo

    /**
     * Returns the CashFlowModule type nested in PaymentHistoryItem, the element type of the
     * history lists, while fetchCashFlowModuleSessionInfo returns separate session info.
     */
    suspend fun fetchCashFlowModule(): PaymentHistoryItem.CashFlowModule

    suspend fun deletePaymentHistory(historyId: String)

    suspend fun getCpmPaymentState(reserveId: String): NPayFamilyPaymentState

    suspend fun postFamilyReceipt(
        payMethodService: PayMethodService,
        paymentId: String,
    ): PaymentReceipt

    /**
     * Takes the same GetNPayCardListRequest type and returns the same NPayCardList type as
     * fetchWidgetCards.
     */
    suspend fun fetchAllNPayCards(request: GetNPayCardListRequest): NPayCardList

    suspend fun fetchWidgetCards(body: GetNPayCardListRequest): NPayCardList

    /**
     * The only history call whose result is nullable, so callers must handle a null
     * PaymentHistoryState; its single parameter may be null too.
     */
    suspend fun fetchAccumulatedPayments(param: String?): PaymentHistoryState?

    /**
     * Takes the same arguments as fetchQrCode plus a country code. autoCharge and nPayCard are
     * nullable.
     */
    suspend fun fetchDomesticQrCode(countryCode: String, autoCharge: AutoCharge?, nPayCard: NPayCard?, authVersion: String, authToken: String): NPayFamilyPaymentInfo

    /**
     * Unlike fetchDomesticQrCode, takes no country code, and its card parameter is named payCard.
     */
    suspend fun fetchQrCode(autoCharge: AutoCharge?, payCard: NPayCard?, authVersion: String, authToken: String): NPayFamilyPaymentInfo

    suspend fun fetchLinkageTitleResource(resource: String): String

    suspend fun postRightAwayPayState(rightAwayPaymentRequest: RightAwayPaymentRequest)

    suspend fun fetchAllPayMethods(): List<PayMethod>

    suspend fun fetchPointCardTooltipVisible(): Boolean

    suspend fun fetchMpmQrParsingRules(): MpmQrParsingRulesResult

    suspend fun patchUserConfig(partialUserConfig: PartialUserConfig)
}
