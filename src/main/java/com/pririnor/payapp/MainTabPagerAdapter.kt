package com.pririnor.payapp

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pririnor.payapp.feature.benefit.ui.NGenPaypetFragment
import com.pririnor.payapp.feature.remit.ui.NGenRemitFragment

class MainTabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * The youth pager: the page count comes from MainTabDef.tabs(); the youth menus' own pages
     * take the wallet, pay-pet and remit places, and its last place is the stock page.
     */
    override fun getItemCount(): Int = MainTabDef.tabs().size

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> com.pririnor.payapp.feature.wallet.ui.WalletFragment.create()
        1 -> NGenPaypetFragment()
        3 -> NGenRemitFragment()
        4 -> MainTabDef.STOCK.fragmentFactory()
        else -> MainTabDef.tabs()[position].fragmentFactory()
    }
}
