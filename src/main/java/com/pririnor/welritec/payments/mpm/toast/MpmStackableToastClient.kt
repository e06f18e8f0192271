/*
 * Shows and dismisses stacked toasts through an MpmStackableToastViewModel obtained from a
 * ViewModelStoreOwner. bindFragment or initViewModel must run first, or the lateinit fields throw
 * on access. createToastData stamps each toast with a boot-time nanosecond key. It also wraps
 * button or action listeners so a click dismisses that toast before the original action runs.
 * showToast hands the result to the view model.
 */
package com.pririnor.welritec.payments.mpm.toast

import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.LifecycleObserver
import com.pririnor.welritec.common.toast.data.StackableToastContent
import com.pririnor.welritec.common.toast.data.StackableToastProperty
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory
import javax.inject.Inject

class MpmStackableToastClient @Inject constructor(
    val viewModelFactory: ViewModelFactory
) : LifecycleObserver {
    /**
     * This is set only in initViewModel.
     */
    lateinit var viewModel: MpmStackableToastViewModel
    lateinit var lifecycle: Lifecycle

    fun bindFragment(fragment: Fragment) {
        // The activity is the owner, so fragments of one activity share a single view model and
        // toast stack. requireActivity throws if the fragment is detached.
        initViewModel(fragment.lifecycle, fragment.requireActivity())
    }

    fun initViewModel(lifecycle: Lifecycle, owner: ViewModelStoreOwner) {
        viewModel = ViewModelProvider(
            owner,
            viewModelFactory
        ).get(MpmStackableToastViewModel::class.java)

        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
    }

    fun dismissToastByKey(toastUniqueKey: Long) {
        viewModel.dismissToast(toastUniqueKey)
    }

    fun clearAllToasts() {
        viewModel.dismissAllToast()
    }

    fun dismissToastById(uniqueId: String) {
        viewModel.dismissToastById(uniqueId)
    }

    fun createToastData(
        stackableToastProperty: StackableToastProperty,
        uniqueId: String?,
        replaceIfExists: Boolean
    ): StackableToastContent {
        // This key is what dismissToastByKey matches, while uniqueId is what dismissToastById
        // matches.
        val timeKey = SystemClock.elapsedRealtimeNanos()
        // Wrap the existing action so the toast is dismissed before it runs
        when (stackableToastProperty) {
            is StackableToastProperty.NoBtnToast -> Unit
            is StackableToastProperty.FlipFlexRequestToExpandToast -> Unit
            is StackableToastProperty.OneBtnToast -> {
                // The original is captured before replacement, so the new lambda calls it rather
                // than itself.
                val listener = stackableToastProperty.onActionClickListener
                stackableToastProperty.onActionClickListener = {
                    dismissToastByKey(timeKey)
                    listener.invoke()
                }
            }

            is StackableToastProperty.OneBtnActionToast -> {
                val listener = stackableToastProperty.onActionClickListener
                stackableToastProperty.onActionClickListener = {
                    dismissToastByKey(timeKey)
                    listener.invoke()
                }
            }

            is StackableToastProperty.NoBtnActionToast -> {
                val listener = stackableToastProperty.onActionClickListener
                stackableToastProperty.onActionClickListener = {
                    dismissToastByKey(timeKey)
                    listener.invoke()
                }
            }
        }
        return StackableToastContent(
            key = timeKey,
            stackableToastProperty = stackableToastProperty,
            replaceIfExists = replaceIfExists,
            uniqueId = uniqueId
        )
    }

    fun showToast(
        stackableToastProperty: StackableToastProperty,
        uniqueId: String? = null,
        replaceIfExists: Boolean = true
    ) {
        // replaceIfExists defaults to true and uniqueId defaults to null.
        viewModel.updateToast(createToastData(stackableToastProperty, uniqueId, replaceIfExists))
    }
}
