/*
 * Maps overseas pay requests to domain models for the pay feature. Most methods first call
 * ensureReady, then query the remote PayDelegateSource or the configurations downloader, and pass
 * the raw response through a mapper. Local and remote sources of the same type are injected
 * separately and told apart only by the IoDispatcher and DefaultDispatcher qualifiers. Estimated
 * currency goes through a local cache that is filled from the remote source on a miss. Point
 * detail, local configurations and estimated currency skip the authentication step.
 */
package com.pririnor.payapp.feature.pay.core.data

import auth.session2.AuthState
import com.pririnor.payapp.common.overseasconfig.OverseasConfigurationsDownloader
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.pay.data.CommonPayDataSource
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayEstimatedCurrencyMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayFamilyAgreementSummaryMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayFamilyPayCodeMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayFamilyPaymentReceiptMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayFamilyRegisterMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayOverseasConfigurationsMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayPointDrawResponseMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.OpenBankingAgreementMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.PayPointDetailMapper
import com.pririnor.payapp.feature.pay.core.data.mapper.SessionKeyStateMapper
import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge
import com.pririnor.payapp.feature.pay.core.data.model.NPayEstimatedCurrencyResult
import com.pririnor.payapp.feature.pay.core.domain.entity.EstimatedCurrencyInfo
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import dispatcher.di.DefaultDispatcher
import dispatcher.di.IoDispatcher
import javax.inject.Inject
import mapper.PayMoneyMemberInfoMapper
import mapper.SessionStateMapper
import welritec.payments.model.WelriTecPaymentAuthResult
import welritec.payments.model.WelriTecPaymentsPayMoneyMemberInfo
import app.payment.model.NPayFamilyPaymentInfo
import app.payment.model.NPayOverseasConfigurations
import app.payment.model.NPayPointDrawResult
import app.payment.model.OpenBankingAgreement
import app.payment.model.SelbeLorAgreement
import app.payment.model.PaymentReceipt
import app.payment.model.SessionKeyState
import auth.AuthAware

class PayOverseasRepositoryImpl @Inject constructor(
    override val authState: AuthState,
    override val authSession: AuthSession,
    @IoDispatcher private val payOverseasLocalDataSource: PayDelegateSource,
    @DefaultDispatcher private val payOverseasRemoteDataSource: PayDelegateSource,
    @IoDispatcher private val commonPayLocalDataSource: CommonPayDataSource,
    @DefaultDispatcher private val commonPayRemoteDataSource: CommonPayDataSource,
    private val overseasConfigurationsDownloader: OverseasConfigurationsDownloader,
) : PaymentRemoteDataSource, AuthAware {
    /**
     * Each guarded method calls this before touching any data source, so authentication always
     * comes before the request.
     */
    private suspend fun ensureReady() = ensureAuthenticated()

    /**
     * let on the repository itself gives an expression body that can hold two statements; the
     * mapped value, as the block's last expression, is the result.
     */
    override suspend fun postOpenBankingAgreement(): OpenBankingAgreement = let {
        ensureReady()
        OpenBankingAgreementMapper.map(payOverseasRemoteDataSource.postOpenBankingAgreement())
    }

    override suspend fun getNPayMoneyMemberInfo(): WelriTecPaymentsPayMoneyMemberInfo = let {
        ensureReady()
        PayMoneyMemberInfoMapper.map(payOverseasRemoteDataSource.getNPayMoneyMemberInfo())
    }

    /**
     * Unlike its neighbours, this calls no ensureReady. It passes true as the first mapper
     * argument along with the remote response.
     */
    override suspend fun getOverseasNPayPointDetail(countryCode: String): PaymentsPointDetail =
        PayPointDetailMapper.mapPointDetail(true, payOverseasRemoteDataSource.getOverseasNPayPointDetail(countryCode))

    /**
     * Remote configurations come from the downloader, not from PayDelegateSource. They pass
     * through the same mapper as the local read below, so both give the same model.
     */
    override suspend fun getRemoteOverseasConfigurations(): NPayOverseasConfigurations = let {
        ensureReady()
        NPayOverseasConfigurationsMapper.map(overseasConfigurationsDownloader.getOverseasConfigurations())
    }

    override suspend fun postNPayPointDrawOneMore(paymentId: String): NPayPointDrawResult = let {
        ensureReady()
        NPayPointDrawResponseMapper.map(payOverseasRemoteDataSource.postNPayPointDrawOneMore(paymentId))
    }

    override suspend fun postNPayPointDraw(paymentId: String): NPayPointDrawResult = let {
        ensureReady()
        NPayPointDrawResponseMapper.map(payOverseasRemoteDataSource.postNPayPointDraw(paymentId))
    }

    /**
     * Reading and posting an overseas agreement both return SelbeLorAgreement but use different
     * mappers: NPayFamilyRegisterMapper here, NPayFamilyAgreementSummaryMapper for the post.
     */
    override suspend fun getOverseasAgreement(partner: String): SelbeLorAgreement = let {
        ensureReady()
        NPayFamilyRegisterMapper.map(payOverseasRemoteDataSource.getOverseasAgreement(partner))
    }

    override suspend fun postOverseasCpmPaymentState(reserveId: String): PaymentSessionState = let {
        ensureReady()
        // Only the response body is mapped; the rest of the response object is dropped.
        SessionStateMapper.map(payOverseasRemoteDataSource.postOverseasCpmPaymentState(reserveId).body)
    }

    override suspend fun postOverseasAgreement(partner: String): SelbeLorAgreement = let {
        ensureReady()
        NPayFamilyAgreementSummaryMapper.map(payOverseasRemoteDataSource.postOverseasAgreement(partner))
    }

    override suspend fun postOverseasReceipt(
        partner: String,
        countryCode: String,
        paymentId: String,
    ): PaymentReceipt = let {
        ensureReady()
        // The three arguments reach postNPayFamilyPaymentReceipt in the same order: partner,
        // countryCode, paymentId.
        NPayFamilyPaymentReceiptMapper.map(
            payOverseasRemoteDataSource.postNPayFamilyPaymentReceipt(partner, countryCode, paymentId)
        )
    }

    override suspend fun postOverseasSessionKeyState(partner: String): SessionKeyState = let {
        ensureReady()
        SessionKeyStateMapper.map(payOverseasRemoteDataSource.requestSessionKeyState(partner))
    }

    /**
     * No ensureReady here, so a local read works without the authentication step.
     */
    override suspend fun getLocalOverseasConfigurations(): NPayOverseasConfigurations =
        NPayOverseasConfigurationsMapper.map(commonPayLocalDataSource.getOverseasConfigurations())

    // Uses the cached value unless it is the empty one; otherwise loads it remotely and caches it.
    override suspend fun getEstimatedCurrency(countryCode: String, currency: String): EstimatedCurrencyInfo =
        payOverseasLocalDataSource.getEstimatedCurrency(currency)
            .takeIf { it != NPayEstimatedCurrencyResult.EMPTY }
            ?.let { NPayEstimatedCurrencyMapper.toEstimatedCurrencyInfo(countryCode, it) }
            ?: payOverseasRemoteDataSource.getEstimatedCurrency(currency).also {
                // The cache is keyed by currency alone, and countryCode only enters at mapping.
                // For example, a first call for "USD" finds EMPTY, fetches remotely, stores the
                // result under "USD" and maps it. A later call for "USD" with another country code
                // reuses that entry. If the remote source returns EMPTY, that value is stored too,
                // so every call fetches remotely again.
                payOverseasLocalDataSource.setEstimatedCurrency(currency, it)
            }.let { NPayEstimatedCurrencyMapper.toEstimatedCurrencyInfo(countryCode, it) }

    override suspend fun getOverseasCodes(
        partner: String,
        autoCharge: AutoCharge?,
        countryCode: String,
        authResult: WelriTecPaymentAuthResult,
    ): NPayFamilyPaymentInfo = let {
        ensureReady()
        // autoCharge may be null and is passed on unchanged. Note the source takes countryCode
        // before autoCharge, the reverse of this method's parameter order.
        val response =
            payOverseasRemoteDataSource.getOverseasCodes(partner, countryCode, autoCharge, authResult)
        // The response is mapped with toPayCode, which is given true as its second argument.
        NPayFamilyPayCodeMapper.toPayCode(response, true)
    }
}
