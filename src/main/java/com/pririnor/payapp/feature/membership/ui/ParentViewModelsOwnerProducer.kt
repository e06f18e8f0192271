/*
 * Supplies the parent fragment as the view model store owner. requireParentFragment throws if the
 * fragment has no parent.
 */
package com.pririnor.payapp.feature.membership.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ParentViewModelsOwnerProducer(internal val fragment: Fragment) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return fragment.requireParentFragment()
    }
}
