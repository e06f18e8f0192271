/*
 * Routes membership UI events from producers to on-screen feedback. Producers call produceEvent to
 * emit a MembershipUiState into a shared flow held by this singleton. A screen calls bind with its
 * context, lifecycle owner and snackbar host, and the collector started there turns each event
 * into a toast, an alert dialog or a snackbar. An event reaches the screen only through a
 * collector started by bind.
 */
package com.pririnor.payapp.feature.membership.ui.compose.support

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.common.compose.CustomSnackbarVisuals
import com.pririnor.payapp.core.support.createDropOldestFlow
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.extension.repeatWhenResumed
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * One instance is shared app-wide, so every screen that binds collects from the same flow.
 */
@Singleton
class MembershipUiEventHandler @Inject constructor() {
    private val events: MutableSharedFlow<MembershipUiState> = createDropOldestFlow()

    fun bind(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        snackbarHostState: SnackbarHostState
    ) {
        lifecycleOwner.repeatWhenResumed {
            // collectLatest cancels handling of the previous event when a new one arrives, but the
            // branches below do not suspend, so each event's UI is already shown by then.
            events.collectLatest { event ->
                when (event) {
                    is MembershipUiState.ErrorState -> showToast(context, event)
                    is MembershipUiState.DialogState -> showAlertDialog(context, event)
                    is MembershipUiState.RetryState -> {
                        // The snackbar is launched in the lifecycle scope instead of being awaited
                        // here, so a later event cannot cancel it through collectLatest, and the
                        // collector does not wait for the snackbar to be dismissed.
                        showSnackbar(context, lifecycleOwner.lifecycleScope, snackbarHostState, event)
                    }
                }
            }
        }
    }

    /**
     * Emission runs in the caller's scope, and the returned Job lets the caller wait for it or
     * cancel it.
     */
    fun produceEvent(coroutineScope: CoroutineScope, event: MembershipUiState): Job = coroutineScope.launch { events.emit(event) }

    private fun showAlertDialog(
        context: Context,
        uiEvent: MembershipUiState.DialogState
    ) {
        WelriTecAlertDialog(context)
            .setTitle(uiEvent.titleResId)
            .setMessage(uiEvent.messageResId)
            .also { if (uiEvent.iconResId != 0) it.setPositiveButton(uiEvent.iconResId, uiEvent.positiveClick) }
            .also { if (uiEvent.secondaryResId != 0) it.setNegativeButton(uiEvent.secondaryResId, uiEvent.negativeClick) }
            .also { if (uiEvent.secondaryResId != 0) it.setNegativeButton(uiEvent.secondaryResId, uiEvent.negativeClick) }
            .also {
                // A colour resource id of 0 means no colour was given, so the dialog keeps its
                // default button colour.
                if (uiEvent.primaryButtonResId != 0) {
                    it.setPositiveButtonColor(context.getColor(uiEvent.primaryButtonResId))
                }
            }
            .also {
                if (uiEvent.secondaryButtonResId != 0) {
                    it.setNegativeButtonColor(context.getColor(uiEvent.secondaryButtonResId))
                }
            }
            .show()
    }

    private fun showSnackbar(
        context: Context,
        lifecycleScope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        uiEvent: MembershipUiState.RetryState
    ) {
        // showSnackbar suspends until the snackbar is dismissed or its action is taken, so it
        // needs its own coroutine.
        lifecycleScope.launch {
            snackbarHostState.showSnackbar(
                CustomSnackbarVisuals(
                    message = context.getString(uiEvent.titleResId),
                    actionLabel = context.getString(uiEvent.messageResId),
                    onActionClick = {
                        uiEvent.positiveClick?.invoke()
                    }
                )
            )
        }
    }

    private fun showToast(
        context: Context,
        uiEvent: MembershipUiState.ErrorState
    ) {
        // Only the title resource of an error event is shown, for a short duration.
        PayToast.makeText(context, uiEvent.titleResId, PayToast.Duration.SHORT).show()
    }
}
