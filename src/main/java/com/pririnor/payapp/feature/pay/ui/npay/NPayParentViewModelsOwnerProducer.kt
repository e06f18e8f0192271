/*
 * Returns the host's parent fragment as owner; requireParentFragment throws when the host has
 * none.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class NPayParentViewModelsOwnerProducer(
    private val host: Fragment
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = host.requireParentFragment()
}
