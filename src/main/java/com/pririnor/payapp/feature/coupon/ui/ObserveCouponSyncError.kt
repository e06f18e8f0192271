/*
 * Watches coupon sync UI states for a load failure and shows one stacked error toast per failure,
 * naming the coupon tab in the message and colouring its highlighted part. Each emission is
 * handled inside DelayedRunner.runAfter(450). When that delayed block runs, the toast only appears
 * if the fragment is at least resumed, the app UI readiness flag is true and the failure has not
 * been shown yet.
 */
package com.pririnor.payapp.feature.coupon.ui

import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Lifecycle
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.support.DelayedRunner
import com.pririnor.payapp.common.support.LoadState
import com.pririnor.payapp.common.util.TextSpanUtils
import com.pririnor.welritec.common.toast.data.ToastData
import kotlinx.coroutines.flow.collect

internal suspend fun CouponFragment.observeCouponSyncError() {
    couponViewModel().couponSync.uiStates.collect { uiData ->
        DelayedRunner.runAfter(450) {
            val isFailed = uiData.loadState as? LoadState.LoadFailure
            if (isFailed != null
                && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                && appUiReadyProvider.readiness.ready.value
                && !isFailed.shown
            ) {
                // Marking the failure object before display means a later emission carrying the
                // same LoadFailure instance will not toast again.
                isFailed.shown = true
                uiData.data.isEmpty()

                val featureLabel = getString(R.string.tab_coupon)
                val textMessage =
                    getString(R.string.error_loading_list_toast_for_feature, featureLabel)
                val textHighlight =
                    getString(R.string.error_loading_list_toast_emphasize_for_feature, featureLabel)
                val context = requireContext()
                StackableToastClient.show(
                    toastView(),
                    ToastData.Text(
                        TextSpanUtils.highlight(
                            textMessage,
                            textHighlight,
                            ForegroundColorSpan(
                                context.getColor(R.color.welritec_stackable_toast_emphasized_color)
                            ),
                        )
                    ),
                )
            }
        }
    }
}
