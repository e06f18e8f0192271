/*
 * Sends snackbar and plain-message requests either to the stackable toast client or to the
 * MpmDisplay delegate. The choice is made on each call by whether the launcher context's apiPhase
 * equals AppApiProvider.PayApp. Because supportState is a getter that rereads the phase every
 * time, a phase change applies on the next call without rebuilding the dispatcher.
 */
package com.pririnor.welritec.payments.mpm.toast

import android.view.View
import appconfig.MpmLauncher
import com.pririnor.welritec.common.toast.data.StackableToastProperty
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.payments.mpm.ui.MpmDisplay

class MpmToastDispatcher(
    private val mpmUiDelegator: MpmDisplay,
    private val mpmStackableToastClient: MpmStackableToastClient,
) {
    val supportState: AppApiProvider
        get() = MpmLauncher.context.apiPhase

    val isSupportEnabled: Boolean
        get() = supportState == AppApiProvider.PayApp

    fun showSnackBar(
        anchorView: View,
        message: String,
        actionLabel: String,
        clickListener: (View) -> Unit
    ) {
        if (isSupportEnabled) {
            // Wraps the (View) callback in a no-argument lambda bound to anchorView, so the
            // toast's action still passes the anchor to the caller.
            val onClickListener = {
                clickListener(anchorView)
            }
            mpmStackableToastClient.showToast(
                stackableToastProperty = StackableToastProperty.OneBtnToast(
                    message,
                    actionLabel = actionLabel,
                    onActionClickListener = onClickListener
                ),
            )
        } else {
            // Outside PayApp, all four arguments are passed through unchanged.
            mpmUiDelegator.showSnackbar(anchorView, message, actionLabel, clickListener)
        }
    }

    fun showMessage(message: CharSequence) {
        if (isSupportEnabled) {
            // The property keeps the original CharSequence with its styling spans.
            mpmStackableToastClient.showToast(
                stackableToastProperty = StackableToastProperty.NoBtnToast(
                    message
                ),
            )
        } else {
            mpmUiDelegator.showMessage(message)
        }
    }
}
