/*
 * Holds the streams that the toast UI collects: new toasts, dismiss events and bottom sheet
 * height. Each public method launches a coroutine on the view model's own main-dispatcher scope
 * and emits one value. Callers therefore never suspend. A slow collector holds up only that
 * launched coroutine.
 */
package com.pririnor.payapp.common.app.toast

import androidx.lifecycle.ViewModel
import com.pririnor.welritec.common.toast.data.StackableToastContent
import com.pririnor.welritec.common.toast.data.ToastDismiss
import com.pririnor.payapp.core.support.createDropOldestFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StackableToastViewModel @Inject constructor(
    val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    /**
     * With no replay and no buffer, a toast emitted while no collector is subscribed is dropped.
     */
    private val mutableToasts = MutableSharedFlow<StackableToastContent>()
    val toasts = mutableToasts.asSharedFlow()
    /**
     * Dismiss events use a flow built by createDropOldestFlow, unlike the other two streams.
     */
    private val mutableDismissEvents = createDropOldestFlow<ToastDismiss>()
    val dismissEvents = mutableDismissEvents.asSharedFlow()

    private val mutableBottomSheetHeight = MutableSharedFlow<Int>()
    val bottomSheetHeight = mutableBottomSheetHeight.asSharedFlow()

    /**
     * A separate scope rather than viewModelScope, so clearing the view model does not cancel it;
     * only cancelScope does. SupervisorJob keeps one failed emit from cancelling the others.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.mainDispatcher)

    /**
     * After this, later launches on the scope do not run, so every method below stops emitting.
     */
    fun cancelScope() {
        scope.cancel()
    }

    fun dismissAllToast() {
        scope.launch {
            mutableDismissEvents.emit(ToastDismiss.DismissAll)
        }
    }

    fun dismissToast(key: Long) {
        scope.launch {
            mutableDismissEvents.emit(ToastDismiss.DismissByKey(key))
        }
    }

    fun dismissToastById(uniqueId: String) {
        scope.launch {
            mutableDismissEvents.emit(ToastDismiss.DismissById(uniqueId))
        }
    }

    /**
     * Like toasts, a height emitted before any collector subscribes is lost.
     */
    fun setBottomSheetHeight(height: Int) {
        scope.launch {
            mutableBottomSheetHeight.emit(height)
        }
    }

    fun updateToast(stackableToastContent: StackableToastContent) {
        scope.launch {
            mutableToasts.emit(stackableToastContent)
        }
    }
}
