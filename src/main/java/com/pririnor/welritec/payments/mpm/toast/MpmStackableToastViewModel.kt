/*
 * Relays toast content and dismiss requests to collectors through two separate shared flows:
 * content goes out on stackableToasts, and dismissals by key, by id or all at once go out on
 * toastEvents. Each public method launches its emit on a private main-dispatcher scope, so callers
 * never suspend. Nothing in the class calls close(), so the owner must call it to cancel that
 * scope.
 */
package com.pririnor.welritec.payments.mpm.toast

import androidx.lifecycle.ViewModel
import com.pririnor.welritec.common.toast.data.StackableToastContent
import com.pririnor.welritec.common.toast.data.ToastDismiss
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.support.SharedFlowFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MpmStackableToastViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and
     * content emitted while nobody collects is lost.
     */
    private val stackableToastChannel = MutableSharedFlow<StackableToastContent>()
    val stackableToasts = stackableToastChannel.asSharedFlow()
    private val toastEventChannel = SharedFlowFactory.createDropOldestFlow<ToastDismiss>()
    val toastEvents = toastEventChannel.asSharedFlow()

    /**
     * SupervisorJob keeps one failed emit from cancelling the later ones.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.main)

    fun updateToast(stackableToastContent: StackableToastContent) {
        scope.launch {
            stackableToastChannel.emit(stackableToastContent)
        }
    }

    fun dismissToast(key: Long) {
        scope.launch {
            toastEventChannel.emit(ToastDismiss.DismissByKey(key))
        }
    }

    fun dismissAllToast() {
        scope.launch {
            toastEventChannel.emit(ToastDismiss.DismissAll)
        }
    }

    fun dismissToastById(uniqueId: String) {
        scope.launch {
            toastEventChannel.emit(ToastDismiss.DismissById(uniqueId))
        }
    }

    fun close() {
        scope.cancel()
    }

}
