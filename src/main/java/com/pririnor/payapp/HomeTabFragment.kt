/*
 * A Hilt-injected fragment whose whole view is one RootOnlyBinding. The binding is kept in a
 * nullable field and read through a non-null getter.
 */
package com.pririnor.payapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.RootOnlyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeTabFragment : InjectableFragment() {
    private var _binding: RootOnlyBinding? = null
    /**
     * This getter throws if it is read before onCreateView sets _binding.
     */
    val binding: RootOnlyBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RootOnlyBinding.inflateAttached(inflater, container, false)
        return binding.root
    }
}
