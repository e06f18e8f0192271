package com.pririnor.payapp.common.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

/**
 * A view model shared with the parent fragment: it lives in, and is built by, the parent's store.
 */
inline fun <reified VM : ViewModel> Fragment.parentViewModels(): Lazy<VM> =
    viewModels(ownerProducer = { requireParentFragment() })
