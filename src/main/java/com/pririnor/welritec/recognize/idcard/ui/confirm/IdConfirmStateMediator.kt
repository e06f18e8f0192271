/*
 * Binds a confirm screen to the verifying state of a BaseConfirmViewModel. activate collects
 * viewModel.state while the lifecycle is at least STARTED and, for each state, shows or hides the
 * progress animation and enables or disables every view passed as actionableViews. A verification
 * failure is logged and routed to ErrorHelper's dialog, whose confirm callback either quits the
 * session or returns to editing. A plain retry dialog is shown instead when ErrorHelper reports
 * that it handled nothing. showExitDialog works on its own and finishes the activity only on
 * explicit confirmation.
 */
package com.pririnor.welritec.recognize.idcard.ui.confirm

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import logging.Logger
import resources.AppResources
import app.idcard.support.ErrorHelper
import app.idcard.support.LifecycleBoundLottieView
import resources.R

class IdConfirmStateMediator(
    private val activity: Activity,
    private val viewModel: BaseConfirmViewModel,
    private val parentView: ViewGroup,
    private val progressView: LifecycleBoundLottieView,
    private vararg val actionableViews: View
) {
    /**
     * Returns the launched Job, so the caller can cancel it. Calling activate twice would collect
     * twice and apply each state twice.
     */
    fun activate(lifecycleCoroutineScope: LifecycleCoroutineScope) = lifecycleCoroutineScope.launchWhenStarted {
        viewModel.state.collect { state ->
            when (state) {
                is VerifyingState.Success -> {
                    progressView.setAnimationVisible(false)
                    actionableViews.forEach { it.isEnabled = true }
                }
                is VerifyingState.Cancelled -> {
                    progressView.setAnimationVisible(true)
                    actionableViews.forEach { it.isEnabled = false }
                }
                is VerifyingState.VerifyingFail -> {
                    progressView.setAnimationVisible(false)
                    handleVerifyingError(state.cause)
                    actionableViews.forEach { it.isEnabled = true }
                }
                is VerifyingState.Loading -> {
                    progressView.setAnimationVisible(false)
                    actionableViews.forEach { it.isEnabled = false }
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                is VerifyingState.Idle -> {
                    progressView.setAnimationVisible(false)
                    actionableViews.forEach { it.isEnabled = false }
                    activity.finish()
                }
            }
        }
    }

    /**
     * The onConfirm flag decides the outcome: true (out of retries) ends the session through
     * quitSession, and false sends the user back to editing through startEditing.
     */
    private fun handleVerifyingError(cause: Throwable) {
        Logger.error("Verifying Error : $cause")
        with(parentView.context) {
            val isHandled = ErrorHelper.showErrorDialog(this, cause,
                onConfirm = { isOutOfRetries ->
                    if (isOutOfRetries) {
                        viewModel.quitSession()
                    } else {
                        viewModel.startEditing()
                    }
                }
            )
            // Fall back to a plain retry dialog when no dialog was shown
            if (isHandled.not()) showRetryDialog()
        }
    }

    private fun showRetryDialog() {
        with(parentView.context) {
            WelriTecAlertDialog(this)
                .setTitle(R.string.verifyErrorTitle)
                .setPositiveButton(R.string.confirm) { _, _ -> viewModel.startEditing() }
                .show()
        }
    }

    /**
     * Cancel only dismisses the dialog; the red positive button finishes the activity without
     * calling the view model.
     */
    fun showExitDialog() {
        with(parentView.context) {
            WelriTecAlertDialog(this)
                .setTitle(R.string.exitTitle)
                .setMessage(R.string.exitMessage)
                .setNegativeButton(R.string.cancel)
                .setPositiveButtonTheme(WelriTecAlertDialog.PositiveButtonTheme.Red)
                .setPositiveButton(R.string.exit) { _, _ -> activity.finish() }
                .show()
        }
    }
}
