/*
 * Returns the host activity's ViewModelStore, so view models kept there outlive this fragment and
 * are shared with the activity.
 */
package com.pririnor.welritec.payments.transport.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
