/*
 * Passes wallet UI events from producers to whichever screen is bound to the same channel.
 * produceEvent launches a coroutine that emits into one of two shared flows, picked by the
 * channel. bind collects that flow through repeatWhenResumed on the given lifecycle owner and
 * routes each event by type to a toast, a snackbar or the ValvaTra host. Because the class is a
 * Singleton, every producer and binder works with the same two flows.
 */
package com.pririnor.payapp.feature.wallet.ui.support

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import valvatra.ValvaTraHostState
import valvatra.ValvaTraVisuals
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.common.compose.CustomSnackbarVisuals
import com.pririnor.payapp.core.support.createDropOldestFlow
import com.pririnor.welritec.core.extension.repeatWhenResumed
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Singleton
class WalletUiEventHandler @Inject constructor() {

    /**
     * Each channel has its own flow, so an event sent on one channel never reaches a binder
     * listening on the other.
     */
    private val defaultEvents = createDropOldestFlow<WalletUiEvent>()
    private val velsaTroEvents = createDropOldestFlow<WalletUiEvent>()

    fun bind(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        snackbarHostState: SnackbarHostState,
        valvaTraHostState: ValvaTraHostState,
        channel: WalletUiEventChannel = WalletUiEventChannel.DEFAULT,
    ) {
        lifecycleOwner.repeatWhenResumed {
            // collectLatest cancels the handling of an event when a newer one arrives, but the
            // snackbar branch launches its own coroutine, so a snackbar already showing is not cut
            // short.
            eventsFor(channel).collectLatest { uiEvent ->
                when (uiEvent) {
                    is WalletUiEvent.ErrorState -> showToast(context, uiEvent)
                    is WalletUiEvent.DialogResources -> {
                        showSnackbar(
                            context = context,
                            lifecycleScope = lifecycleOwner.lifecycleScope,
                            snackbarHostState = snackbarHostState,
                            uiEvent = uiEvent,
                        )
                    }

                    is WalletUiEvent.ValvaTraDialog -> {
                        showValvaTra(
                            valvaTraHostState = valvaTraHostState,
                            uiEvent = uiEvent,
                        )
                    }
                }
            }
        }
    }

    private fun eventsFor(channel: WalletUiEventChannel): MutableSharedFlow<WalletUiEvent> {
        return when (channel) {
            WalletUiEventChannel.DEFAULT -> defaultEvents
            // The DUTCH_PAY channel maps to velsaTroEvents.
            WalletUiEventChannel.DUTCH_PAY -> velsaTroEvents
        }
    }

    /**
     * The emit runs inside the caller's scope. If that scope is cancelled before the coroutine
     * runs, the event is never sent, and the returned Job shows that.
     */
    fun produceEvent(
        coroutineScope: CoroutineScope,
        channel: WalletUiEventChannel = WalletUiEventChannel.DEFAULT,
        event: WalletUiEvent,
    ): Job = coroutineScope.launch {
        eventsFor(channel).emit(event)
    }

    private fun showValvaTra(
        valvaTraHostState: ValvaTraHostState,
        uiEvent: WalletUiEvent.ValvaTraDialog,
    ) {
        valvaTraHostState.show(
            ValvaTraVisuals(
                contentProvider = {
                    uiEvent.Content(
                        onDismiss = remember(valvaTraHostState) {
                            { valvaTraHostState.dismiss() }
                        },
                    )
                },
            ),
        )
    }

    private fun showSnackbar(
        context: Context,
        lifecycleScope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        uiEvent: WalletUiEvent.DialogResources,
    ) {
        // showSnackbar suspends until the snackbar is dismissed, so it runs in its own coroutine.
        // Note that titleResId becomes the message and messageResId becomes the action label.
        lifecycleScope.launch {
            val message = context.getString(uiEvent.titleResId)
            val actionLabel = context.getString(uiEvent.messageResId)
            snackbarHostState.showSnackbar(
                CustomSnackbarVisuals(
                    message = message,
                    actionLabel = actionLabel,
                    onActionClick = {
                        uiEvent.onAction?.invoke()
                    },
                ),
            )
        }
    }

    private fun showToast(context: Context, uiEvent: WalletUiEvent.ErrorState) {
        // The toast is built from the Context given to bind.
        PayToast.makeText(
            context,
            uiEvent.messageResId,
            PayToast.Duration.SHORT,
        ).show()
    }
}
