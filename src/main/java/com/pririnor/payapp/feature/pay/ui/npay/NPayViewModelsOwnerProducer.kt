/*
 * Uses the host fragment itself as the view model store owner.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class NPayViewModelsOwnerProducer(
    private val host: Fragment
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = host
}
