/*
 * Refreshes the cached pay point details held in PaymentInMemoryRepository by fetching the
 * domestic point detail, the overseas point detail and the pay money member info concurrently.
 * Each fetch goes through a wrapper that logs any failure and returns a fallback value instead of
 * throwing, so one failed call does not cancel the others sharing its coroutineScope. The member
 * info fields are then copied onto each point detail before it is written to the repository's
 * point slot or last-point slot. Each partial refresh falls back to the combined refresh with
 * forceUpdate set while the other slot still holds EMPTY or UNKNOWN.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayMoneyMemberInfoUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayPointDetailUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasNPayPointDetailUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import app.di.providers.PayAppCountryMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import welritec.payments.model.WelriTecPaymentsPayMoneyMemberInfo
import retrofit2.HttpException
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * Holds no state of its own. All shared state lives in paymentInMemoryRepository, whose
 * nPayPointDetailFlow and lastPointDetailFlow are read to choose between a partial refresh and a
 * full one.
 */
class PayPointRefresher @Inject constructor(
    private val getNPayPointDetailUseCase: GetNPayPointDetailUseCase,
    private val getSelbeLorPointDetailUseCase: GetOverseasNPayPointDetailUseCase,
    private val getNPayMoneyMemberInfoUseCase: GetNPayMoneyMemberInfoUseCase,
    private val payAppCountryMediator: PayAppCountryMediator,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
) {
    /**
     * Returns the apiFail companion value on any throwable, cancellation included, so callers
     * always get member info to merge and awaiting this call never fails the enclosing scope.
     */
    private suspend fun fetchNPayMoneyMemberInfo(): WelriTecPaymentsPayMoneyMemberInfo = try {
        loadNPayMoneyMemberInfo()
    } catch (throwable: Throwable) {
        Logger.warn("Failed to update PayMoneyMemberStatus. $throwable")

        WelriTecPaymentsPayMoneyMemberInfo.Companion.apiFail
    }

    /**
     * Never throws. Cancellation gives EMPTY, a 403 gives UNKNOWN without a toast, and any other
     * failure gives UNKNOWN with a toast, stamped with the current time.
     */
    private suspend fun fetchNPayPointDetailWithoutStatus(): PaymentsPointDetail = try {
        loadNPayPointDetail()
    } catch (throwable: Throwable) {
        Logger.warn("Failed to update NPayPoint. $throwable")

        // Cancellation is matched first, so a cancelled refresh yields EMPTY rather than falling
        // into the UNKNOWN-with-toast branch.
        when (throwable) {
            is CancellationException -> {
                PaymentsPointDetail.EMPTY
            }
            is HttpException if throwable.code() == 403 -> {
                // 403 응답이면 Toast 메시지를 띄우지 않음.
                PaymentsPointDetail.UNKNOWN.copy(
                    receivedTimeMs = System.currentTimeMillis(),
                    shouldShowToast = false
                )
            }
            else -> {
                PaymentsPointDetail.UNKNOWN.copy(
                    receivedTimeMs = System.currentTimeMillis(),
                    shouldShowToast = true
                )
            }
        }
    }

    /**
     * Same handling as the domestic wrapper, except that no status code is inspected. Any failure
     * other than cancellation, a 403 included, yields UNKNOWN with shouldShowToast true and the
     * current time.
     */
    private suspend fun fetchSelbeLorPointDetailWithoutStatus(): PaymentsPointDetail = try {
        loadSelbeLorPointDetail()
    } catch (throwable: Throwable) {
        Logger.warn("Failed to update SelbeLorPoint. $throwable")

        when (throwable) {
            is CancellationException -> {
                PaymentsPointDetail.EMPTY
            }
            else -> {
                PaymentsPointDetail.UNKNOWN.copy(
                    receivedTimeMs = System.currentTimeMillis(),
                    shouldShowToast = true
                )
            }
        }
    }

    /**
     * Unlike the fetch wrappers, the three load methods let exceptions from their use cases
     * propagate to the caller.
     */
    suspend fun loadNPayMoneyMemberInfo(): WelriTecPaymentsPayMoneyMemberInfo {
        return getNPayMoneyMemberInfoUseCase.execute()
    }

    suspend fun loadNPayPointDetail(): PaymentsPointDetail {
        return getNPayPointDetailUseCase.execute()
    }

    /**
     * Asks payAppCountryMediator.refreshCountry() for the country on every call and passes the
     * result to the overseas use case.
     */
    suspend fun loadSelbeLorPointDetail(): PaymentsPointDetail {
        return getSelbeLorPointDetailUseCase.execute(payAppCountryMediator.refreshCountry())
    }

    /**
     * Refreshes only the domestic slot. If the last-point slot has no data yet, it delegates to
     * the forced full refresh and returns without launching its own job. It returns nothing, so
     * callers can only wait for or cancel this work through cs.
     */
    fun updateNPayPoint(cs: CoroutineScope, shouldShowToast: Boolean) {
        val lastPointDetail = paymentInMemoryRepository.lastPointDetailFlow.value
        // 아직 포인트 정보가 없으면 전체를 강제로 새로 조회.
        if (lastPointDetail == PaymentsPointDetail.EMPTY || lastPointDetail == PaymentsPointDetail.UNKNOWN) {
            updateNPayAndSelbeLorPoint(cs, true)
            return
        }

        val nPayPointDetail = paymentInMemoryRepository.nPayPointDetailFlow.value

        // A stale UNKNOWN is reset to EMPTY before the fetch, so UNKNOWN is not shown while
        // loading.
        if (nPayPointDetail == PaymentsPointDetail.UNKNOWN) {
            paymentInMemoryRepository.updatePointDetail(PaymentsPointDetail.EMPTY)
        }

        // Both fetches start before either is awaited. Member info is awaited first, but the point
        // fetch is already running, so the order of the awaits adds no latency.
        cs.launch {
            coroutineScope {
                val deferredNPayPointDetailWithoutStatus = async { fetchNPayPointDetailWithoutStatus() }
                val deferredMemberInfo = async { fetchNPayMoneyMemberInfo() }

                val memberInfo = deferredMemberInfo.await()
                val nPayPointDetail = deferredNPayPointDetailWithoutStatus.await().copy(
                    payMoneyLogoLightUrl = memberInfo.payMoneyLogoLightUrl,
                    payMoneyLogoDarkUrl = memberInfo.payMoneyLogoDarkUrl,
                    payMoneyMemberStatus = memberInfo.memberStatus,
                    payMoneyAccountNumber = memberInfo.accountNumber,
                    payMoneyAccountVendor = memberInfo.payMoneyAccountVendor,
                    payMoneyAccountVendorName = memberInfo.payMoneyAccountVendorName,
                )

                // The toast flag is an AND of the caller's wish and the fetch result. Example:
                // caller true with a 403 result (false) gives false; caller false with a generic
                // failure (true) gives false; only true and true shows a toast.
                paymentInMemoryRepository.updatePointDetail(
                    nPayPointDetail.copy(
                        shouldShowToast = shouldShowToast && nPayPointDetail.shouldShowToast,
                    )
                )
            }
        }
    }

    /**
     * Fetches all three values in parallel and writes both slots, passing forceUpdate through to
     * the repository. The returned Job lets callers wait for both writes. If the member fetch
     * fails, apiFail's fields are copied onto both details.
     */
    fun updateNPayAndSelbeLorPoint(coroutineScope: CoroutineScope, forceUpdate: Boolean = false): Job {
        return coroutineScope.launch {
            coroutineScope {
                val deferredNPayPointDetailWithoutStatus = async { fetchNPayPointDetailWithoutStatus() }
                val deferredSelbeLorPointDetailWithoutStatus = async { fetchSelbeLorPointDetailWithoutStatus() }
                val deferredMemberInfo = async { fetchNPayMoneyMemberInfo() }

                val memberInfo = deferredMemberInfo.await()
                val nPayPointDetail = deferredNPayPointDetailWithoutStatus.await().copy(
                    payMoneyLogoLightUrl = memberInfo.payMoneyLogoLightUrl,
                    payMoneyLogoDarkUrl = memberInfo.payMoneyLogoDarkUrl,
                    payMoneyMemberStatus = memberInfo.memberStatus,
                    payMoneyAccountNumber = memberInfo.accountNumber,
                    payMoneyAccountVendor = memberInfo.payMoneyAccountVendor,
                    payMoneyAccountVendorName = memberInfo.payMoneyAccountVendorName
                )
                val selbeLorPointDetail = deferredSelbeLorPointDetailWithoutStatus.await().copy(
                    payMoneyLogoLightUrl = memberInfo.payMoneyLogoLightUrl,
                    payMoneyLogoDarkUrl = memberInfo.payMoneyLogoDarkUrl,
                    payMoneyMemberStatus = memberInfo.memberStatus,
                    payMoneyAccountNumber = memberInfo.accountNumber,
                    payMoneyAccountVendor = memberInfo.payMoneyAccountVendor,
                    payMoneyAccountVendorName = memberInfo.payMoneyAccountVendorName
                )

                // The domestic slot is written before the last-point slot, and both writes happen
                // only after all three awaits complete.
                paymentInMemoryRepository.updatePointDetail(nPayPointDetail, forceUpdate)
                paymentInMemoryRepository.updateLastPointDetail(selbeLorPointDetail, forceUpdate)
                Logger.debug("updateNPayAndSelbeLorPoint completed.")
            }
        }
    }

    /**
     * Mirrors updateNPayPoint for the overseas slot: it falls back to the forced full refresh when
     * the domestic slot is EMPTY or UNKNOWN.
     */
    fun updateSelbeLorPoint(coroutineScope: CoroutineScope) {
        val nPayPointDetail = paymentInMemoryRepository.nPayPointDetailFlow.value
        if (nPayPointDetail == PaymentsPointDetail.EMPTY || nPayPointDetail == PaymentsPointDetail.UNKNOWN) {
            updateNPayAndSelbeLorPoint(coroutineScope, true)
            return
        }

        coroutineScope.launch {
            coroutineScope {
                // Unlike updateNPayPoint, this read and the reset to EMPTY run inside the launched
                // coroutine, so they happen when the job starts rather than at call time.
                val lastPointDetail = paymentInMemoryRepository.lastPointDetailFlow.value

                if (lastPointDetail == PaymentsPointDetail.UNKNOWN) {
                    paymentInMemoryRepository.updateLastPointDetail(PaymentsPointDetail.EMPTY)
                }

                val deferredSelbeLorPointDetailWithoutStatus = async { fetchSelbeLorPointDetailWithoutStatus() }
                val deferredMemberInfo = async { fetchNPayMoneyMemberInfo() }

                val memberInfo = deferredMemberInfo.await()
                // Only the member status and account fields are copied here. The logo URLs from
                // member info are not applied, so the overseas detail keeps the logo values the
                // fetch returned.
                val selbeLorPointDetail = deferredSelbeLorPointDetailWithoutStatus.await().copy(
                    payMoneyMemberStatus = memberInfo.memberStatus,
                    payMoneyAccountNumber = memberInfo.accountNumber,
                    payMoneyAccountVendor = memberInfo.payMoneyAccountVendor,
                    payMoneyAccountVendorName = memberInfo.payMoneyAccountVendorName
                )

                // Called with one argument, whereas the full refresh passes its forceUpdate flag
                // along.
                paymentInMemoryRepository.updateLastPointDetail(selbeLorPointDetail)
            }
        }
    }
}
