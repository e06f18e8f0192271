/*
 * One ViewPager2 page per TransportChargeTabDef entry, in entries order, with fragments held by
 * the given FragmentManager and Lifecycle.
 */
package com.pririnor.welritec.payments.transport.ui.charge

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class TransportChargePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = TransportChargeTabDef.entries.size

    override fun createFragment(position: Int): Fragment {
        // FragmentStateAdapter needs a new fragment on each call, so the entry's factory must not
        // hand back a shared instance.
        return TransportChargeTabDef.entries[position].fragmentFactory.invoke()
    }
}
