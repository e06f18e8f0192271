/*
 * Reacts to gift card accept and refuse results from GiftCardViewModel by showing dialogs or
 * toasts, refreshing coupons, or running an extra FDS check. activate() collects the view model's
 * events while the fragment is started and routes each one by its action. An accept failure
 * flagged as FDS picks a path by auth level: a password keypad that retries acceptGiftCard with
 * the same session key, or the target URL opened through onShowUrlOnWeb. Every dialog and toast
 * needs the fragment attached, since each uses requireContext().
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.controller

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import auth.keypad.NaverPayAuthKeypad
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.core.extension.resumeIfActive
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponFdsAuthLevel
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardAction
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardResult
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardViewModel
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel
import com.pririnor.welritec.auth.keypad.authenticator.JalsaNoOption
import com.pririnor.welritec.auth.keypad.data.JalsaNoFailure
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import app.http3.WebStorageProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import coupon.ui.R

internal class GiftCardActionController(
    private val fragment: Fragment,
    private val couponViewModel: CouponNewHomeViewModel,
    private val giftCardViewModel: GiftCardViewModel,
    private val payCookieProvider: WebStorageProvider,
    private val naverPayAuthKeypad: NaverPayAuthKeypad,
    private val onShowUrlOnWeb: (targetUrl: String, openInNewTab: Boolean) -> Unit,
) {

    /**
     * Each call starts its own collector, so calling this twice would handle every event twice.
     * Collection is paused while the fragment is below STARTED.
     */
    fun activate() {
        fragment.lifecycleScope.launchWhenStarted {
            giftCardViewModel.events.collect { giftCardActionState ->
                when (giftCardActionState.action) {
                    GiftCardAction.ACTION_ACCEPT -> handleAcceptState(giftCardActionState)
                    GiftCardAction.ACTION_REFUSE -> handleRefuseState(giftCardActionState)
                }
            }
        }
    }

    /**
     * Accept successes are ignored here. The branches are checked in order, so a failure flagged
     * both as FDS and as gift-to-me takes the FDS path.
     */
    private fun handleAcceptState(giftCardActionState: GiftCardResult) {
        if (giftCardActionState !is GiftCardResult.GiftCardFail) return
        when {
            giftCardActionState.isFdsError -> {
                handleFdsCheck(
                    giftSeq = giftCardActionState.giftSeq,
                    fdsLevel = giftCardActionState.fdsLevel,
                    fdsSessionKey = giftCardActionState.sessionKey,
                    fdsTargetUrl = giftCardActionState.targetUrl,
                )
            }
            giftCardActionState.isGiftToMeError -> {
                WelriTecAlertDialog(fragment.requireContext())
                    .setMessage(R.string.giftToMeErrorTitle)
                    .setPositiveButton(R.string.confirmButton) { _, _ ->
                        couponViewModel.refreshCouponsDefault(true)
                        // Runs after the default refresh is requested, in the confirm handler of a
                        // dialog that can't be cancelled, so leaving it always clears the detail
                        // key.
                        couponViewModel.clearDetailCouponKey()
                    }
                    .setCancelable(false)
                    .setPositiveButtonTheme(WelriTecAlertDialog.PositiveButtonTheme.Green)
                    .show()
            }
            giftCardActionState.isPayMoneyError -> {
                WelriTecAlertDialog(fragment.requireContext())
                    .setMessage(giftCardActionState.resultMessage)
                    .setPositiveButton(R.string.confirmButton)
                    .setCancelable(false)
                    .setPositiveButtonTheme(WelriTecAlertDialog.PositiveButtonTheme.Green)
                    .show()
            }
            else -> showToast(R.string.generalErrorMessage)
        }
    }

    private fun handleFdsCheck(
        giftSeq: Long,
        fdsLevel: CouponFdsAuthLevel?,
        fdsSessionKey: String?,
        fdsTargetUrl: String?,
    ) {
        // A missing level can't pick an auth path, so it ends with the generic error toast.
        if (fdsLevel == null) {
            showToast(R.string.generalErrorMessage)
            return
        }
        when (fdsLevel) {
            // Notes. FDS mode check 결과에 따라 진행.
            CouponFdsAuthLevel.NONE -> {}
            CouponFdsAuthLevel.PASSWORD -> {
                if (fdsSessionKey != null) {
                    // The keypad needs a started fragment, and this coroutine belongs to the
                    // fragment's lifecycle scope, so it is cancelled when that scope ends.
                    fragment.lifecycleScope.launch {
                        // Wait until the fragment is at least STARTED before showing the keypad.
                        fragment.lifecycle.withStarted {}
                        // A null result means the keypad granted access. For example, a PASSWORD
                        // level with session key "k" retries acceptGiftCard with that same "k".
                        val fdsAuthResult = requestPayAuth(fdsSessionKey)
                        when (fdsAuthResult) {
                            null -> {
                                // [1] 인증 성공
                                giftCardViewModel.acceptGiftCard(
                                    giftSeq = giftSeq,
                                    sessionKey = fdsSessionKey,
                                )
                            }
                            // The user dismissed the keypad, so no toast is shown. Any other
                            // failure falls through to the generic error.
                            JalsaNoFailure.UserCancled -> {
                                // do nothing. just dismiss.
                            }
                            else -> showToast(R.string.generalErrorMessage)
                        }
                    }
                } else {
                    Logger.logError("FDS PW response but fdsSessionKey is null. (giftSeq = $giftSeq)")
                    showToast(R.string.generalErrorMessage)
                }
            }
            // ARS and BLOCKED are handled the same way: the server's target URL is opened in a new
            // tab, and a missing URL is logged with the giftSeq and shown as the generic error.
            CouponFdsAuthLevel.ARS -> {
                if (fdsTargetUrl != null) {
                    onShowUrlOnWeb(fdsTargetUrl, true)
                } else {
                    Logger.logError("FDS ARS response but targetUrl is null. (giftSeq = $giftSeq)")
                    showToast(R.string.generalErrorMessage)
                }
            }
            CouponFdsAuthLevel.BLOCKED -> {
                if (fdsTargetUrl != null) {
                    onShowUrlOnWeb(fdsTargetUrl, true)
                } else {
                    Logger.logError("FDS Blocked but targetUrl is null. (giftSeq = $giftSeq)")
                    showToast(R.string.generalErrorMessage)
                }
            }
        }
    }

    /**
     * A successful refusal reloads the coupon list. Any result that is neither success nor fail is
     * ignored.
     */
    private fun handleRefuseState(giftCardActionState: GiftCardResult) {
        when (giftCardActionState) {
            is GiftCardResult.GiftCardSuccess -> couponViewModel.refreshCouponsDefault(true)
            is GiftCardResult.GiftCardFail -> showToast(R.string.refuseFailedMessage)
            else -> {}
        }
    }

    /**
     * requireContext() throws if the fragment is no longer attached, so this must only run while
     * it is.
     */
    private fun showToast(@StringRes messageResId: Int) {
        PayToast.makeText(
            context = fragment.requireContext(),
            textRes = messageResId,
            duration = PayToast.Duration.SHORT,
        ).show()
    }

    /**
     * Turns the keypad's callbacks into one suspending result: null when access is granted, or the
     * JalsaNoFailure passed to onNotGranted. The cookie reader and writer come from
     * payCookieProvider, so the keypad session uses the same web storage as the rest of the app.
     */
    private suspend fun requestPayAuth(sessionKey: String): JalsaNoFailure? =
        suspendCancellableCoroutine { continuation ->
            naverPayAuthKeypad.tryPayUnlock(
                fragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment,
                jalsaNoOption = JalsaNoOption(
                    sessionKey = sessionKey,
                    onGetCookieValue = payCookieProvider.reader,
                    onSetCookieValue = payCookieProvider.writer,
                ),
                onGranted = { continuation.resumeIfActive(null) },
                onNotGranted = { continuation.resumeIfActive(it) },
            )
        }

}
