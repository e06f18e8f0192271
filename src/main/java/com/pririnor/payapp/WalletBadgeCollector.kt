/*
 * Shows the wallet fragment's notification badge while the collected unread count is positive.
 */
package com.pririnor.payapp

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class WalletBadgeCollector<T>(private val fragment: WalletFragment) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val unreadNotiCount = value as Int
        // A count of 0 or any negative value hides the badge.
        fragment.binding!!.notiBadgeView.visibility = if (unreadNotiCount > 0) View.VISIBLE else View.GONE
    }

}
