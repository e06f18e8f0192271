package com.pririnor.payapp

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per tab of [tabList], in the same order as the tab row. Pages are built by the host's
 * fragment factory from each tab's [WalletTabDef.pageClassName], the way the fragment manager
 * rebuilds them after a process restart.
 */
class WalletPagerAdapter(private val fragment: Fragment, val tabList: List<WalletTabDef>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = tabList.size

    override fun createFragment(position: Int): Fragment {
        val fragmentManager = fragment.childFragmentManager
        return fragmentManager.fragmentFactory.instantiate(fragment.requireContext().classLoader, tabList[position].pageClassName)
    }
}
