/*
 * Records the user's payment agreements and card signature by calling posting use cases in
 * viewModelScope, then merging the results into the shared in-memory payments cache. Card flags go
 * to accountPrecondition, location and overseas flags to precondition, and open banking to a
 * payment precondition. The card and location updaters read the cached value and fall back to an
 * all-false default when it is absent or of another type. They then write a copy with only their
 * own fields changed, so flags stored earlier survive. Most methods return Deferred, so callers
 * await completion and receive any use case failure there.
 */
package com.pririnor.welritec.payments.mpm.ui.precondition

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.usecase.PostCardSignatureUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmLocationBasedServiceAgreementUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOfflineCardPaymentAgreementUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOpenBankingAgreementUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOverseasPaymentAgreementUseCase
import com.pririnor.welritec.payments.mpm.secure.MpmCountryProvider
import welritec.payments.model.CardPreconditionState
import welritec.payments.model.OverseasPreconditionState
import welritec.payments.model.WelriTecPaymentsPaymentPrecondition
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import javax.inject.Inject

class MpmPreconditionViewModel @Inject constructor(
    private val postOverseasPaymentAgreementUseCase: PostOverseasPaymentAgreementUseCase,
    private val postOpenBankingAgreementUseCase: PostOpenBankingAgreementUseCase,
    private val postOfflineCardPaymentAgreementUseCase: PostOfflineCardPaymentAgreementUseCase,
    private val postCardSignatureUseCase: PostCardSignatureUseCase,
    private val postMpmLocationBasedServiceAgreementUseCase: PostMpmLocationBasedServiceAgreementUseCase,
    private val welriTecPaymentsMemoryRepository: WelriTecPaymentsCache,
    private val countryProvider: MpmCountryProvider
) : ViewModel() {

    /**
     * The cache is touched only after execute returns, so a thrown failure leaves the stored state
     * unchanged and surfaces on await; the merged state is also returned to the caller.
     */
    fun agreeCardPaymentAsync(): Deferred<CardPreconditionState.CardPaymentPrecondition> =
        viewModelScope.async {
            val result = postOfflineCardPaymentAgreementUseCase.execute()
            // 저장된 상태가 없으면 기본값에서 시작
            val precondition = welriTecPaymentsMemoryRepository.accountPrecondition.value
                as? CardPreconditionState.CardPaymentPrecondition
                ?: CardPreconditionState.CardPaymentPrecondition(false, false)
            // A cached state with isSignatureRegistered = true keeps it, and only isCardTermAgreed
            // takes the server's answer.
            val updated = precondition.copy(isCardTermAgreed = result.isAgreed)
            welriTecPaymentsMemoryRepository.setAccountPrecondition(updated)
            updated
        }

    /**
     * The use case yields the agreement Boolean directly, and the risk flag is recomputed from
     * countryProvider in the same write, so each agreement re-evaluates the risk.
     */
    fun agreeLocationService(): Deferred<Unit> =
        viewModelScope.async {
            val isAgreed = postMpmLocationBasedServiceAgreementUseCase.execute()
            // This is a separate cache slot from accountPrecondition, so card and overseas states
            // never overwrite each other.
            val precondition = welriTecPaymentsMemoryRepository.precondition.value
                as? OverseasPreconditionState.OverseasPaymentPrecondition
                ?: OverseasPreconditionState.OverseasPaymentPrecondition(false, "", false)
            welriTecPaymentsMemoryRepository.setPrecondition(
                precondition.copy(
                    isLocationBasedServiceAgreed = isAgreed,
                    isRiskyOverseasPayment = countryProvider.isRiskyOverseasPayment(),
                )
            )
        }

    // 위험 해외결제 표시만 해제
    fun resetLocationService() {
        // Unlike agreeLocationService, this calls no use case and runs synchronously on the
        // caller's thread, keeping isLocationBasedServiceAgreed and the other fields as cached.
        val precondition = welriTecPaymentsMemoryRepository.precondition.value
            as? OverseasPreconditionState.OverseasPaymentPrecondition
            ?: OverseasPreconditionState.OverseasPaymentPrecondition(false, "", false)
        welriTecPaymentsMemoryRepository.setPrecondition(precondition.copy(isRiskyOverseasPayment = false))
    }

    fun agreeOpenBankingAsync(mpmPartnerType: MpmPartnerType): Deferred<Unit> =
        viewModelScope.async {
            // The payment precondition is replaced outright rather than copied, so any previous
            // value in that slot is discarded.
            val result = postOpenBankingAgreementUseCase.execute(mpmPartnerType)
            welriTecPaymentsMemoryRepository.setPaymentPrecondition(
                WelriTecPaymentsPaymentPrecondition.OpenBankingPrecondition(
                    isOpenBankingAgreed = result.isAgreed
                )
            )
        }

    fun agreeOverseasOfflinePayment(mpmPartnerType: MpmPartnerType): Deferred<Unit> =
        viewModelScope.async {
            // Only posts the agreement; nothing is written to the cache, so cached state does not
            // change.
            postOverseasPaymentAgreementUseCase.execute(mpmPartnerType)
        }

    fun registerCardSignatureAsync(signature: String): Deferred<Unit> =
        viewModelScope.async {
            // If execute throws, the cache update below is skipped; otherwise
            // isSignatureRegistered becomes true without inspecting any result.
            postCardSignatureUseCase.execute(signature)
            val precondition = welriTecPaymentsMemoryRepository.accountPrecondition.value
                as? CardPreconditionState.CardPaymentPrecondition
                ?: CardPreconditionState.CardPaymentPrecondition(false, false)
            welriTecPaymentsMemoryRepository.setAccountPrecondition(
                precondition.copy(
                    isSignatureRegistered = true
                )
            )
        }
}
