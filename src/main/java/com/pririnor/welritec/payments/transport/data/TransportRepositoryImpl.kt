/*
 * Adapts the transport-card features (Ezl and NPay) to the TransportRepository interface by
 * forwarding each call to TransportApi and converting the response into a domain type with a
 * stateless mapper object. Most methods make one remote call; several take the response's result
 * field before mapping, while others pass the whole response to the mapper. Only getAccountInfo
 * and clearCache chain two calls, where the first call's output feeds the second. The injected
 * TransportStateStore is touched only by clearPurseData, and the application Context is used only
 * when mapping bank accounts.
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

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import app.ui.mapper.AmountLimitMapper
import app.ui.mapper.AutoChargeSettingsMapper
import app.ui.mapper.CardInfoMapper
import app.ui.mapper.ChargeConfirmMapper
import app.ui.mapper.ChargeInfoListMapper
import app.ui.mapper.EzlRefundCodeMapper
import app.ui.mapper.EzlRefundableMapper
import app.ui.mapper.EzlTermsListMapper
import app.ui.mapper.EzlUserInfoMapper
import app.ui.mapper.FeeInfoListMapper
import app.ui.mapper.IssueStatusMapper
import app.ui.mapper.NPayTransportTermsListMapper
import app.ui.mapper.NPayTransportUserInfoMapper
import app.ui.mapper.PurseListSyncMapper
import app.ui.mapper.RefundableMapper
import app.ui.mapper.ReserveChargeMapper
import app.ui.mapper.RsaKeyMapper
import app.ui.mapper.SetEzlRefundMapper
import app.ui.mapper.SimpleEzlUserInfoMapper
import app.ui.mapper.UseInfoListMapper
import app.ui.mapper.YesNoMapper

import mapper.BankAccountListMapper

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

import com.pririnor.welritec.payments.transport.data.model.PostNPayTransportTermsAgreementRequest
import com.pririnor.welritec.payments.transport.data.model.UnregisterMemberRequest
import com.pririnor.welritec.payments.transport.domain.entity.EzlChargeConfirmResult
import com.pririnor.welritec.payments.transport.domain.entity.RefundFeeCode

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so every injection point shares this instance and the same
 * TransportStateStore.
 */
@Singleton
class TransportRepositoryImpl @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val remoteDataSource: TransportApi,
    private val transportMemoryRepository: TransportStateStore
) : TransportRepository {

    /**
     * Makes no local change: it fetches the unfiltered NPay transport terms and then submits that
     * whole list to agreeTransportTerms. The fetch must finish first because its list is the
     * argument, and if it throws, nothing is submitted.
     */
    override suspend fun clearCache() {
        val result = getNPayTransportTermsWithoutFilter()
        remoteDataSource.agreeTransportTerms(result)
    }

    override suspend fun getIssueStatus(): ProvisionStatus {
        return IssueStatusMapper.map(remoteDataSource.getEzlIssueStatus())
    }

    /**
     * Same endpoint as getHceUseList, but mapped with ChargeInfoListMapper. queryAll only picks
     * the mapping and is also passed along inside the request.
     */
    override suspend fun getHceUseList(request: HistoryRequest): UsageInfoList {
        val response = remoteDataSource.getEzlHceUseList(request)
        // The flag only chooses sorted versus plain mapping; both branches read the same response.
        return if (request.queryAll) {
            ChargeInfoListMapper.toChargeInfoSorted(response.result)
        } else {
            ChargeInfoListMapper.map(response.result)
        }
    }

    override suspend fun getStoredRsaKey(): RsaKey {
        return RsaKeyMapper.map(remoteDataSource.getRsaKey().result)
    }

    override suspend fun confirmEzlCharge(request: NPayChargeConfirmRequest): EzlChargeConfirmResult {
        return ChargeConfirmMapper.map(remoteDataSource.confirmNPayCharge(request).result)
    }

    /**
     * Queries remoteDataSource on every call, and this class keeps no copy of the result.
     */
    override suspend fun getCachedEzlUserInfo(): UserInfo {
        return EzlUserInfoMapper.map(remoteDataSource.getEzlUserInfo().result)
    }

    override suspend fun getCachedAgreementInfo(): EzlChargeAmountLimit {
        return AmountLimitMapper.map(remoteDataSource.getEzlAmountLimit().result)
    }

    override suspend fun saveAgreement(request: TerminateEzlAutoChargeRequest) {
        remoteDataSource.submitEzlRequest(request)
    }

    override suspend fun unregisterMember(request: UnregisterMemberRequest) {
        remoteDataSource.unregisterMember(request)
    }

    override suspend fun saveProvisionCodes(provisionCodes: String) {
        remoteDataSource.submitProvisionCodes(provisionCodes)
    }

    override suspend fun clearRefundState() {
        remoteDataSource.resetEzlState()
    }

    override suspend fun syncPurseList() {
        remoteDataSource.refreshPurseList()
    }

    /**
     * The remote unlink runs before the in-memory store is cleared, so if unlinkEzl throws, the
     * local state is left as it was.
     */
    override suspend fun clearPurseData() {
        remoteDataSource.unlinkEzlAccount()
        transportMemoryRepository.clear()
    }

    override suspend fun saveRefundInfo(request: SyncEzlMemberInfoRequest) {
        remoteDataSource.submitNPayRequest(request)
    }

    override suspend fun getTransportBalance(request: SimpleUserInfoRequest): SimpleUserInfo {
        return SimpleEzlUserInfoMapper.map(remoteDataSource.getSimpleEzlUserInfo(request).result)
    }

    /**
     * The server list is mapped in full and then narrowed to the requested codes.
     */
    override suspend fun getTermsList(url: String, termsCodes: List<String>): List<TransportTermsInfo> {
        val response = remoteDataSource.getEzlTermsInfo(url)
        val termsList = EzlTermsListMapper.map(response)
        // Keeps server order and drops unrequested codes, and an empty termsCodes yields an empty
        // list. For example, codes ["A", "C"] against server terms A, B, C give A, C, and
        // repeating "A" in termsCodes does not repeat it in the output.
        return termsList.filter { it.termsCode in termsCodes }
    }

    override suspend fun getPurseInfo(): SyncHistoryInfo {
        return PurseListSyncMapper.map(remoteDataSource.syncPurseList().result)
    }

    override suspend fun reserveNPayCharge(request: ReserveNPayChargeRequest): EzlChargeReserveInfo {
        return ReserveChargeMapper.map(remoteDataSource.reserveNPayCharge(request).result)
    }

    override suspend fun saveAuthorization(request: ChangeCardDiscountRequest) {
        remoteDataSource.submitPaymentAuthorization(request)
    }

    /**
     * Returns the url field of the getEzlTermsUrl response as the String.
     */
    override suspend fun getStoredProvisionCode(): String {
        return remoteDataSource.getEzlTermsUrl().result.url
    }

    override suspend fun saveTermsAgreement(request: SetPersonalProvisionRequest) {
        remoteDataSource.sendNPayRequest(request)
    }

    override suspend fun isNPayLinked(): Boolean {
        // The Boolean comes from YesNoMapper applied to the result of revokeEzlConsent.
        val response = remoteDataSource.revokeEzlConsent()
        return YesNoMapper.map(response.result)
    }

    /**
     * Uses the same endpoint as getNPayTransportTermsWithoutFilter but maps with map instead of
     * mapTerms, so the two can return different lists.
     */
    override suspend fun getTransportTerms(): List<TransportTermsInfo> {
        val response = remoteDataSource.getNPayTransportTerms()
        return NPayTransportTermsListMapper.map(response)
    }

    override suspend fun getAutoChargeSettings(): BankLinkState {
        return AutoChargeSettingsMapper.map(remoteDataSource.getNPayAutoChargeSettings())
    }

    override suspend fun getAccountInfo(): EzlCardInfo {
        // The two calls run strictly in sequence because the second needs cardNumber from the
        // first. A failure in the first call means the deduction URL is never requested.
        val cardInfoResult = remoteDataSource.getEzlCardInfo().result
        // The deduction URL is looked up with the card number from the card info
        val cardNumber = cardInfoResult.cardNumber
        val deductionUrlResponse = remoteDataSource.getEzlDeductionUrl(cardNumber)
        // Combines the card info with the whole deduction-URL result, unlike getDeductionUrl,
        // which returns only its url.
        return CardInfoMapper.toCardInfo(cardInfoResult, deductionUrlResponse.result)
    }

    override suspend fun refreshState() {
        remoteDataSource.completeNPayTransportSetup()
    }

    /**
     * Used only by clearCache, which submits this list as the agreement.
     */
    private suspend fun getNPayTransportTermsWithoutFilter(): List<TransportTermsInfo> {
        val response = remoteDataSource.getNPayTransportTerms()
        return NPayTransportTermsListMapper.mapTerms(response)
    }

    override suspend fun getRefundCode(): RefundCode {
        return EzlRefundCodeMapper.map(remoteDataSource.getEzlRefundCode().result)
    }

    override suspend fun getNPayUserInfo(): NPayUserInfo {
        return NPayTransportUserInfoMapper.map(remoteDataSource.getNPayTransportUserInfo())
    }

    override suspend fun saveEzlAmount(amount: String) {
        remoteDataSource.requestEzlAmount(amount)
    }

    override suspend fun setEzlAgreement(agree: Boolean) {
        remoteDataSource.setEzlAgreement(agree)
    }

    override suspend fun getFeeInfoList(amount: Int): List<EzlFeeInfo> {
        // The amount is sent as-is, and the mapper converts the response's result into the fee
        // list.
        val response = remoteDataSource.getEzlFeeInfo(amount)
        return FeeInfoListMapper.map(response.result)
    }

    override suspend fun unlinkEzl() {
        remoteDataSource.clearNPayConsent()
    }

    override suspend fun isHceDefaultApp(): Boolean {
        // Reads isHceDefaultApp straight from the response without a mapper.
        return remoteDataSource.checkHceDefaultApp().result.isHceDefaultApp
    }

    override suspend fun getBankAccounts(ezlRsaKey: RsaKey): WelriTecPaymentsBankAccountList {
        // The RSA key is passed to the API call, and the Context is given to the mapper for
        // building the result.
        return BankAccountListMapper.toAccountListResult(applicationContext, remoteDataSource.getBankAccountList(ezlRsaKey))
    }

    override suspend fun isEzlRegistered(): Boolean {
        return remoteDataSource.isEzlRegistered()
    }

    override suspend fun disconnectEzl() {
        // Calls getNPayThirdPartyTermsAgreement and discards its response.
        remoteDataSource.getNPayThirdPartyTermsAgreement()
    }

    override suspend fun resetSetup() {
        // Forwards to the API's disconnectEzl, not to this class's method of the same name.
        remoteDataSource.disconnectEzl()
    }

    override suspend fun isIssued(): Boolean {
        // Unlike most calls here, this response is read through data rather than result.
        return remoteDataSource.getNPayIssueStatus().data.issued
    }

    override suspend fun getRefundable(): RefundResult2 {
        return EzlRefundableMapper.map(remoteDataSource.getEzlRefundable().result)
    }

    override suspend fun getDeductionUrl(cardNumber: String): String {
        // Makes the same lookup as the second step of getAccountInfo but returns only the url.
        return remoteDataSource.getEzlDeductionUrl(cardNumber).result.url
    }

    override suspend fun submitRefund(setRefundRequest: SetRefundRequest): SetRefundInfo {
        return SetEzlRefundMapper.map(remoteDataSource.setEzlRefund(setRefundRequest).result)
    }

    override suspend fun getRefundable2(code: RefundFeeCode): RefundResult {
        // The RefundFeeCode is passed through to getEzlRefundable2, and RefundableMapper maps the
        // result.
        return RefundableMapper.map(remoteDataSource.getEzlRefundable2(code).result)
    }

    override suspend fun registerEzlCard(cardNumber: String) {
        remoteDataSource.registerEzlCard(cardNumber)
    }

    override suspend fun getHceUseInfo(request: HistoryRequest): UsageInfoList {
        // Uses the same endpoint as getHceUseList but maps with UseInfoListMapper, so the two
        // methods differ only in the result type they build.
        val response = remoteDataSource.getEzlHceUseList(request)
        return if (request.queryAll) {
            UseInfoListMapper.toUseInfoSorted(response.result)
        } else {
            UseInfoListMapper.map(response.result)
        }
    }

    override suspend fun saveTermsCodes(termsCodes: List<String>) {
        // The codes are wrapped unchanged in a PostNPayTransportTermsAgreementRequest.
        remoteDataSource.postNPayTransportTermsAgreement(PostNPayTransportTermsAgreementRequest(termsCodes))
    }

    override suspend fun getEzlUserInfoCache(): UserInfo {
        // Uses fetchEzlUserInfo instead of getEzlUserInfo but the same EzlUserInfoMapper as
        // getCachedEzlUserInfo.
        return EzlUserInfoMapper.map(remoteDataSource.fetchEzlUserInfo().result)
    }
}
