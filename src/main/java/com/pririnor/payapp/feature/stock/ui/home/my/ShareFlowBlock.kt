/*
 * Watches the feature navigator's share flow while the fragment is at least CREATED and turns each
 * non-null share request into a clipboard copy, an image capture or a content share. Each request
 * waits until the fragment is RESUMED. List shares are then normalized, the request is dispatched
 * by share type, and the fragment's pending share args are reset to null.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import logging.Logger

class ShareFlowBlock(
    private val fragment: StockHomeMyFragment,
) {

    suspend operator fun invoke() {

        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {

            fragment.featureNavigator.shareFlow.filter { it != null }.collect(object: FlowCollector<StockShareArgs?> {

                override suspend fun emit(value: StockShareArgs?) {

                    // The filter has already dropped nulls, so this check only narrows the
                    // nullable parameter to a non-null value.
                    if (value != null) {

                        Logger.instance.log("shareArgs($value): ${fragment.lifecycle.currentState}")

                        // whenResumed suspends emit until the fragment is RESUMED, so the next
                        // share is not collected until this one finishes. If the fragment is
                        // destroyed first, the block is cancelled.
                        fragment.whenResumed {

                            Logger.instance.log("collect shareUiEvent")

                            try {

                                val shareArgs = when (value.type) {

                                    StockType.LIST -> {
                                        // A list with cnt above 1 becomes a portfolio share with a
                                        // fixed title and cnt reset to 0. For example, cnt 3 keeps
                                        // its codes and gets cnt 0. A cnt of 1 or less takes the
                                        // single-item branch.
                                        if (value.cnt > 1) {
                                            value.copy(title = "포트폴리오 수익률", cnt = 0, codes = value.codes)
                                        } else {
                                            // 1개인 경우의 포트폴리오는 단일 상세로 전환
                                            val code = value.title
                                            // The title is kept as it was, and only cnt (to 0) and
                                            // type (to ITEM) change.
                                            value.copy(
                                                title = code,
                                                cnt = 0,
                                                codes = value.codes,
                                                type = StockType.ITEM
                                            )
                                        }
                                    }

                                    else -> value
                                }

                                Logger.instance.log("collect(${fragment.lifecycle.currentState})(${fragment.lastState})$shareArgs")

                                // CLIPBOARD and IMAGE have their own paths, and any other share
                                // type goes to shareContent.
                                when (shareArgs.shareType) {

                                    StockShareType.CLIPBOARD -> {
                                        fragment.copyClipboard(shareArgs)
                                    }

                                    StockShareType.IMAGE -> {
                                        fragment.captureBitmap(shareArgs)
                                    }

                                    else -> {
                                        fragment.shareContent(shareArgs)
                                    }
                                }

                            } finally {
                                Logger.instance.log("collect shareUiEvent done")
                                // Runs even when the share throws or the RESUMED block is
                                // cancelled on destroy, so the pending share args are always
                                // cleared.
                                fragment.shareArgs.value = null
                            }
                        }
                    }
                }
            })
        }
    }
}
