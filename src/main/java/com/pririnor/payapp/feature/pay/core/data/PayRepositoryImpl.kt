/*
 * Implements PayRemoteDataSource2 by forwarding each call to one of two injected PayDataSource
 * instances and passing the raw result through a mapper. Server calls go through the private
 * remote helper, so authentication always comes before the remote call. The pay-method list and
 * widget card count come from the local source with no such check. Recent search keywords skip
 * both sources: they are one JSON list, newest first, capped at ten entries, read and rewritten
 * whole. History mappers also receive the supported-countries map, read from
 * PaymentInMemoryRepository at the moment of each call.
 */
package com.pririnor.payapp.feature.pay.core.data

import android.content.Context
import app.devsettings.DevSettingProvider
import app.info.AppInfo2
import app.pay.remote.PayRemoteDataSource2
import app.payment.model.ExQrOtcValidation
import app.payment.model.GetNPayCardListRequest
import app.payment.model.MyDataUpdateInfo
import app.payment.model.NPayAgreement
import app.payment.model.NPayCard
import app.payment.model.NPayCardList
import app.payment.model.NPayExQrOtc
import app.payment.model.NPayExQrTransactionId
import app.payment.model.NPayExQrTxIdRequest
import app.payment.model.NPayFamilyPaymentInfo
import app.payment.model.NPayFamilyPaymentState
import app.payment.model.NPayNearbyMerchantRequest
import app.payment.model.NPayPointDrawResult
import app.payment.model.NearbyMerchantEntity
import app.payment.model.OpenBankingAgreement
import app.payment.model.OverseasMerchant
import app.payment.model.OverseasMerchantCategory
import app.payment.model.PayMethod
import app.payment.model.PaymentCashFlowModuleSessionInfo
import app.payment.model.PaymentHistoryActionDisplayInfo
import app.payment.model.PaymentHistoryItem
import app.payment.model.PaymentHistoryList
import app.payment.model.PaymentHistorySearchFilters
import app.payment.model.PaymentHistoryState
import app.payment.model.PaymentReceipt
import app.payment.model.RecentPointBenefits
import app.payment.model.RightAwayPaymentRequest
import app.payment.model.SessionKeyState
import auth.AuthAware
import auth.session2.AuthState
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.pay.core.data.mapper.AsyncModuleSessionInfoMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.CashFlowModuleMyDataUpdateResultMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.LinkageTitleMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayCardMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayCardRequestMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayExQrOtcValidationResultMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayExQrTransactionIdMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayFamilyAgreementInfoMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayFamilyPayCodeMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayFamilyPaymentReceiptMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayFamilyPaymentStateMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayNearbyMerchantListMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayPointDrawResponseMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayRecentPaymentHistoryMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayRecentPointBenefitsMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.OpenBankingAgreementMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.OverseasCategoryMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.OverseasMerchantMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.PayPointDetailMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.PaymentBundledHistoryMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.PaymentCashFlowModuleMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.PaymentHistoryActionMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.PaymentHistoryMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.PaymentHistorySearchFiltersMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.PaymentHistorySearchResultMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.PromotionEnabledMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.SessionKeyStateMapper
import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge
import com.pririnor.payapp.feature.pay.core.data.model.MpmQrParsingRulesResult
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantCategoryRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantRequest
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistorySearchKeyword
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayRecentPaymentHistory
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.welritec.payments.core.data.model.PartialUserConfig
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import dagger.hilt.android.qualifiers.ApplicationContext
import dispatcher.di.DefaultDispatcher
import dispatcher.di.IoDispatcher
import javax.inject.Inject
import kotlinx.serialization.json.Json
import mapper.BankAccountMapper
import mapper.PayMoneyMemberInfoMapper
import mapper.SessionStateMapper
import welritec.payments.model.WelriTecPaymentsBankAccountList
import welritec.payments.model.WelriTecPaymentsPayMoneyMemberInfo

/**
 * The pay repository of the domestic flow. Server calls go to the remote data source after
 * ensureAuthenticated(); cached values (pay methods, widget card count) come from the local one,
 * and the recent search keywords are kept in the app's preferences (as PaymentHistorySearchKeyword JSON). Results are mapped to the
 * domain models.
 */
class PayRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    override val authState: AuthState,
    override val authSession: AuthSession,
    private val coreAppConfig: AppInfo2,
    @IoDispatcher private val payLocalDataSource: PayDataSource,
    @DefaultDispatcher private val payRemoteDataSource: PayDataSource,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val devSettingProvider: DevSettingProvider,
) : PayRemoteDataSource2, AuthAware {

    /**
     * A getter rather than a stored value, so each history mapping sees the configuration flow's
     * current value, not the value it had at construction.
     */
    private val supportedAllCountriesMap
        get() = paymentInMemoryRepository.configurationsFlow.value.supportedAllCountriesMap

    /**
     * Opened in MODE_PRIVATE under its own file name, apart from other preference files; each
     * access goes through getSharedPreferences.
     */
    private val recentSearchPreferences
        get() = context.getSharedPreferences(RECENT_SEARCH_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * The block runs with the remote source as its receiver, so callers write remote { someCall()
     * }. If ensureAuthenticated() throws, the block never runs and the exception reaches the
     * caller unchanged.
     */
    private suspend fun <T> remote(block: suspend PayDataSource.() -> T): T {
        ensureAuthenticated()
        return payRemoteDataSource.block()
    }

    override suspend fun fetchPayHomeData(updatesTransactionHistory: Boolean): MyDataUpdateInfo =
        CashFlowModuleMyDataUpdateResultMapper.map(remote { updateCashFlowModuleMyData(updatesTransactionHistory) })

    override suspend fun fetchAllBankAccounts(): WelriTecPaymentsBankAccountList =
        BankAccountMapper.map(remote { getAllBankAccount() })

    override suspend fun fetchBalanceInfo(): WelriTecPaymentsPayMoneyMemberInfo =
        PayMoneyMemberInfoMapper.map(remote { getNPayMoneyMemberInfo() })

    /**
     * Takes no service argument; the point detail is always requested for one fixed
     * PayMethodService value.
     */
    override suspend fun fetchPointDetail(): PaymentsPointDetail =
        PayPointDetailMapper.map(remote { getNPayPointDetail(PayMethodService.NAVER_PAY) })

    override suspend fun fetchPaymentHistory(page: Int, serviceChannel: String): PaymentHistoryList =
        PaymentHistoryMapper.map(remote { getPaymentHistory(page, serviceChannel) }, supportedAllCountriesMap)

    override suspend fun postPaymentHistoryAction(url: String, payload: String): PaymentHistoryActionDisplayInfo =
        PaymentHistoryActionMapper.map(remote { postPaymentHistoryAction(url, payload) })

    override suspend fun postPointDraw(paymentId: String): NPayPointDrawResult =
        NPayPointDrawResponseMapper.map(remote { postNPayPointDraw(paymentId) })

    override suspend fun postPointDrawOneMore(paymentId: String): NPayPointDrawResult =
        NPayPointDrawResponseMapper.map(remote { postNPayPointDrawOneMore(paymentId) })

    override suspend fun postAgreement(isCardPayment: Boolean): NPayAgreement =
        NPayFamilyAgreementInfoMapper.map(remote { postNPayAgreement(isCardPayment) })

    override suspend fun fetchOpenBankingAgreement(): OpenBankingAgreement =
        OpenBankingAgreementMapper.map(remote { postOpenBankingAgreement() })

    override suspend fun fetchPaymentHistorySearchFilters(): PaymentHistorySearchFilters =
        PaymentHistorySearchFiltersMapper.map(remote { getPaymentHistorySearchFilters() })

    override suspend fun postCpmSessionKeyState(partner: String): SessionKeyState =
        SessionKeyStateMapper.map(remote { requestSessionKeyState(partner) })

    override suspend fun fetchRecentPointBenefits(): RecentPointBenefits =
        NPayRecentPointBenefitsMapper.map(remote { getRecentPointBenefits() })

    override suspend fun fetchExQrTransactionId(npayExQrTxIdRequest: NPayExQrTxIdRequest): NPayExQrTransactionId =
        NPayExQrTransactionIdMapper.map(remote { postExQrTransactionId(npayExQrTxIdRequest) })

    /**
     * The mapper receives the request's own latitude and longitude next to the server result.
     */
    override suspend fun fetchNearbyMerchantList(request: NPayNearbyMerchantRequest): NearbyMerchantEntity =
        NPayNearbyMerchantListMapper.map(request.latitude, request.longitude, remote { getMerchantList(request) })

    /**
     * Maps each element of the result's data list, so an empty list gives an empty result.
     */
    override suspend fun fetchOverseasMerchants(request: NPayOverseasMerchantRequest): List<OverseasMerchant> =
        remote { getOverseasMerchants(request) }.data.map(OverseasMerchantMapper::map)

    override suspend fun fetchOverseasMerchantCategories(
        request: NPayOverseasMerchantCategoryRequest
    ): List<OverseasMerchantCategory> =
        remote { getOverseasMerchantCategories(request) }.data.map(OverseasCategoryMapper::map)

    /**
     * Clears only when the flag is true; false leaves the stored keywords untouched.
     */
    override suspend fun clearRecentSearchKeywordsIfDifferentUser(isDifferentUser: Boolean) {
        if (isDifferentUser) clearRecentSearchKeywords()
    }

    /**
     * Only the body of the server result is mapped.
     */
    override suspend fun postDomesticCpmPaymentState(reserveId: String): PaymentSessionState =
        SessionStateMapper.map(remote { postDomesticCpmPaymentState(reserveId) }.body)

    /**
     * Sends the business id as the linkage argument and returns only the registered flag.
     */
    override suspend fun fetchExQrAgreement(businessId: String): Boolean =
        remote { getExQrAgreement(businessId) }.registered

    /**
     * Uses the POST agreement call and returns its registered flag.
     */
    override suspend fun isLinkageRegistered(linkage: String): Boolean =
        remote { postExQrAgreement(linkage) }.registered

    /**
     * Rewrites the list without any entry whose keyword equals the given one exactly, then reads
     * the file again; a keyword that is not present leaves the list as it was. Because apply()
     * updates the in-memory preferences at once, the second read sees the change.
     */
    override suspend fun deleteRecentSearchKeyword(keyword: String): List<String> {
        saveRecentSearchKeywords(readRecentSearchKeywords().filter { it.keyword != keyword })
        return fetchRecentSearchKeywords()
    }

    /**
     * The keyword moves to the front with the time it was searched; the list keeps at most
     * MAX_RECENT_SEARCH_KEYWORDS entries.
     */
    override suspend fun saveRecentSearchKeyword(keyword: String) {
        // Removing equal entries first keeps each keyword at most once. For example, with [b, a]
        // stored, saving a gives [a with the current time, b]. With ten entries stored, a new
        // keyword pushes the last, oldest entry off.
        val others = readRecentSearchKeywords().filter { it.keyword != keyword }
        saveRecentSearchKeywords((listOf(PaymentHistorySearchKeyword(System.currentTimeMillis(), keyword)) + others).take(MAX_RECENT_SEARCH_KEYWORDS))
    }

    /**
     * Keeps the stored order, newest first.
     */
    override suspend fun fetchRecentSearchKeywords(): List<String> = readRecentSearchKeywords().map { it.keyword }

    override suspend fun clearRecentSearchKeywords() {
        // Removes the key instead of storing an empty list; readRecentSearchKeywords treats both
        // the same way.
        recentSearchPreferences.edit().remove(KEY_RECENT_SEARCH_KEYWORDS).apply()
    }

    /**
     * A missing key yields an empty list. A stored string that is not valid JSON for this list
     * makes decodeFromString throw, and that exception reaches the caller.
     */
    private fun readRecentSearchKeywords(): List<PaymentHistorySearchKeyword> =
        recentSearchPreferences.getString(KEY_RECENT_SEARCH_KEYWORDS, null)
            ?.let { Json.decodeFromString<List<PaymentHistorySearchKeyword>>(it) }
            .orEmpty()

    private fun saveRecentSearchKeywords(keywords: List<PaymentHistorySearchKeyword>) {
        // Replaces the whole list on every save; apply() writes to disk asynchronously.
        recentSearchPreferences.edit().putString(KEY_RECENT_SEARCH_KEYWORDS, Json.encodeToString(keywords)).apply()
    }

    override suspend fun postSignature(signature: String) {
        remote { postNPaySignature(signature) }
    }

    /**
     * Reads the local source only, without authentication; a null count becomes 0.
     */
    override suspend fun fetchWidgetCardCount(): Int = payLocalDataSource.getWidgetCardCount() ?: 0

    override suspend fun validateExQrOtc(nPayExQrOtc: NPayExQrOtc): ExQrOtcValidation =
        NPayExQrOtcValidationResultMapper.map(remote { postExQrOtcValidation(nPayExQrOtc) })

    /**
     * The server call is made by product order number, but the mapper gets the caller's
     * representativeId. supportCollapse is false here and true in fetchBundledHistory.
     */
    override suspend fun fetchFragmentedHistory(
        representativeId: String,
        productOrderNo: String,
        hasFollowingContextualAdsModule: Boolean,
    ): List<PaymentHistoryItem> = PaymentBundledHistoryMapper.mapBundledHistory(
        from = remote { getPaymentFragmentedHistory(productOrderNo) },
        representativeId = representativeId,
        supportedAllCountriesMap = supportedAllCountriesMap,
        supportCollapse = false,
        hasFollowingContextualAdsModule = hasFollowingContextualAdsModule,
    )

    /**
     * Pages with nextPageKey through the same mapper, with supportCollapse set to true.
     */
    override suspend fun fetchBundledHistory(
        representativeId: String,
        nextPageKey: String?,
        hasFollowingContextualAdsModule: Boolean,
    ): List<PaymentHistoryItem> = PaymentBundledHistoryMapper.mapBundledHistory(
        from = remote { getPaymentBundledHistory(representativeId, nextPageKey) },
        representativeId = representativeId,
        supportedAllCountriesMap = supportedAllCountriesMap,
        supportCollapse = true,
        hasFollowingContextualAdsModule = hasFollowingContextualAdsModule,
    )

    override suspend fun fetchRecentPaymentHistory(partner: String): List<NPayRecentPaymentHistory> =
        remote { getRecentPaymentHistory(partner) }.items.map(NPayRecentPaymentHistoryMapper::map)

    override suspend fun fetchPaymentHistory(
        keyword: String?,
        startDate: String?,
        endDate: String?,
        serviceCategory: String?,
        status: String?,
        nextPageKey: String?,
    ): PaymentHistoryState = PaymentHistorySearchResultMapper.mapSearchResult(
        remote { searchPaymentHistory(keyword, startDate, endDate, serviceCategory, status, nextPageKey) },
        supportedAllCountriesMap,
    )

    /**
     * Runs the same search with all five filters null, so only nextPageKey decides what comes
     * back.
     */
    override suspend fun fetchNextPaymentHistory(nextPageKey: String?): PaymentHistoryState =
        fetchPaymentHistory(null, null, null, null, null, nextPageKey)

    override suspend fun fetchCashFlowModuleSessionInfo(): PaymentCashFlowModuleSessionInfo =
        AsyncModuleSessionInfoMapper.map(remote { getCashFlowModuleSessionInfo() })

    override suspend fun fetchCashFlowModule(): PaymentHistoryItem.CashFlowModule =
        PaymentCashFlowModuleMapper.map(remote { getCashFlowModule() })

    override suspend fun deletePaymentHistory(historyId: String) {
        remote { deletePaymentHistory(historyId) }
    }

    /**
     * Only the body of the server result is mapped.
     */
    override suspend fun getCpmPaymentState(reserveId: String): NPayFamilyPaymentState =
        NPayFamilyPaymentStateMapper.map(remote { postNPayCpmPaymentState(reserveId) }.body)

    override suspend fun postFamilyReceipt(payMethodService: PayMethodService, paymentId: String): PaymentReceipt =
        NPayFamilyPaymentReceiptMapper.map(remote { postNPayFamilyPaymentReceipt(payMethodService, paymentId) })

    /**
     * Unlike fetchWidgetCards, this leaves the stored widget card count unchanged.
     */
    override suspend fun fetchAllNPayCards(request: GetNPayCardListRequest): NPayCardList =
        NPayCardMapper.map(remote { getNPayCardList(request.cid) })

    /**
     * Also keeps the card count locally, where fetchWidgetCardCount reads it.
     */
    override suspend fun fetchWidgetCards(body: GetNPayCardListRequest): NPayCardList =
        remote { getNPayCardList(body.cid) }.also { payLocalDataSource.setWidgetCardCount(it.count) }.let(NPayCardMapper::map)

    /**
     * Passes param to getAccumulatedPayments as its next-page key.
     */
    override suspend fun fetchAccumulatedPayments(param: String?): PaymentHistoryState? =
        PaymentHistorySearchResultMapper.mapSearchResult(remote { getAccumulatedPayments(param) }, supportedAllCountriesMap)

    /**
     * Turns the card into a request model with NPayCardRequestMapper before the call, with the
     * country code first.
     */
    override suspend fun fetchDomesticQrCode(
        countryCode: String,
        autoCharge: AutoCharge?,
        nPayCard: NPayCard?,
        authVersion: String,
        authToken: String,
    ): NPayFamilyPaymentInfo = NPayFamilyPayCodeMapper.toPayCode(
        remote { getNPayDomesticCodes(countryCode, autoCharge, NPayCardRequestMapper.map(nPayCard), authVersion, authToken) },
        false,
    )

    /**
     * Works like fetchDomesticQrCode but has no country code and calls getNPayCodes.
     */
    override suspend fun fetchQrCode(
        autoCharge: AutoCharge?,
        payCard: NPayCard?,
        authVersion: String,
        authToken: String,
    ): NPayFamilyPaymentInfo = NPayFamilyPayCodeMapper.toPayCode(
        remote { getNPayCodes(autoCharge, NPayCardRequestMapper.map(payCard), authVersion, authToken) },
        false,
    )

    /**
     * Looks the linkage's app name up in the agreement resources of the app's environment.
     */
    override suspend fun fetchLinkageTitleResource(resource: String): String {
        // The key depends only on the app config, so every lookup in one environment reads the
        // same resource set. resource is the linkage name searched for within that set.
        val linkageResourceKey = LinkageTitleMapper.resolveAgreementKey(coreAppConfig)
        return LinkageTitleMapper.findLinkageName(
            from = remote { getPayStaticResources(linkageResourceKey) },
            linkageResourceKey = linkageResourceKey,
            linkageName = resource,
        )
    }

    /**
     * Unpacks the request into its two fields and returns nothing.
     */
    override suspend fun postRightAwayPayState(rightAwayPaymentRequest: RightAwayPaymentRequest) {
        remote {
            postPayRightAwayPaymentStatus(rightAwayPaymentRequest.useRightAwayPayment, rightAwayPaymentRequest.sessionKey)
        }
    }

    /**
     * Reads the local source, with no ensureAuthenticated() call.
     */
    override suspend fun fetchAllPayMethods(): List<PayMethod> = payLocalDataSource.getAllPayMethod()

    override suspend fun fetchPointCardTooltipVisible(): Boolean =
        PromotionEnabledMapper.map(remote { getPointCardTooltipVisible() })

    /**
     * Returned as the source gave it, without a mapper.
     */
    override suspend fun fetchMpmQrParsingRules(): MpmQrParsingRulesResult = remote { getMpmQrParsingRules() }

    override suspend fun patchUserConfig(partialUserConfig: PartialUserConfig) {
        remote { patchUserConfig(partialUserConfig) }
    }

    private companion object {
        /**
         * File name and key of the recent-search store; changing either leaves keywords already
         * saved out of reach.
         */
        const val RECENT_SEARCH_PREFERENCES = "pay_recent_search"
        const val KEY_RECENT_SEARCH_KEYWORDS = "recent_search_keywords"
        /**
         * saveRecentSearchKeyword applies this cap after it puts the new keyword first.
         */
        const val MAX_RECENT_SEARCH_KEYWORDS = 10
    }
}
