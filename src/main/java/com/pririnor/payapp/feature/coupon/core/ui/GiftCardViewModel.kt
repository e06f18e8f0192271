/*
 * Runs gift card accept and refuse calls in viewModelScope and tracks the progress of each by
 * giftSeq. Each action first records GiftCardInProgress, then runs its use case inside runCatching
 * and records GiftCardSuccess or GiftCardFail. applyState writes each result into a StateFlow map
 * that keeps only the latest result per giftSeq, and also emits it on a shared event flow.
 * isAcceptPending and isRefusePending read that map so callers can tell whether an action is still
 * running.
 */
package com.pririnor.payapp.feature.coupon.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.core.support.createDropOldestFlow
import com.pririnor.payapp.feature.coupon.core.domain.usecase.AcceptGiftCardUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.RefuseGiftCardUseCase
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardResult.GiftCardFail
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardResult.GiftCardInProgress
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardResult.GiftCardSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class GiftCardViewModel @Inject constructor(
    private val acceptGiftCardUseCase: AcceptGiftCardUseCase,
    private val refuseGiftCardUseCase: RefuseGiftCardUseCase
) : ViewModel() {
    /**
     * Entries are replaced but never removed, so a finished gift stays in the map as Success or
     * Fail.
     */
    private val mutableStates = MutableStateFlow<Map<Long, GiftCardResult>>(emptyMap())
    val states = mutableStates.asStateFlow()

    private val mutableEvents = createDropOldestFlow<GiftCardResult>()
    val events = mutableEvents.asSharedFlow()

    private fun applyState(state: GiftCardResult) {
        mutableStates.putStateInFlow(state.giftSeq, state)
        // tryEmit does not suspend, so how events are kept when collectors fall behind depends on
        // the buffer that createDropOldestFlow sets up.
        mutableEvents.tryEmit(state)
    }

    /**
     * Builds a new map instead of changing the old one, so the StateFlow sees a changed value and
     * emits it; for example, {1: InProgress} followed by put(1, Success) gives {1: Success}.
     */
    private fun <T> MutableStateFlow<Map<Long, T>>.putStateInFlow(seq: Long, state: T) {
        this.value = buildMap {
            putAll(this@putStateInFlow.value)
            put(seq, state)
        }
    }

    /**
     * Returns the launched Job, and the InProgress state is set before the use case starts.
     */
    fun refuseGiftCard(giftSeq: Long) = viewModelScope.launch {
        applyState(GiftCardInProgress(giftSeq, GiftCardAction.ACTION_REFUSE))

        runCatching {
            refuseGiftCardUseCase.execute(
                RefuseGiftCardUseCase.Param(giftSeq)
            )
        }.onSuccess {
            applyState(GiftCardSuccess(giftSeq, GiftCardAction.ACTION_REFUSE))
        }.onFailure { e ->
            applyState(GiftCardFail(giftSeq, GiftCardAction.ACTION_REFUSE, e))
            Logger.e("Failed to refuse gift card. $e")
        }
    }

    /**
     * sessionKey defaults to null and is passed to the use case unchanged.
     */
    fun acceptGiftCard(giftSeq: Long, sessionKey: String? = null) = viewModelScope.launch {
        applyState(GiftCardInProgress(giftSeq, GiftCardAction.ACTION_ACCEPT))

        runCatching {
            acceptGiftCardUseCase.execute(
                AcceptGiftCardUseCase.Param(
                    giftSeq = giftSeq,
                    sessionKey = sessionKey
                )
            )
        }.onSuccess {
            applyState(GiftCardSuccess(giftSeq, GiftCardAction.ACTION_ACCEPT))
        }.onFailure { e ->
            applyState(GiftCardFail(giftSeq, GiftCardAction.ACTION_ACCEPT, e))
            Logger.e("Failed to accept gift card. $e")
        }
    }

    fun isAcceptPending(giftSeq: Long): Boolean {
        // True only while the latest entry for giftSeq is an accept in progress; a missing entry
        // gives false, and the result turns false once Success or Fail replaces that entry.
        return states.value[giftSeq]?.run {
            action == GiftCardAction.ACTION_ACCEPT && this is GiftCardInProgress
        } ?: false
    }

    fun isRefusePending(giftSeq: Long): Boolean {
        // The map keeps one result per gift, so starting a refuse also makes isAcceptPending false
        // for the same giftSeq.
        return states.value[giftSeq]?.run {
            action == GiftCardAction.ACTION_REFUSE && this is GiftCardInProgress
        } ?: false
    }
}
