/*
 * Turns user swiping on the wallet pager on or off from each collected Boolean.
 */
package com.pririnor.payapp

import kotlinx.coroutines.flow.FlowCollector

class WalletInputEnabledCollector<T>(private val fragment: WalletFragment) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        fragment.binding!!.pagerView.isUserInputEnabled = value as Boolean
    }

}
