/*
 * Looks up the given fragment's parent fragment on every call and returns it as a
 * ViewModelStoreOwner. It throws if no parent exists.
 */
package com.pririnor.payapp.feature.pay.ui.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 부모 Fragment 제공자 클래스
 */
internal class ParentFragmentProvider2(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment.requireParentFragment()
}
