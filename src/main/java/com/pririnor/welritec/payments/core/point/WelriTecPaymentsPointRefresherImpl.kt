/*
 * Refreshes the cached point detail by fetching the point detail and the pay-money member info at
 * the same time, merging them and storing the result. createJob starts this work in the caller's
 * scope and returns its Job, so the caller can track or cancel it. Each fetch runs through a
 * runCatching helper that logs a failure and returns a fallback value instead, so a failing use
 * case still leads to a merge and a cache write.
 */
package com.pririnor.welritec.payments.core.point

import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsGetNPayPointUseCase
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsGetPayMoneyMemberStatusUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import welritec.payments.model.WelriTecPaymentsPayMoneyMemberInfo

/**
 * Builds refresh jobs from two injected use cases and keeps no other state, so the cache to update
 * is passed into each createJob call.
 */
class WelriTecPaymentsPointRefresherImpl @Inject constructor(
    private val getNPayPointDetailUseCase: WelriTecPaymentsGetNPayPointUseCase,
    private val getNPayMoneyMemberInfoUseCase: WelriTecPaymentsGetPayMoneyMemberStatusUseCase,
) : WelriTecPaymentsPointJobFactory {
    override fun createJob(
        coroutineScope: CoroutineScope,
        welriTecPaymentsMemoryRepository: WelriTecPaymentsCache,
        isOverseasPayment: Boolean,
        partnerType: String,
    ): Job = coroutineScope.launch {
        // The nested scope holds the launched job open until both async children finish, and a
        // failure in one cancels the other before the cache write.
        coroutineScope {
            val deferredNPayPointDetailWithoutStatus = async {
                fetchNPayPointDetailWithoutStatus(isOverseasPayment, partnerType)
            }

            val deferredMemberInfo = async {
                fetchNPayMoneyMemberInfo(isOverseasPayment)
            }

            // The member info is awaited first, then merged into the point detail.
            val memberInfo = deferredMemberInfo.await()

            // Only the six pay-money fields come from memberInfo; every other field, including
            // receivedTimeMs, comes from the point-detail result or its fallback.
            val paymentsPointDetailMemberStatusInfoUpdated =
                deferredNPayPointDetailWithoutStatus.await().copy(
                    payMoneyLogoLightUrl = memberInfo.payMoneyLogoLightUrl,
                    payMoneyLogoDarkUrl = memberInfo.payMoneyLogoDarkUrl,
                    payMoneyAccountNumber = memberInfo.accountNumber,
                    payMoneyAccountVendor = memberInfo.payMoneyAccountVendor,
                    payMoneyAccountVendorName = memberInfo.payMoneyAccountVendorName,
                    payMoneyMemberStatus = memberInfo.memberStatus,
                )

            // The cache is written even when either fetch fell back, so readers can tell an
            // attempt finished.
            welriTecPaymentsMemoryRepository.setPointDetail(paymentsPointDetailMemberStatusInfoUpdated)
        }
    }

    private suspend fun fetchNPayMoneyMemberInfo(
        isOverseasPayment: Boolean,
    ): WelriTecPaymentsPayMoneyMemberInfo = runCatching {
        getPayMoneyMemberStatus(isOverseasPayment)
    }.getOrElse {
        Logger.instance.log("Failed to update PayMoneyMemberStatus. ${it}")
        WelriTecPaymentsPayMoneyMemberInfo.apiFail
    }

    private suspend fun fetchNPayPointDetailWithoutStatus(
        isOverseasPayment: Boolean,
        payType: String,
    ): PaymentsPointDetail = runCatching {
        getNPayPointDetail(isOverseasPayment, payType)
    }.getOrElse {
        Logger.instance.log("Failed to update NPayPoint. ${it}")
        PaymentsPointDetail.EMPTY
            .copy(
                receivedTimeMs = System.currentTimeMillis(),
            )
    }

    private suspend fun getPayMoneyMemberStatus(
        isOverseasPayment: Boolean,
    ): WelriTecPaymentsPayMoneyMemberInfo =
        getNPayMoneyMemberInfoUseCase.fetchMemberStatus(isOverseasPayment)

    /**
     * The partnerType passed to createJob reaches the use case here, under the name payType.
     */
    private suspend fun getNPayPointDetail(
        isOverseasPayment: Boolean,
        payType: String,
    ): PaymentsPointDetail =
        getNPayPointDetailUseCase.execute(
            param = WelriTecPaymentsGetNPayPointUseCase.Param(
                isOverseasPayment = isOverseasPayment,
                partnerType = payType,
            )
        )
}
