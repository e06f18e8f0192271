/*
 * Lets a fragment post stackable toasts and dismiss requests to a StackableToastViewModel taken
 * from its host activity, so every fragment of that activity that binds a client feeds the same
 * view model. bind must run before any other method, because the view model and lifecycle are
 * lateinit and reading them earlier throws. showToast gives each toast a key from the
 * elapsed-realtime nanosecond clock and wraps its action listener so that a click asks for that
 * key's dismissal before the caller's own action runs. The view model then emits the toast as a
 * flow event.
 */
package com.pririnor.payapp.common.app.toast

import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.get
import com.pririnor.welritec.common.toast.data.StackableToastContent
import com.pririnor.welritec.common.toast.data.StackableToastProperty
import com.pririnor.welritec.common.toast.data.ToastData
import javax.inject.Inject

class StackableToastClient @Inject constructor() : DefaultLifecycleObserver {
    private lateinit var viewModel: StackableToastViewModel
    private lateinit var lifecycle: Lifecycle
    private fun bindViewModel(lifecycle: Lifecycle, viewModelStoreOwner: ViewModelStoreOwner) {
        // The store owner is the activity, not the fragment, so fragments of one activity get the
        // same view model instance.
        viewModel = ViewModelProvider(viewModelStoreOwner).get<StackableToastViewModel>()
        this.lifecycle = lifecycle
        this.lifecycle.addObserver(this)
    }

    fun bind(fragment: Fragment) {
        bindViewModel(fragment.lifecycle, fragment.requireActivity())
    }

    private fun createToastContent(
        stackableToastProperty: StackableToastProperty,
        uniqueId: String?,
        replaceIfExists: Boolean
    ): StackableToastContent {
        // The creation time doubles as the toast's key; click listeners are wrapped so the toast dismisses itself first.
        val currentTime = SystemClock.elapsedRealtimeNanos()
        // Only the three property types that carry an onActionClickListener get it wrapped;
        // FlipFlexRequestToExpandToast and NoBtnToast pass through unchanged.
        when (stackableToastProperty) {
            is StackableToastProperty.FlipFlexRequestToExpandToast -> {
            }
            is StackableToastProperty.NoBtnActionToast -> {
                val oldAction = stackableToastProperty.onActionClickListener
                // The listener is replaced on the caller's property object itself, so after this
                // call that instance holds the wrapped listener.
                stackableToastProperty.onActionClickListener = {
                    invokeAndDismissNoBtn(currentTime, oldAction)
                }
            }
            is StackableToastProperty.NoBtnToast -> {
            }
            is StackableToastProperty.OneBtnActionToast -> {
                val oldAction = stackableToastProperty.onActionClickListener
                stackableToastProperty.onActionClickListener = {
                    invokeAndDismissOneBtnAction(currentTime, oldAction)
                }
            }
            is StackableToastProperty.OneBtnToast -> {
                val oldAction = stackableToastProperty.onActionClickListener
                stackableToastProperty.onActionClickListener = {
                    invokeAndDismiss(currentTime, oldAction)
                }
            }
        }
        // Example: a toast created when the clock reads 5000000000 has key 5000000000, and
        // clicking its action emits a dismissal for key 5000000000, then runs the old listener.
        return StackableToastContent(currentTime, stackableToastProperty, replaceIfExists, uniqueId)
    }

    private fun invokeAndDismiss(currentTime: Long, action: () -> Unit) {
        // Dismissal is requested before the action runs, so the request is already issued even if
        // the action throws.
        dismissToast(currentTime)
        action()
    }

    private fun invokeAndDismissNoBtn(currentTime: Long, action: () -> Unit) {
        dismissToast(currentTime)
        action()
    }

    private fun invokeAndDismissOneBtnAction(currentTime: Long, action: () -> Unit) {
        dismissToast(currentTime)
        action()
    }

    fun dismissToast(key: Long) {
        viewModel.dismissToast(key)
    }

    fun dismissAllToasts() {
        viewModel.dismissAllToast()
    }

    /**
     * Matches the uniqueId given to showToast; toasts shown with a null id cannot be reached this
     * way.
     */
    fun dismissToastById(uniqueId: String) {
        viewModel.dismissToastById(uniqueId)
    }

    /**
     * By default a toast has no id and replaceIfExists is true.
     */
    fun showToast(
        stackableToastProperty: StackableToastProperty,
        uniqueId: String? = null,
        replaceIfExists: Boolean = true
    ) {
        val toastContent = createToastContent(stackableToastProperty, uniqueId, replaceIfExists)

        viewModel.updateToast(toastContent)
    }

    /** Shows [data] as [showToast] does; [removeImmediately] false keeps a toast already shown under [uniqueId]. */
    fun enqueue(data: ToastData, uniqueId: String? = null, removeImmediately: Boolean = true) = when (data) {
        is ToastData.Text -> showToast(StackableToastProperty.NoBtnToast(data.text), uniqueId, removeImmediately)
    }

    fun setBottomSheetHeight(bottomSheetHeight: Int) {
        viewModel.setBottomSheetHeight(bottomSheetHeight)
    }
}
