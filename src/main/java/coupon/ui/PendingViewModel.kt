/*
 * Wraps one PendingUiOperationController for coupon keys in a Hilt view model, so a queued
 * operation lives as long as the view model. enqueueOperation stores an operation through
 * setOperation, and resolveOperation calls consumeIfSatisfied with the given keys.
 */
package coupon.ui

import androidx.lifecycle.ViewModel
import coupon.ui.model.CouponUiKey
import com.pririnor.payapp.common.support.PendingUiOperation
import com.pririnor.payapp.common.support.PendingUiOperationController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PendingViewModel @Inject constructor() : ViewModel() {
    private val pendingOperations: PendingUiOperationController<CouponUiKey> =
        PendingUiOperationController()

    fun resolveOperation(items: List<CouponUiKey>) =
        pendingOperations.consumeIfSatisfied(items)

    fun enqueueOperation(operation: PendingUiOperation<CouponUiKey>) {
        pendingOperations.setOperation(operation)
    }
}
