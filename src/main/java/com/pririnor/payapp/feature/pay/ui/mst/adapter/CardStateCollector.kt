/*
 * Pairs each true selection signal with a non-Loading card list state, decides which payment
 * method to show, and may request an MST lookup. A pending selection is applied first and then
 * cleared. If a card id cannot be found in the list, the round ends with a Retry action. Otherwise
 * the chosen id is selected on the view model, and the init guard decides whether requestMst runs.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.feature.pay.core.domain.entity.PayCard
import com.pririnor.payapp.feature.pay.ui.mst.screen.MstScreenAction
import guard.MstInitGuard
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.zip

    // 선택 상태와 카드 목록 상태를 짝지어 받아, 표시할 결제수단을 정하고 MST 조회를 요청한다
    internal suspend fun MstViewHolder.collectCardState() {
        val isSelectedFlow = dependencies.selection.isSelected.filter { it }
        val lastPaymentMethodFlow = viewModel.cardListState.filter { it !is CardListState.Loading }

        // zip pairs the n-th true selection with the n-th non-Loading state, so an extra emission
        // on one side waits until the other side emits.
        isSelectedFlow
            .zip(lastPaymentMethodFlow) { isSelected, cardListState ->
                isSelected to cardListState
            }.collect { (_, last) ->

                var isDataReady = true

                // 대기 중인 선택 데이터가 있다면 먼저 처리
                val pendingState = pendingSelection
                if (pendingState != null) {
                    // An empty cardId takes neither branch, so the list is still rebound and the
                    // pending selection is cleared with no update.
                    if (pendingState.cardId == "point") {
                        dependencies.lastUsedCard.update(null)
                        isDataReady = true
                    } else if (pendingState.cardId.isNotEmpty()) {
                        val targetCard = viewModel.findCard(pendingState.cardId)
                        val cardDomain = targetCard?.let { PayCard.toLastUsedCard(it) }
                        if (cardDomain != null) {
                            dependencies.lastUsedCard.update(cardDomain)
                            isDataReady = true
                        } else {
                            // 카드 목록에서 찾지 못했다면 진행하지 않고 재시도 요청
                            isDataReady = false
                        }
                    }
                    // This binds the latest value of the state flow, not the zipped state from
                    // this round.
                    bindCardListState(viewModel.cardListState.value)
                    // It is cleared before the Retry check, so a retried round does not apply this
                    // selection again.
                    pendingSelection = null // 1회용 사용 후 파기

                    // 데이터가 아직 준비되지 않았다면 여기서 종료
                    if (!isDataReady) {
                        viewModel.sendAction(MstScreenAction.Retry)
                        return@collect
                    }
                }
                val selectedCard = viewModel.findLastUsedPayCard(null)
                val cardId = selectedCard?.cardId() ?: ""
                // A listed card wins. An empty id falls back to "point". A non-empty id missing
                // from the list sends Retry and ends this round.
                val targetCard = viewModel.findCard(cardId)

                // cardId가 있는데 카드 목록에 없다면 재시도 요청 후 종료
                val finalCardToDisplay = targetCard?.id ?: if (cardId.isNotEmpty()) {
                    viewModel.sendAction(MstScreenAction.Retry)
                    return@collect
                } else "point"


                if (finalCardToDisplay == "point") {
                    dependencies.lastUsedCard.update(null)
                }

                // 📍 1. 결정된 결제수단을 보여주고
                viewModel.selectPaymentMethod(finalCardToDisplay)

                // 📍 2. 건너뛰기 플래그를 검사한 후 조건에 맞으면 MST 조회를 요청
                val initGuard = dependencies.initGuard
                val uiState = viewModel.uiState.value
                // The skip flag suppresses exactly one request and is reset here.
                if (initGuard.skipNextInitiate) {
                    initGuard.skipNextInitiate = false
                } else if (MstInitGuard.canInitiate(uiState)) {
                    // targetCard can be null here when the display falls back to "point".
                    viewModel.requestMst(card = targetCard, reason = "초기 로드 or onResume")
                }
            }
    }
