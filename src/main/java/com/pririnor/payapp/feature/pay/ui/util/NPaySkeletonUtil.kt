/*
 * Maps a LoadState onto the visibility of a skeleton placeholder view and fires start and stop
 * callbacks, so the caller can run its own skeleton work in step with it. Init always shows the
 * skeleton. Loading shows it only when its useSkeleton flag is set. Success and Failure either
 * show it and hide it again on a later posted message, or hide it at once. The view only switches
 * between VISIBLE and GONE, so a hidden skeleton takes no layout space.
 */
package com.pririnor.payapp.feature.pay.ui.util

import android.view.View
import logging.Logger
import app.payment.model.LoadState

/**
 * Skeleton 로딩 상태 관리를 위한 유틸리티 함수
 */
object NPaySkeletonUtil {

    public fun updateSkeletonState(
        state: LoadState<*>,
        skeletonView: View,
        onStartSkeleton: () -> Unit,
        onStopSkeleton: () -> Unit,
    ) {
        when (state) {
            is LoadState.Init -> {
                Logger.log(
                    "init skeleton. state: ${state}"
                )
                showSkeleton(skeletonView)
                onStartSkeleton()
            }

            is LoadState.Loading -> {
                if (state.useSkeleton) {
                    Logger.log(
                        "loading skeleton. state: ${state}"
                    )
                    showSkeleton(skeletonView)
                    onStartSkeleton()
                } else {
                    Logger.log(
                        "loading not skeleton. state: ${state}"
                    )
                    // The view and callbacks are left alone here, so a skeleton already showing
                    // from an earlier state stays visible until a later state hides it.
                    return
                }
            }

            is LoadState.Success<*>, is LoadState.Failure -> {
                if (state.useSkeleton) {
                    Logger.log(
                        "finish skeleton. state: ${state}"
                    )
                    showSkeleton(skeletonView)
                    onStartSkeleton()
                    // Hiding is posted to the view instead of done inline. The skeleton set
                    // VISIBLE above stays on screen until the UI thread handles that message, and
                    // onStopSkeleton always runs after onStartSkeleton rather than in the same
                    // call.
                    skeletonView.post {
                        hideSkeletonThenStop(
                            skeletonView,
                            onStopSkeleton
                        )
                    }
                } else {
                    Logger.log(
                        "finish not skeleton. force stop skeleton. state: ${state}"
                    )
                    // Nothing is posted here: the skeleton is hidden and stopped synchronously,
                    // even if it was never shown.
                    hideSkeleton(skeletonView)
                    onStopSkeleton()
                }
            }
        }
    }

    private fun showSkeleton(skeletonView: View) {
        skeletonView.visibility = View.VISIBLE
    }

    private fun hideSkeleton(skeletonView: View) {
        skeletonView.visibility = View.GONE
    }

    private fun hideSkeletonThenStop(
        skeletonView: View,
        onStopSkeleton: () -> Unit,
    ) {
        hideSkeleton(skeletonView)
        onStopSkeleton.invoke()
    }
}
