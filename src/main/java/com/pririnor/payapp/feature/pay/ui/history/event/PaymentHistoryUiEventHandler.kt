/*
 * Routes payment history toasts and dialogs from producers to the bound screen. Producers call
 * produceEvent, which emits into one shared flow from the caller's scope. bind collects that flow
 * through repeatWhenResumed on the given lifecycle owner and shows each event with the given
 * context. As a singleton, one flow is shared by every producer and bound screen, and events are
 * shown only once bind has been called.
 */
package com.pririnor.payapp.feature.pay.ui.history.event

import app.analytics2.Analytics
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.core.support.createDropOldestFlow
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.extension.repeatWhenResumed
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Singleton
class PaymentHistoryUiEventHandler @Inject constructor() {

    private val events = createDropOldestFlow<PaymentHistoryUiEvent>()

    fun bind(context: Context, lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.repeatWhenResumed {
            events.collectLatest {
                // The when covers both sealed branches, so a new direct subtype of
                // PaymentHistoryUiEvent needs its own case here.
                when (it) {
                    is PaymentHistoryUiEvent.ToastEvent -> showToast(context, it)
                    is PaymentHistoryUiEvent.DialogEvent -> showDialog(context, it)
                }
            }
        }
    }

    /**
     * Emission runs later in the caller's scope rather than before this returns; the returned Job
     * lets the caller cancel it or wait for it.
     */
    fun produceEvent(coroutineScope: CoroutineScope, event: PaymentHistoryUiEvent): Job {
        return coroutineScope.launch {
            events.emit(event)
        }
    }

    private fun showDialog(
        context: Context,
        uiEvent: PaymentHistoryUiEvent.DialogEvent,
    ) {
        val alertDialog = WelriTecAlertDialog(context)
            .setTitle(uiEvent.titleResId)
            .setMessage(context.getString(uiEvent.dialogMessageResId, uiEvent.formatArgs))
        if (uiEvent.positiveButtonResId != 0) {
            // The event's own listener runs first, then the click is reported under
            // positiveAnalyticsName.
            alertDialog.setPositiveButton(uiEvent.positiveButtonResId) { dialog, which ->
                uiEvent.positiveListener?.onClick(dialog, which)
                Analytics.sendSimpleNClickEvent(uiEvent.positiveAnalyticsName)
            }
        }
        if (uiEvent.titleColorResId != 0) {
            alertDialog.setTitleColor(context.getColor(uiEvent.titleColorResId))
        }
        if (uiEvent.messageColorResId != 0) {
            alertDialog.setMessageColor(context.getColor(uiEvent.messageColorResId))
        }
        if (uiEvent.negativeButtonResId != 0) {
            // With a null negativeListener, as in both shown dialogs, the click only sends the
            // analytics event.
            alertDialog.setNegativeButton(uiEvent.negativeButtonResId) { dialog, which ->
                uiEvent.negativeListener?.onClick(dialog, which)
                Analytics.sendSimpleNClickEvent(uiEvent.negativeAnalyticsName)
            }
        }
        alertDialog.show()
    }

    private fun showToast(
        context: Context,
        uiEvent: PaymentHistoryUiEvent.ToastEvent,
    ) {
        // A non-empty text takes precedence over the string resource.
        if (uiEvent.formatArgs.isNotEmpty()) {
            PayToast.makeText(context, uiEvent.formatArgs, PayToast.Duration.SHORT).show()
        } else {
            PayToast.makeText(context, uiEvent.messageResId, PayToast.Duration.SHORT).show()
        }
    }
}
