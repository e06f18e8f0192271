/*
 * Supplies a ViewModel factory on demand by taking the default factory of a lazily resolved store
 * owner, or the fragment's own default factory when that owner offers none.
 */
package com.pririnor.welritec.recognize.idcard.ui.confirm

import androidx.fragment.app.Fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

/**
 * Uses the owner's default factory when it has one, otherwise the fragment's.
 */
class AlienIdCardConfirmFragmentDefaultFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner at this call, so the owner must be available
        // whenever the factory is requested.
        return ownerDelegate.value.let {
            (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
