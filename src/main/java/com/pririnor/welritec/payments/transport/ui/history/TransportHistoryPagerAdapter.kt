/*
 * One ViewPager2 page per TransportHistoryTabDef entry, held in the host fragment's child
 * FragmentManager; each page is built by its entry's factory.
 */
package com.pririnor.welritec.payments.transport.ui.history

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TransportHistoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = TransportHistoryTabDef.entries.size

    override fun createFragment(position: Int): Fragment =
        TransportHistoryTabDef.entries[position].fragmentFactory.invoke()
}
