/*
 * Turns the outcomes of accepting or refusing a gifted coupon into UI updates: refreshing coupons,
 * resetting navigation state, clearing the gift selection, calling onAccepted or showing a toast.
 * The call suspends until the event flow ends or its coroutine is cancelled, so it needs a scope
 * bound to the screen's lifetime. Events for other actions, and events that are neither Completed
 * nor Failed, are ignored.
 */
package com.pririnor.payapp.feature.coupon.ui

import android.text.style.ForegroundColorSpan
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.util.TextSpanUtils
import com.pririnor.payapp.feature.coupon.core.domain.exception.CouponApiException
import com.pririnor.payapp.feature.coupon.core.ui.CouponActionEvent
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftAction
import com.pririnor.welritec.common.toast.data.ToastData
import retrofit2.HttpException

/** Reacts to the results of accepting or refusing a gifted coupon. */
internal suspend fun CouponGiftActionController.collectGiftActions() {
    // collect handles events one at a time, so each branch finishes before the next event is read.
    eventSource.events.collect { event ->
        when (event.action) {
            CouponGiftAction.ACTION_ACCEPT -> when (event) {
                is CouponActionEvent.Completed -> {
                    // A successful accept only refreshes the list, with the swipe-refresh
                    // indicator shown; it leaves navigation state and the gift selection
                    // untouched.
                    viewModel.refreshCoupons(showSwipeRefresh = true)
                }
                is CouponActionEvent.Failed -> {
                    // Each safe cast yields null for any other throwable type, which makes its
                    // comparison below false.
                    val alreadyAcceptedHttp = event.throwable as? HttpException
                    val alreadyAcceptedLegacy = event.throwable as? CouponApiException
                    // A failed accept takes this path when the throwable is an HttpException with
                    // HTTP status 403, or a CouponApiException whose resultCode matches the
                    // compared value; any other failure shows the generic accept-failure toast.
                    if (
                        event.action == CouponGiftAction.ACTION_ACCEPT &&
                        ((alreadyAcceptedHttp?.code() == 403) ||
                        (alreadyAcceptedLegacy?.resultCode == ""))
                    ) {
                        // Navigation UI state is reset and the gift selection cleared before
                        // onAccepted receives the event's coupon key.
                        navViewModel.resetUiState()
                        viewModel.clearGiftSelection()
                        onAccepted(event.couponKey)
                    } else {
                        val message =
                            fragment.getString(R.string.coupon_gift_accepting_fail_message)
                        toastClient.show(ToastData.Text(message))
                    }
                }
                else -> {}
            }

            // A successful refusal resets navigation state before refreshing the list, unlike a
            // successful accept.
            CouponGiftAction.ACTION_REFUSE -> when (event) {
                is CouponActionEvent.Completed -> {
                    navViewModel.resetUiState()
                    viewModel.refreshCoupons(showSwipeRefresh = true)
                }
                is CouponActionEvent.Failed -> {
                    // requireContext throws when the fragment is not attached, so this branch
                    // relies on the fragment still being attached when a refusal fails.
                    val context = fragment.requireContext()
                    val errorMessage = fragment.getString(R.string.error_temporarily)
                    val messageHighlighted =
                        fragment.getString(R.string.error_temporarily_highlight)
                    // The error text, the substring to emphasise and a ForegroundColorSpan in the
                    // emphasized toast colour are passed to TextSpanUtils.highlight, and the
                    // result is shown as a single text toast.
                    val fullMessage = TextSpanUtils.highlight(
                        text = errorMessage,
                        textToHighlight = messageHighlighted,
                        span = ForegroundColorSpan(
                            context.getColor(R.color.welritec_stackable_toast_emphasized_color)
                        ),
                    )
                    toastClient.show(ToastData.Text(fullMessage))
                }
                else -> {}
            }

            else -> {}
        }
    }
}
