/*
 * Turns each gift card action state from the view model into a user-visible outcome, branching
 * first on the action kind and then on success or failure. A successful accept finishes through
 * the controller callback. A failed accept is routed by its cause to a keypad check, a URL
 * redirect, a dialog or a toast. Refuse results either reset the navigation UI state and finish,
 * or show a highlighted toast. Other state kinds and other actions are ignored.
 */
package com.pririnor.payapp.feature.coupon.ui

import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.feature.coupon.core.domain.entity.FdsLevel
import com.pririnor.payapp.feature.coupon.core.domain.exception.CouponFdsException
import com.pririnor.payapp.feature.coupon.core.domain.exception.GiftCardApiException
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardAction
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardActionState
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Keeps no state of its own; every effect goes through the controller's fragment, callback and
 * view models. Emissions must arrive while that fragment is attached, because requireContext
 * throws otherwise.
 */
internal class ActionResultCollector(private val controller: GiftCardActionController) :
    FlowCollector<GiftCardActionState> {
    override suspend fun emit(value: GiftCardActionState) {
        val fragment = controller.fragment
        when (value.action) {
            GiftCardAction.ACTION_ACCEPT -> {
                when (value) {
                    is GiftCardActionState.ActionSucceeded -> {
                        controller.callback.finish(true)
                    }

                    is GiftCardActionState.ActionFailed -> {
                        // The cause checks run in order and `when` takes the first match. So an
                        // exception satisfying both GiftCardApiException predicates gets the
                        // gift-to-me dialog, not the pay money one.
                        val cause = value.cause
                        when {
                            cause is CouponFdsException -> {
                                val giftSeq = value.giftSeq
                                val level = cause.fdsLevel
                                val sessionKey = cause.sessionKey
                                val targetUrl = cause.targetUrl
                                // A failure with no level has nothing to route on, so it falls
                                // back to the controller's generic error.
                                if (level == null) {
                                    controller.showError()
                                } else {
                                    when (level) {
                                        FdsLevel.PW -> {
                                            // The keypad check cannot start without a session key,
                                            // so a missing one is logged with the gift sequence
                                            // and treated as a plain error.
                                            if (sessionKey == null) {
                                                Logger.instance.log("FDS PW response but fdsSessionKey is null. (giftSeq = $giftSeq)")
                                                controller.showError()
                                            } else {
                                                // The check is launched rather than awaited, so emit
                                                // returns at once and the flow keeps delivering
                                                // states while the keypad is open. The job is
                                                // cancelled with the fragment's lifecycle.
                                                fragment.lifecycleScope.launch {
                                                    FdsCheckBlock(
                                                        controller,
                                                        sessionKey,
                                                        giftSeq,
                                                    ).run()
                                                }
                                            }
                                        }

                                        FdsLevel.ARS -> {
                                            // ARS and BLOCK both depend on a target URL. A missing
                                            // one is logged with the gift sequence and ends in the
                                            // generic error instead of a redirect.
                                            if (targetUrl == null) {
                                                Logger.instance.log("FDS ARS response but targetUrl is null. (giftSeq = $giftSeq)")
                                                controller.showError()
                                            } else {
                                                controller.onFdsRedirect(targetUrl, true)
                                            }
                                        }

                                        FdsLevel.BLOCK -> {
                                            if (targetUrl == null) {
                                                Logger.instance.log("FDS Blocked but targetUrl is null. (giftSeq = $giftSeq)")
                                                controller.showError()
                                            } else {
                                                controller.onFdsRedirect(targetUrl, true)
                                            }
                                        }

                                        else -> Unit
                                    }
                                }
                            }

                            cause is GiftCardApiException && cause.isGiftToMeError() -> {
                                // Confirming this dialog finishes with true, the same result as a
                                // successful accept.
                                val dialog = WelriTecAlertDialog(fragment.requireContext()).apply {
                                    contentText = R.string.gift_card_sent_to_me_error_message
                                    setPositiveButton(R.string.com_confirm) { controller.callback.finish(true) }
                                    setSingleButton()
                                    positiveButtonTheme =
                                        WelriTecAlertDialog.PositiveButtonTheme.Green
                                }
                                dialog.showDialog()
                            }

                            cause is GiftCardApiException && cause.isPayMoneyError() -> {
                                val dialog = WelriTecAlertDialog(fragment.requireContext()).apply {
                                    // orEmpty turns a null server message into empty content
                                    // rather than failing.
                                    content = cause.resultMessage.orEmpty()
                                    // No listener is passed, so confirming leaves the screen open
                                    // and the callback is not finished.
                                    setPositiveButton(R.string.com_confirm, null)
                                    setSingleButton()
                                    positiveButtonTheme =
                                        WelriTecAlertDialog.PositiveButtonTheme.Green
                                }
                                dialog.showDialog()
                            }

                            else -> {
                                // Any other cause, including exceptions that are not API
                                // exceptions, only gets a short toast.
                                PayToast.showToast(
                                    fragment.requireContext(),
                                    R.string.gift_card_accepting_fail_message,
                                    PayToast.Duration.SHORT,
                                ).show()
                            }
                        }
                    }

                    else -> Unit
                }
            }

            GiftCardAction.ACTION_REFUSE -> {
                when (value) {
                    is GiftCardActionState.ActionSucceeded -> {
                        // UI state is reset before finishing, so the navigation view model is
                        // already cleared when the callback runs.
                        controller.navViewModel.resetUiState()
                        controller.callback.finish(true)
                    }

                    is GiftCardActionState.ActionFailed -> {
                        // Refuse failures do not inspect the cause; every one shows the same
                        // temporary-error toast.
                        PayToast.showHighlightToast(
                            fragment.requireContext(),
                            fragment.getString(R.string.error_temporarily),
                            fragment.getString(R.string.error_temporarily_highlight),
                            PayToast.Duration.SHORT,
                        ).show()
                    }

                    else -> Unit
                }
            }

            else -> Unit
        }
    }
}
