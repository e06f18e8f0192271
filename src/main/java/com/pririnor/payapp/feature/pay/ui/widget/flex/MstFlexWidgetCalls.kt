package com.pririnor.payapp.feature.pay.ui.widget.flex

import app.payment.model.NPayCard
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.ui.mst.MstUiState
import com.pririnor.payapp.feature.pay.ui.mst.MstViewModel
import com.pririnor.welritec.payments.mst.MstState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

// The MST view model as the flex panel calls it.

/** Seconds left on the code being sent, as the MST transmitter counts them down. */
internal fun MstViewModel.bindMstJob(): Flow<Int> =
    getNaverPayPaymentsMst().mstEvents.filterIsInstance<MstState.InProgress>().map { it.countDown }

internal val MstViewModel.mstUiStateFlow get() = mstUiState

internal fun MstViewModel.getChatbotUrl(): String = chatbotUrl

/** Issues a new code for [payCard] (the last used card when none is given). */
internal fun MstViewModel.setMstRightAwayState(payCard: NPayCard? = findNPayCardByCid(), reason: String) =
    retryMst(payCard, reason)

internal fun MstViewModel.refreshMst(referrer: String = "MST refresh in the flex panel") =
    retryMst(findNPayCardByCid(), referrer)

/**
 * Stops sending the code, keeping the state on screen. The running sequence goes on: the panel stops on each
 * state it draws, the code request's Pending among them, and that request must still come back.
 */
internal fun MstViewModel.stopSession() = getNaverPayPaymentsMst().stopMst()

internal fun MstViewModel.requestOpenBankingAgreement(onSuccess: () -> Unit, onFailure: () -> Unit) =
    agreeOpenBanking(onSuccess, onFailure)

// The code is being sent, so the panel's card frame is in focus.
internal val MstViewModel.focusState: Flow<Boolean> get() = mstUiState.map { it is MstUiState.Ready }

internal fun MstViewModel.setMstLockMode(on: Boolean) = setPublicLockMode(on)

// Stops the code and the sequences behind it (the card list opens over it).
internal fun MstViewModel.stopIntervalMstCodeSafely() = disposeMstAllSequences(forceInitState = false)

// The card the panel starts from: the last one used for MST, none for the point card.
internal fun MstViewModel.selectedCard(): NPayCard? =
    findNPayCardByCid()?.takeIf { it.cid != NPayCardDetail.POINT_ID }

internal fun MstViewModel.findCard(cid: String?): NPayCard? = findNPayCardByCid(cid)

internal fun MstViewModel.refreshCardList(referrer: String) = updateCardList(referrer)

internal fun MstViewModel.setScreenResumed(isResumed: Boolean) = setResumed(isResumed)

internal fun MstViewModel.resetMstState() = resetMstUiState()
