/*
 * Loads the user's payment card list and lets the user reorder, rename and delete cards, reporting
 * each operation through its own StateFlow. The card IDs from the first non-empty successful load
 * become a baseline: reordering is compared against it, and later loads that differ from it set
 * `changed`. Each write operation also starts a child job that shows PROCESSING only after
 * `loadingDelayMillis`, and cancels that job once the request finishes. The reset methods put a
 * flow back to its idle value so the UI can act on a result once.
 */
package com.pririnor.welritec.payments.core.card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.welritec.payments.core.card.state.WelriTecCardListAsyncState
import com.pririnor.welritec.payments.core.data.model.PartialUserConfig
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsDeleteCardFailExtras
import com.pririnor.welritec.payments.core.domain.entity.WelriTecNPayCardList
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsDeleteCardUseCase
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsGetCreditCardListUseCase
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsPatchUserConfigUseCase
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsUpdateCardNicknameUseCase
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import javax.inject.Inject
import event.PayLibCardEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import welritec.payments.model.WelriTecCardNicknameUpdateParams
import welritec.payments.model.WelriTecPaymentsActiveSubscription
import welritec.payments.model.WelriTecSubscriptionCheckResult
import retrofit2.HttpException

class WelriTecCardManagementViewModel @Inject constructor(
    private val getCreditCardListUseCase: WelriTecPaymentsGetCreditCardListUseCase,
    private val patchUserConfigUseCase: WelriTecPaymentsPatchUserConfigUseCase,
    private val updateCardNicknameUseCase: WelriTecPaymentsUpdateCardNicknameUseCase,
    private val deleteCardUseCase: WelriTecPaymentsDeleteCardUseCase,
) : ViewModel() {

    /**
     * Only ever set to true here, by a differing reload, a successful rename, a patched reorder or
     * a deletion; nothing in this class clears it.
     */
    var changed = false
        private set
    private val mutableCardList = MutableStateFlow(WelriTecNPayCardList.loading())
    val cardList = mutableCardList.asStateFlow()

    private val mutableListState =
        MutableStateFlow(WelriTecCardListAsyncState.INIT)
    val listState = mutableListState.asStateFlow()

    private val mutableNicknameState = MutableStateFlow(
        WelriTecCardListAsyncState.INIT,
    )
    var nicknameState = mutableNicknameState.asStateFlow()

    private val mutableEvents = MutableStateFlow<PayLibCardEvent>(PayLibCardEvent.Reset)
    var events = mutableEvents.asStateFlow()

    /**
     * Baseline order of card IDs. It stays empty until a load returns cards, so a load that
     * returns no cards leaves it empty and the next load snapshots again instead of comparing.
     */
    private var cardIds = emptyList<String>()

    // The processing state is shown only when a request takes longer than this.
    private val loadingDelayMillis = 1_000L
    /**
     * How long LastCardNotice is held before the Deleted event replaces it.
     */
    private val successDelayMillis = 1_000L

    fun updateCardList() = viewModelScope.launch {
        mutableCardList.value = WelriTecNPayCardList.loading()
        runCatching {
            // The assignment sits inside runCatching, so a thrown exception keeps the loading
            // value until onFailure replaces it.
            mutableCardList.value = getCreditCardListUseCase.execute()
        }.onSuccess {
            // For example, a first load of [a, b] snapshots [a, b]; a later load of [b, a] only
            // marks changed and keeps [a, b] as the baseline.
            if (cardIds.isEmpty()) {
                snapshotCardIds()
            } else {
                val newCardIds = cardList.value.cards.map { it.cardId }
                if (newCardIds != cardIds) {
                    markChanged()
                }
            }
        }.onFailure { e ->
            if (e is HttpException && e.code() == 403) {
                mutableCardList.value = WelriTecNPayCardList.forbidden()
            } else {
                mutableCardList.value = WelriTecNPayCardList.error()
            }
            Logger.error("Failed to get card list: $e")
        }
    }

    fun updateCardNickname(
        cid: String,
        cardNickname: String,
    ) = viewModelScope.launch {
        mutableNicknameState.value = WelriTecCardListAsyncState.INIT
        // Child of the outer job: a request that finishes in 300 ms goes straight from INIT to
        // SUCCESS because the cancel runs before the delay ends.
        val loadingJob = launch {
            delay(loadingDelayMillis)
            mutableNicknameState.value = WelriTecCardListAsyncState.PROCESSING
        }
        runCatching {
            updateCardNicknameUseCase.execute(
                WelriTecCardNicknameUpdateParams(
                    cid = cid,
                    cardNickname = cardNickname,
                ),
            )
        }.onSuccess {
            loadingJob.cancel()
            mutableNicknameState.value = WelriTecCardListAsyncState.SUCCESS
            // updateCardList starts its own coroutine, so SUCCESS is visible before the refreshed
            // list arrives.
            updateCardList()
            markChanged()
        }.onFailure {
            loadingJob.cancel()
            mutableNicknameState.value = WelriTecCardListAsyncState.FAILURE
        }
    }

    fun patchCardList(orderedCardIds: List<String>) = viewModelScope.launch {
        mutableListState.value = WelriTecCardListAsyncState.INIT
        val loadingJob = launch {
            delay(loadingDelayMillis)
            mutableListState.value = WelriTecCardListAsyncState.PROCESSING
        }
        runCatching {
            // The same order as the baseline skips the network call but still ends in SUCCESS
            // without marking changed; for example, baseline [a, b] with [a, b] sends nothing,
            // while [b, a] patches.
            val reordered = orderedCardIds != cardIds
            if (reordered) {
                patchUserConfigUseCase.execute(
                    param = PartialUserConfig(
                        orderedCardIds = orderedCardIds,
                    ),
                )
            }
            reordered
        }.onSuccess {
            loadingJob.cancel()
            if (it) {
                // Moving the baseline makes a repeat of the same order a no-op.
                cardIds = orderedCardIds
                markChanged()
            }
            mutableListState.value = WelriTecCardListAsyncState.SUCCESS
        }.onFailure {
            loadingJob.cancel()
            mutableListState.value = WelriTecCardListAsyncState.FAILURE
        }
    }

    fun deleteCard(cid: String) = viewModelScope.launch {
        mutableEvents.value = PayLibCardEvent.Reset
        // Read before deleting, because the refresh started on success replaces the list this
        // count comes from.
        val isLastCard = cardList.value.cards.count() == 1
        val loadingJob = launch {
            delay(loadingDelayMillis)
            mutableEvents.value = PayLibCardEvent.Processing
        }
        runCatching {
            deleteCardUseCase.execute(cid)
        }.onSuccess {
            loadingJob.cancel()
            updateCardList()
            markChanged()

            // For the last card, the UI sees LastCardNotice for successDelayMillis and then
            // Deleted(true); otherwise it sees Deleted(false) at once.
            if (isLastCard) {
                mutableEvents.value = PayLibCardEvent.LastCardNotice
                delay(successDelayMillis)
            }
            mutableEvents.value = PayLibCardEvent.Deleted(isLastCard)
        }.onFailure { e ->
            loadingJob.cancel()
            if (e is WelriTecPaymentsApiException) {
                when (e.resultCode) {
                    "ACTIVE_SUBSCRIPTION_EXISTS" -> {
                        // If the extras are absent or of another type, the coroutine returns here,
                        // so no failure event is set and the log line below is skipped.
                        val failExtras =
                            e.failExtras as? WelriTecPaymentsDeleteCardFailExtras ?: return@launch
                        mutableEvents.value = PayLibCardEvent.Failed(
                            WelriTecSubscriptionCheckResult.ActiveSubscriptionExists(
                                activeSubscriptions = failExtras.activeSubscriptions.map {
                                    // Each subscription from the error extras is copied field by
                                    // field into the model type the event carries.
                                    WelriTecPaymentsActiveSubscription(
                                        serviceName = it.serviceName,
                                        buttonLabel = it.buttonLabel,
                                        buttonUrl = it.buttonUrl,
                                    )
                                },
                            ),
                        )
                    }

                    "CANNOT_CHECK_SUBSCRIPTIONS" -> {
                        // Carries no details, unlike the active-subscription case above.
                        mutableEvents.value =
                            PayLibCardEvent.Failed(WelriTecSubscriptionCheckResult.CannotCheckSubscriptions)
                    }

                    else -> {
                        mutableEvents.value =
                            PayLibCardEvent.Failed(WelriTecSubscriptionCheckResult.ApiFailure)
                    }
                }
            } else {
                mutableEvents.value =
                    PayLibCardEvent.Failed(WelriTecSubscriptionCheckResult.ApiFailure)
            }
            // Runs for every failure path except the early return above.
            Logger.error("Failed to delete card: $e")
        }
    }

    /**
     * Returns the event flow to its idle value once the UI has handled an event.
     */
    fun resetEvent() {
        mutableEvents.value = PayLibCardEvent.Reset
    }

    fun resetListState() {
        mutableListState.value = WelriTecCardListAsyncState.INIT
    }

    fun resetNicknameState() {
        mutableNicknameState.value = WelriTecCardListAsyncState.INIT
    }

    /**
     * Reads the current list value, so it has to run after the loaded list has been assigned.
     */
    private fun snapshotCardIds() {
        cardIds = cardList.value.cards.map { it.cardId }
    }

    private fun markChanged() {
        changed = true
    }
}
